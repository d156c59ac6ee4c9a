/*
 * Joins AdEventListener and AdActionListener and adds the video-page callbacks as default methods.
 * An implementer overrides only the events it handles, and the rest are ignored.
 */
package unnamed;

import android.os.Bundle;

/** The events of a house-ad video page (reward, full-screen or interstitial); each has a do-nothing default. */
public interface RewardVideoListener extends AdEventListener, AdActionListener {
    default void onVideoReady() {
    }

    default void onVideoStart() {
    }

    /**
     * The default drops the page's code and message.
     */
    default void onVideoError(int code, String message) {
    }

    default void onVideoComplete() {
    }

    /** The reward is earned; data holds the page's scene. */
    default void notifyReward(boolean rewarded, Bundle data) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    /** A playback event (1000 shown, 1001 end card) with the page's tracking figures. */
    default void onEvent(int event, Bundle params) {
    }
}
