/*
 * Static helpers that forward events to a RewardVideoListener when one is given; a null listener
 * drops the event. schedule passes the event code together with the provider's Bundle, and builder
 * starts a TrackingBuilder.
 */
package unnamed;

import android.os.Bundle;

/** Hands a house-ad video page's events and clicks to its listener. */
public class AdLoader {

    /** Told when the host's loader has applied an ad switch answer (Config.getAdLoader()). */
    public interface Callback {
    }

    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }

    public static void schedule(int event, RewardVideoListener listener, ExtraInfoProvider provider) {
        if (listener != null) {
            // The provider is called only when a listener exists, and in that case it must not be
            // null.
            listener.onEvent(event, provider.getExtraInfo());
        }
    }

    /** A click on one of the page's views; the provider gives its playback figures. */
    public static void load(RewardVideoListener listener, AdInfo2 adInfo, String scene, ExtraInfoProvider provider) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public static TrackingBuilder builder() {
        return new TrackingBuilder();
    }
}
