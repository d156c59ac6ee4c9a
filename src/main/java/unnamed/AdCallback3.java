/*
 * A listener interface with no defaults, so every implementer must handle all twelve load, show,
 * reward, skip and close events.
 */
package unnamed;

/** The callbacks RewardVideoManager hands on to its user. */
public interface AdCallback3 {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdOpened();

    void onAdStarted();

    void onAdClicked();

    void onVideoCompleted();

    /** The network granted the reward. */
    void onReward();

    void onSkippedVideo();

    void onAdSkipped();

    void onAdClosed();

    void onAdError();

    void onAdLeftApplication(AdError3 error);
}
