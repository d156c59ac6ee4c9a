/*
 * Describes one position-config request: the Builder fills in the position, ad type, slot, loader
 * cap, sequence, source key, retry count, bid-price map and callback, and the getters hand these
 * to the config manager. Fields the Builder cannot set (cacheOnly, productId, realTimeBidType,
 * stgType and cachePrice) keep their defaults of false, null, 0, 0 and null. The Builder writes
 * into a single instance that build returns, so a built request changes if its Builder is used
 * again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One request for a position's config (PositionConfigManager.requestPositionConfig), with the loaders' current bids. */
public class AdRequestBuilder2 {

    private String positionId;
    private int adType;
    private String slotId;
    private int maxLoaders;
    private int sequence;
    private String sourceKey;
    private int retryCount;
    private Map<String, Double> prices;
    private BiddingCallback callback;
    private boolean cacheOnly;
    private String productId;
    private int realTimeBidType;
    private int stgType;
    private Double cachePrice;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public boolean isCacheOnly() {
        return cacheOnly;
    }

    public BiddingCallback getCallback() {
        return callback;
    }

    public String getProductId() {
        return productId;
    }

    /** The sources that bid, by their current price (getMaxBidEcpmMap). */
    public List<String> getBidList() {
        // Builds a fresh list of the map's keys in the map's iteration order, so editing the list
        // leaves prices alone. A missing map gives null rather than an empty list.
        return prices == null ? null : new ArrayList<>(prices.keySet());
    }

    /** The load this request belongs to. */
    public String getSessionId() {
        // The int sequence as text: sequence 7 gives "7", and an unset sequence gives "0".
        return String.valueOf(sequence);
    }

    public int getRealTimeBidType() {
        return realTimeBidType;
    }

    public int getStgType() {
        return stgType;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public Map<String, Double> getMaxBidEcpmMap() {
        // Returns the stored map itself, not a copy, so edits made through it show up in later
        // getBidList calls.
        return prices;
    }

    public int getFirstAdPositionType() {
        return adType;
    }

    public static class Builder {
        private final AdRequestBuilder2 request = new AdRequestBuilder2();

        public Builder placementId(String placementId) {
            request.positionId = placementId;
            return this;
        }

        public Builder adType(int adType) {
            request.adType = adType;
            return this;
        }

        public Builder slotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder maxLoaders(int maxLoaders) {
            request.maxLoaders = maxLoaders;
            return this;
        }

        public Builder sequence(int sequence) {
            request.sequence = sequence;
            return this;
        }

        public Builder sourceKey(String sourceKey) {
            request.sourceKey = sourceKey;
            return this;
        }

        public Builder retryCount(int retryCount) {
            request.retryCount = retryCount;
            return this;
        }

        public Builder prices(Map<String, Double> prices) {
            request.prices = prices;
            return this;
        }

        public Builder callback(BiddingCallback callback) {
            request.callback = callback;
            return this;
        }

        public AdRequestBuilder2 build() {
            return request;
        }
    }
}
