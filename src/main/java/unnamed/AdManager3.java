/*
 * A singleton front for VolleyRequests and MeteorTrack. A bid goes through SlotBuilder into the
 * Slot form of loadAd, which copies the slot into an AdLoaderConfig and asks for a single result.
 * A house-ad load goes through request, which asks for a list and wraps the answer in an ad object
 * chosen by the request's ad type. NoticeBuilder assembles win and loss notices as JSON, and both
 * pass through send, which adds the slot id and logs the event.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.meteor.util.MeteorTrack;

import org.json.JSONObject;

/**
 * The app's own ad core (the loaders on AdSourceLoader): it bids for a loader's slot, loads the house ad
 * of the loader's kind from the house-ad server (VolleyRequests) and reports how the bidding ended.
 */
public class AdManager3 {
    private static final AdManager3 INSTANCE = new AdManager3();

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    public static SlotBuilder newSlot() {
        return new SlotBuilder();
    }

    public static AdRequest.Builder newRequest() {
        return new AdRequest.Builder();
    }

    public static NoticeBuilder newBuilder() {
        return new NoticeBuilder();
    }

    /** Asks the server's price for the slot: the answer's summary carries it. */
    public void loadAd(String slotId, Slot slot, AdLoadCallback callback) {
        // The slot's ecpm goes into the config as its priority, and its tag as the label.
        AdLoaderConfig config = new AdLoaderConfig.Builder()
                .setUnitId(slotId)
                .setPlacement(slot.positionId)
                .setFormat(slot.adType)
                .setLabel(slot.tag)
                .setPriority(slot.ecpm)
                .build();
        // VolleyRequests turns each failure into a code and a message before onError gets it.
        VolleyRequests.sendRequestForResult(AppInitializer.getAppContext(), config, callback::onSuccess,
                error -> callback.onError(VolleyRequests.getErrorCode2(error), VolleyRequests.getErrorMessage(error)));
    }

    /** Loads a house ad of the request's kind: the ad first, then its material. */
    public void loadAd(String slotId, AdRequest request, AdLoadCallback callback) {
        // A successful load calls onSuccess and then onLoaded on the same ad, in that order.
        request(slotId, request, ad -> {
            callback.onSuccess(ad);
            callback.onLoaded(ad);
        }, callback::onFail);
    }

    /** The same for a listener of the ad's content (the full-screen video). */
    public void load(String slotId, AdRequest request, DataListener listener) {
        request(slotId, request, ad -> {
            // The request's ad type must produce an AdContent subtype, or this cast throws
            // ClassCastException inside the callback.
            listener.onSuccess((AdContent) ad);
            listener.onCacheSuccess((AdContent) ad);
        }, listener::onFail);
    }

    /** The loader lost the bidding: to whom and at what price. */
    public void reportAd(String slotId, Notice notice) {
        // Loss and win notices differ only in the flag the builder set; both are sent the same
        // way.
        send(slotId, notice);
    }

    /** The loader won the bidding and shows its ad. */
    public void showAd(String slotId, Notice notice) {
        send(slotId, notice);
    }

    private void send(String slotId, Notice notice) {
        try {
            // A failed put is ignored, so the event is still logged, only without the slot id.
            notice.params.put(StringDecoder.decode(""), slotId);
        } catch (Exception ignored) {
        }
        // The notice's own JSONObject is passed, so it carries the slot id added just above.
        MeteorTrack.logEvent(StringDecoder.decode(""), notice.params);
    }

    private void request(String slotId, AdRequest request, Loaded loaded, Failed failed) {
        // AdSourceType.valueOf throws IllegalArgumentException if the request's type names no
        // constant; this happens inside the success lambda.
        VolleyRequests.sendRequestForList(AppInitializer.getAppContext(), request,
                info -> loaded.onLoaded(create(AdSourceType.valueOf(request.getAdType()), info, slotId)),
                error -> failed.onFail(VolleyRequests.getErrorCode2(error), VolleyRequests.getErrorMessage(error)));
    }

    private static AdCoreAd<?> create(AdSourceType type, AdInfo2 info, String slotId) {
        // Interstitial, reward and full-screen video types get their own page-based classes; every
        // other type becomes an AdView that keeps the type.
        switch (type) {
            case INTERACTION:
                return new InteractionAd(info, slotId);
            case REWARD_VIDEO:
                return new RewardAdObject(info, slotId);
            case FULL_VIDEO:
                return new VideoAd(info, slotId);
            default:
                return new AdView(info, slotId, type);
        }
    }

    private interface Loaded {
        void onLoaded(AdCoreAd<?> ad);
    }

    private interface Failed {
        void onFail(int code, String message);
    }

    /** A bid's slot: the loader's session, kind, tag and price in cents. */
    public static class Slot {
        /**
         * Private, yet loadAd reads these fields directly, since an outer class may reach a nested
         * class's private members.
         */
        private String positionId;
        private String adType;
        private String tag;
        private int ecpm;
        private String source;
    }

    public static class SlotBuilder {
        private final Slot slot = new Slot();

        public SlotBuilder setPositionId(String positionId) {
            slot.positionId = positionId;
            return this;
        }

        public SlotBuilder setAdType(AdSourceType adType) {
            // Stored as the enum constant's name, not the constant itself.
            slot.adType = adType.name();
            return this;
        }

        public SlotBuilder setTag(String tag) {
            slot.tag = tag;
            return this;
        }

        public SlotBuilder setEcpm(int ecpm) {
            slot.ecpm = ecpm;
            return this;
        }

        /** The loader that outbid it, if any. */
        public SlotBuilder setSource(AdLoader loader) {
            // A null loader leaves source null; otherwise the loader's source type is stored.
            slot.source = loader == null ? null : loader.getSource().getSourceType();
            return this;
        }

        public Slot build() {
            return slot;
        }
    }

    /** The bidding's outcome: the loader's session and kind, the other side's network and the prices in cents. */
    public static class Notice {
        /**
         * Filled only through NoticeBuilder.set and send, both of which ignore a failed put.
         */
        private final JSONObject params = new JSONObject();
    }

    public static class NoticeBuilder {
        private final Notice notice = new Notice();

        /** A loss notice. */
        public NoticeBuilder forNotify() {
            return set(StringDecoder.decode(""), true);
        }

        /** A win notice. */
        public NoticeBuilder reset() {
            return set(StringDecoder.decode(""), false);
        }

        public NoticeBuilder setTag(String tag) {
            return set(StringDecoder.decode(""), tag);
        }

        public NoticeBuilder setAdType(AdSourceType adType) {
            return set(StringDecoder.decode(""), adType.name());
        }

        public NoticeBuilder setSource(String source) {
            return set(StringDecoder.decode(""), source);
        }

        public NoticeBuilder setPriceCents(int priceCents) {
            return set(StringDecoder.decode(""), priceCents);
        }

        public NoticeBuilder setEcpm(int ecpm) {
            return set(StringDecoder.decode(""), ecpm);
        }

        /**
         * Any JSON error is ignored so a chain of calls always continues; a field that fails to
         * store is simply absent.
         */
        private NoticeBuilder set(String key, Object value) {
            try {
                notice.params.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }

        /**
         * Returns the builder's own notice, not a copy.
         */
        public Notice build() {
            return notice;
        }
    }
}
