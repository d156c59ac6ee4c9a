package unnamed;

/** Callbacks of one ad request, from load to close. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String failCause);

    void onAdOpened();

    void onAdImpression(AdError3 error);

    void onAdStarted();

    void onAdClicked();

    void onAdRewarded(AdData2 reward);

    void onVideoCompleted();

    void onSkippedVideo();

    void onAdSkipped();

    void onAdClosed();

    void onAdError();

    void onAdLeftApplication(AdError3 error);
}
