/*
 * Static helpers that forward a house ad's events to an AdEventListener2 and drop them when the
 * listener is null. reportEvent passes the code and a Bundle, and the click methods call
 * onAdClicked. Builder puts playback, countdown and click figures into one Bundle as long or int
 * values; each setter returns the builder so the calls chain.
 */
package unnamed;

import android.os.Bundle;

/** Hands a shown house ad's events and clicks to its listener. */
public class AdLoader4 {

    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }

    public static void reportEvent(int event, AdEventListener2 listener, Bundle params) {
        if (listener != null) {
            // The Bundle is passed through as given, so it is typically one built by Builder.
            listener.onEvent(event, params);
        }
    }

    public static void reportClick(AdEventListener2 listener, AdInfo2 adInfo, String adUnitId, Object extra) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** A tracked action on the ad (a click on one of its views); the provider gives its playback figures. */
    public static void loadAd(AdEventListener2 listener, AdInfo2 adInfo, String adUnitId, ExtraInfoProvider provider) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** A click on the ad, when its clicks are enabled; the provider gives its countdown figures. */
    public static void load(AdEventListener2 listener, AdInfo2 adInfo, boolean clickEnabled, ExtraInfoProvider provider) {
        // Both conditions must hold: with clicks disabled the click is dropped even when a
        // listener exists.
        if (clickEnabled && listener != null) {
            listener.onAdClicked();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * build returns this Bundle itself, so setters called after build still change what the
         * caller holds; start a new builder for each event.
         */
        private final Bundle bundle = new Bundle();

        /**
         * Durations are put as long values, while counts, states, ids and reasons are put as int;
         * calling a setter again overwrites the value it put before.
         */
        public Builder setVideoDuration(long duration) {
            bundle.putLong(StringDecoder.decode(""), duration);
            return this;
        }

        public Builder setPlayedDuration(long duration) {
            bundle.putLong(StringDecoder.decode(""), duration);
            return this;
        }

        public Builder setStallDuration(long duration) {
            bundle.putLong(StringDecoder.decode(""), duration);
            return this;
        }

        public Builder setStallCount(int count) {
            bundle.putInt(StringDecoder.decode(""), count);
            return this;
        }

        public Builder setStatus(int status) {
            bundle.putInt(StringDecoder.decode(""), status);
            return this;
        }

        public Builder setEventId(int eventId) {
            bundle.putInt(StringDecoder.decode(""), eventId);
            return this;
        }

        public Builder duration(long duration) {
            bundle.putLong(StringDecoder.decode(""), duration);
            return this;
        }

        public Builder remainTime(long remainTime) {
            bundle.putLong(StringDecoder.decode(""), remainTime);
            return this;
        }

        public Builder status(int status) {
            bundle.putInt(StringDecoder.decode(""), status);
            return this;
        }

        public Builder clickArea(int viewId) {
            bundle.putInt(StringDecoder.decode(""), viewId);
            return this;
        }

        public Builder timeout(long timeout) {
            bundle.putLong(StringDecoder.decode(""), timeout);
            return this;
        }

        public Builder countdown(int countdown) {
            bundle.putInt(StringDecoder.decode(""), countdown);
            return this;
        }

        public Builder reason(int reason) {
            bundle.putInt(StringDecoder.decode(""), reason);
            return this;
        }

        public Builder viewId(int viewId) {
            bundle.putInt(StringDecoder.decode(""), viewId);
            return this;
        }

        /**
         * No check is made here; the Bundle holds only the values whose setters were called.
         */
        public Bundle build() {
            return bundle;
        }
    }
}
