/*
 * Carries two sets of request fields in one type: the house-ad page query (slot, ad type, page,
 * page size), which its getters expose, and the bid details, which only the Builder writes. The
 * Builder creates one instance up front and every setter writes into it, so build returns that
 * same object and later setter calls still change it.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/** A request for a page of house ads: the slot, the ad type, the page and its size (VolleyRequests). */
public class AdRequest {
    private String slot;
    private String adType;
    private int pageSize;
    private int page;

    public String getSlot() {
        return slot;
    }

    public String getAdType() {
        return adType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    /** What the own ad core asks for a loader (AdManager3.newRequest()): its session, kind and bid. */
    private String source;
    private int ecpm;
    private String tag;
    private int weight;
    private String bidId;
    private String extra;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder setPositionId(String positionId) {
            request.slot = positionId;
            return this;
        }

        public Builder setAdType(AdSourceType adType) {
            // Stores the enum constant's name, so the request holds the text of the AdSourceType
            // rather than the enum itself.
            request.adType = adType.name();
            return this;
        }

        /** The loader that outbid it, if any. */
        public Builder setSource(AdLoader loader) {
            // A null loader leaves source null instead of being called; otherwise the loader's
            // source object supplies its source-type string.
            request.source = loader == null ? null : loader.getSource().getSourceType();
            return this;
        }

        public Builder setEcpm(int ecpm) {
            request.ecpm = ecpm;
            return this;
        }

        public Builder setTag(String tag) {
            request.tag = tag;
            return this;
        }

        public Builder setWeight(int weight) {
            request.weight = weight;
            return this;
        }

        public Builder setBidId(String bidId) {
            request.bidId = bidId;
            return this;
        }

        public Builder setExtra(String extra) {
            request.extra = extra;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
