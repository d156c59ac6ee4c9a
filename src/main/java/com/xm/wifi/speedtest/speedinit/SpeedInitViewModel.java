/*
 * Runs a network speed test, publishes its readings to observable fields, and chains interstitial,
 * reward and banner ads around the end of the test. startSpeedTest builds a SpeedTester whose
 * callbacks feed showSpeedText and updateSpeed. Its start callback arms a delayed check that shows
 * the interstitial if one has loaded, or otherwise the reward ad. That check does nothing if the
 * test was stopped first. initAds must run before that check, since it creates the three ad
 * workers that the check and the ad callbacks use. The volatile testing flag is shared by the
 * tester callbacks, the delayed check, the ad listeners and stopSpeedTest.
 */
package com.xm.wifi.speedtest.speedinit;

import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.Locale;

import unnamed.AdContainer2;
import unnamed.AdError3;
import unnamed.AdPreloader2;
import unnamed.AdRequestHolder;
import unnamed.AdTimingListener;
import unnamed.BitrateFormatter;
import unnamed.EventTracker;
import unnamed.NetworkUtils2;
import unnamed.SpeedTestCallback;
import unnamed.SpeedTester;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

public class SpeedInitViewModel extends AbstractViewModel {
    /**
     * Observable outputs for the view; showSpeedText and updateSpeed fill them through postValue,
     * from whatever thread calls them.
     */
    public final LiveDecoration<String> speedText = new LiveDecoration<>();
    public final LiveDecoration<String> downloadText = new LiveDecoration<>();
    public final LiveDecoration<String> uploadText = new LiveDecoration<>();
    public final LiveDecoration<Float> progress = new LiveDecoration<>();
    public final LiveDecoration<String> summaryText = new LiveDecoration<>();
    public final LiveDecoration<Boolean> adVisible = new LiveDecoration<>();
    public final LiveDecoration<Boolean> testFinished = new LiveDecoration<>();
    /**
     * Loaded by loadBannerAd into the caller's container, and shown by the reward ad's end
     * callbacks.
     */
    public PreLoadAdWorker splashAdWorker;
    public PreLoadAdWorker interstitialAdWorker;
    public PreLoadAdWorker rewardAdWorker;
    /**
     * Set only when the interstitial reports that it loaded, so onFinishCheck touches
     * interstitialAdWorker only after initAds has assigned it.
     */
    public boolean showInterstitial = false;
    public SpeedTestCallback finishListener;
    public SpeedTester speedTester;
    /**
     * Volatile because startSpeedTest and stopSpeedTest write it, while the delayed check and the
     * ad callbacks read or clear it, possibly on other threads.
     */
    public volatile boolean testing;

    public LiveDecoration<Boolean> getFinishedLiveData() {
        return testFinished;
    }

    /**
     * Returning while testing is false lets stopSpeedTest neutralise a check that is already
     * posted.
     */
    private void onFinishCheck() {
        if (!testing) {
            return;
        }
        // Without a network the ads are skipped: observers get the finish post, the listener is
        // told, and the tester is stopped.
        if (!NetworkUtils2.isNetworkAvailable()) {
            testFinished.postValue(false);
            if (finishListener != null) {
                finishListener.onFinish();
            }
            if (speedTester != null) {
                if (testing) {
                    speedTester.stop();
                }
            }
        } else if (showInterstitial) {
            // The interstitial's own listener shows the reward ad and clears testing when the
            // interstitial closes.
            interstitialAdWorker.show(ActivityUtils.getTopActivity());
        } else {
            // When no interstitial has loaded, the reward ad is shown and the test ends here;
            // showRewardAd does nothing if loadRewardAd never ran.
            showRewardAd();
            testFinished.postValue(false);
            testing = false;
        }
    }

    /**
     * Called from the tester's onStart, so the check fires a fixed delay after each test begins.
     */
    public final void startFinishTimer() {
        if (NetworkUtils2.isNetworkAvailable()) {
            Toast.makeText(CommonApp.getInstance().getContext(), R.string.speeding_with_video, Toast.LENGTH_SHORT).show();
        }
        // No handle to the posted task is kept, so a later stop can cancel its effect only through
        // the testing flag.
        ThreadUtils2.postDelayed(() -> onFinishCheck(), 5_000);
    }

    /**
     * 初始化广告
     */
    public void initAds(ViewGroup container) {
        // Interstitial request whose listener hands over to the reward ad and ends the test when
        // the interstitial closes.
        AdRequestHolder interstitialRequest = new AdRequestHolder.Builder()
                .withPlacementCode(StringDecoder.decode(""))
                .withConfig(new AdTimingListener() {
                    // Per-listener flag, so a completed video and the close that follows do not
                    // both show the reward ad.
                    public boolean videoCompleted;

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Makes onFinishCheck choose the interstitial over the reward ad.
                        showInterstitial = true;
                    }

                    @Override
                    public void onVideoCompleted() {
                        super.onVideoCompleted();
                        videoCompleted = true;
                        showRewardAd();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdError();
                        if (!videoCompleted) {
                            showRewardAd();
                        }
                        // On this path the test ends when the interstitial closes; every post to
                        // testFinished in this class is false.
                        testFinished.postValue(false);
                        testing = false;
                    }

                    @Override
                    public void onAdFailed(String errorCode) {
                        super.onAdFailed(errorCode);
                        String msg = StringDecoder.decode("") + errorCode;
                    }
                })
                .build();
        // The worker is created against the activity that is on top at this moment, and load is
        // called right away.
        interstitialAdWorker = AdPreloader2.getInstance().loadAd(ActivityUtils.getTopActivity(), interstitialRequest);
        interstitialAdWorker.load();
        //1.预加载激励视频广告
        loadRewardAd();
        //2.加载横幅广告
        loadBannerAd(container);
    }


    public void setFinishListener(SpeedTestCallback m) {
        this.finishListener = m;
    }

    /**
     * Shows the reward ad on the current top activity; a null worker, before loadRewardAd has run,
     * is skipped.
     */
    public final void showRewardAd() {
        if (null != rewardAdWorker) {
            rewardAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    /**
     * 加载激励视频广告
     */
    public final void loadRewardAd() {
        // The reward ad's three end events share one routine: notify the listener, stop the tester
        // if a test is still marked running, then show the banner worker.
        AdRequestHolder holder = new AdRequestHolder.Builder()
                .withPlacementCode(StringDecoder.decode(""))
                .withConfig(new AdTimingListener() {
                    // Set in onVideoCompleted so that the close that follows does not repeat the
                    // routine.
                    public boolean videoCompleted;

                    @Override
                    public void onAdClosed() {
                        if (videoCompleted) {
                            return;
                        }
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (null != speedTester) {
                            if (testing) {
                                speedTester.stop();
                            }
                        }
                        if (null != splashAdWorker) {
                            splashAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdLeftApplication(AdError3 error) {
                        super.onAdLeftApplication(error);
                        // Leaving the app ends the test the same way that finishing the video
                        // does.
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (null != speedTester) {
                            if (testing) {
                                speedTester.stop();
                            }
                        }
                        if (null != splashAdWorker) {
                            splashAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdFailed(String errorCode) {
                        super.onAdFailed(errorCode);
                        String msg = StringDecoder.decode("") + errorCode;
                    }

                    @Override
                    public void onVideoCompleted() {
                        super.onVideoCompleted();
                        videoCompleted = true;
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        if (null != speedTester) {
                            if (testing) {
                                speedTester.stop();
                            }
                        }
                        if (null != splashAdWorker) {
                            splashAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }
                })
                .build();

        rewardAdWorker = AdPreloader2.getInstance().loadAd(ActivityUtils.getTopActivity(), holder);
        rewardAdWorker.load();
    }

    /**
     * 加载横幅广告到指定容器
     */
    public final void loadBannerAd(ViewGroup container) {
        // The container listens to the banner request and is attached to the given view group.
        AdContainer2 bannerAdContainer = new AdContainer2();
        bannerAdContainer.attachTo(container);
        AdRequestHolder holder = new AdRequestHolder.Builder()
                .withPlacementCode(StringDecoder.decode(""))
                .withListener(bannerAdContainer)
                .build();
        // Stored in splashAdWorker, which the reward ad's end callbacks show.
        splashAdWorker = AdPreloader2.getInstance().loadAd(ActivityUtils.getTopActivity(), holder);
        splashAdWorker.load();
    }


    public LiveDecoration<String> getDownloadText() {
        return downloadText;
    }

    public LiveDecoration<String> getUploadText() {
        return uploadText;
    }

    public LiveDecoration<String> getSpeedText() {
        return speedText;
    }

    public LiveDecoration<Boolean> getAdVisible() {
        return adVisible;
    }

    public LiveDecoration<String> getSummaryText() {
        return summaryText;
    }

    public LiveDecoration<Float> getProgress() {
        return progress;
    }

    public void startSpeedTest() {
        ARouterShellActivity.pageTitle = StringDecoder.decode("");
        EventTracker.trackEvent(StringDecoder.decode(""));
        testing = true;
        // Stops the previous tester before its reference is overwritten.
        if (speedTester != null) {
            speedTester.stop();
        }
        // Text readings go to showSpeedText and numeric readings go to updateSpeed; the interval
        // of 100 and the duration of 2000 are passed to the builder as given.
        speedTester = new SpeedTester.SpeedTesterBuilder()
                .setTextCallback(speed -> showSpeedText(speed))
                .setListener(new SpeedTester.SpeedTestListener() {
                    @Override
                    public void onSpeedUpdate(long downloadSpeed, long uploadSpeed) {
                        updateSpeed(downloadSpeed, uploadSpeed);
                    }

                    @Override
                    public void onComplete(long finalDownloadSpeed, long finalUploadSpeed) {
                        updateSpeed(finalDownloadSpeed, finalUploadSpeed);
                        // The final result notifies the listener here only when the network is
                        // gone; otherwise the delayed check and the ads end the test.
                        if (!NetworkUtils2.isNetworkAvailable()) {
                            if (finishListener != null) {
                                finishListener.onFinish();
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        startFinishTimer();
                    }
                })
                .setInterval(100)
                .setDuration(2000)
                .build();
        speedTester.start();
    }

    private void showSpeedText(String speed) {
        // A null reading shows a toast and a placeholder text instead of a number.
        if (speed == null) {
            Toast.makeText(CommonApp.getInstance().getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            speedText.postValue(StringDecoder.decode(""));
            return;
        }
        // A non-null reading must parse as a double, or Double.parseDouble throws
        // NumberFormatException.
        String sp = BitrateFormatter.formatNumber(Double.parseDouble(speed), 0);
        speedText.postValue(sp);
    }

    public final void updateSpeed(Long downloadSpeed, Long uploadSpeed) {
        // Both speeds being -1 means the ad area is shown and formatting is skipped; if only one
        // of them is -1, it is formatted like any other value.
        if (downloadSpeed == -1l && uploadSpeed == -1l) {
            adVisible.postValue(true);
            return;
        }
        // Only the first element of each formatted array is shown.
        String[] downloadSpeedFormat = BitrateFormatter.formatBitrateParts(downloadSpeed);
        String[] uploadSpeedFormat = BitrateFormatter.formatBitrateParts(uploadSpeed);
        downloadText.postValue(downloadSpeedFormat[0]);
        uploadText.postValue(uploadSpeedFormat[0]);
        // downloadSpeed is multiplied by 8 in long arithmetic, then divided by 1024 and by 128 as
        // doubles; for example, 1,310,720 becomes 10,485,760, then 10,240, then 80.0.
        double linkSpeed = downloadSpeed * 8 / 1024d / 128d;
        // Progress is linkSpeed divided by 100, so 80.0 gives 0.8; the value is not clamped, so a
        // linkSpeed above 100 gives a progress above 1.
        progress.postValue((float) linkSpeed / 100f);
        // Locale.CHINA fixes the number formatting regardless of the device locale.
        summaryText.postValue(String.format(Locale.CHINA, StringDecoder.decode(""), linkSpeed));
    }


    public void stopSpeedTest() {
        ARouterShellActivity.pageTitle = StringDecoder.decode("");
        if (null != speedTester) {
            speedTester.stop();
        }
        // Clearing the flag also turns any delayed check that is still pending into a no-op.
        testing = false;
    }
}
