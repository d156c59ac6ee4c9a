/*
 * Gives every AdCallback3 method, plus a set of extra hooks, an empty body, so a subclass
 * overrides only what it needs. Several interface callbacks forward to simpler hooks: onAdOpened
 * to onAdShow, onAdStarted to onVideoStart, onVideoCompleted to onVideoComplete, and onAdSkipped
 * to onSkippedVideo.
 */
package unnamed;

/**
 * A RewardVideoManager callback for Kotlin callers: override what you need. The reward is the
 * network's (a skipped video may have earned it).
 */
public abstract class RewardAdListener implements AdCallback3 {

    public void onDataLoaded(AdError2 data) {
    }

    @Override
    public void onAdLoaded() {
    }

    public void onAdShow() {
    }

    public void onAdError(AdError2 error) {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onReward() {
    }

    public void onVideoStart() {
    }

    public void onVideoEnd() {
    }

    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }

    public void onLoadError(AdError3 error) {
    }

    @Override
    public void onAdOpened() {
        onAdShow();
    }

    @Override
    public void onAdStarted() {
        onVideoStart();
    }

    @Override
    public void onVideoCompleted() {
        onVideoComplete();
    }

    @Override
    public void onAdSkipped() {
        onSkippedVideo();
    }

    @Override
    public void onAdError() {
        // Passes null, so an override of onAdError(AdError2) must cope with a missing error.
        onAdError(null);
    }

    @Override
    public void onAdLeftApplication(AdError3 error) {
    }
}
