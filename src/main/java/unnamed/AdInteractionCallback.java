/*
 * Callbacks for a house ad on its page. Every method defaults to a no-op, so a caller overrides
 * only the events it needs. Errors come with a code and a message, and onReward carries whether a
 * reward was granted plus a Bundle of details.
 */
package unnamed;

import android.os.Bundle;

/** The events of a house ad shown on its page (interstitial or reward video); each has a do-nothing default. */
public interface AdInteractionCallback {
    default void onAdShow() {
    }

    /** The page has shown the ad (the reward video's form of onAdShow). */
    default void onFinish() {
    }

    default void onError(int code, String message) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError(int code, String message) {
    }

    default void onSkippedVideo() {
    }

    default void onReward(boolean rewarded, Bundle data) {
    }
}
