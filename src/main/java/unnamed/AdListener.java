/*
 * Events a loader reports to its caller. Only load success and load failure must be implemented.
 * Show, click, video, reward, skip, tick and close default to no-ops, so a loader can report any
 * subset.
 */
package unnamed;

/** What an ad network's loader reports of one ad, from load to close. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    default void onAdShown() {
    }

    default void onAdClicked() {
    }

    default void onVideoStart() {
    }

    default void onAdPlay() {
    }

    default void onAdReward() {
    }

    default void onVideoEnd() {
    }

    default void onSkippedVideo() {
    }

    /** A splash's countdown nears its end. */
    default void onAdTick() {
    }

    default void onAdClosed() {
    }
}
