/*
 * Extends AdListener by renaming its events. The loader-side defaults forward onAdShown to
 * onAdOpened, onVideoStart to onAdStarted, onAdReward to onAdRewarded with a fresh AdData2, and
 * onVideoEnd to onVideoCompleted. An implementer supplies the screen-side methods plus onAdLoaded
 * and onAdFailed.
 */
package unnamed;

/** A screen's full listener of one ad request; the loaders' reports reach it under its names. */
public interface AdListener3 extends AdListener {
    void onAdOpened();

    void onAdImpression(AdError3 error);

    void onAdStarted();

    void onAdRewarded(AdData2 reward);

    void onVideoCompleted();

    void onAdSkipped();

    /** The ad could not be shown. */
    void onAdError();

    void onAdLeftApplication(AdError3 error);

    /** A network's error with its code; a listener that does not tell codes apart hears a failure. */
    default void onError(AdError3 error) {
        onAdFailed(error.getMessage());
    }

    @Override
    default void onAdShown() {
        onAdOpened();
    }

    @Override
    default void onVideoStart() {
        onAdStarted();
    }

    @Override
    default void onAdReward() {
        onAdRewarded(new AdData2());
    }

    @Override
    default void onVideoEnd() {
        onVideoCompleted();
    }
}
