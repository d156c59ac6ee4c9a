/*
 * Holds the scan list state and three ad workers chained so that one ad leads to the next.
 * loadSplashAd builds the first worker; its listener calls showWellAd when that ad closes without
 * a finished video, fails, or finishes its video. It then preloads the second and native workers.
 * Closing the second ad, or leaving the app from it, posts true to adClosedLive, which the
 * fragment uses to reveal its result view, and then shows the native ad. The show methods do
 * nothing until loadSplashAd has created the workers.
 */
package com.xm.wifi.safedetect;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.DetectResultHolder;
import unnamed.AdContainer2;
import unnamed.AdPreloader2;
import unnamed.NativeAdView;
import unnamed.AdError3;
import unnamed.AdTimingListener;
import unnamed.AdRequestHolder;

public class SafeDetectViewModel extends AbstractViewModel {

    public final DetectResultHolder detectState = new DetectResultHolder();
    /**
     * Only ever posted true, by the second ad's callbacks.
     */
    public final LiveDecoration<Boolean> adClosedLive = new LiveDecoration<>();
    /**
     * Each worker stays null until its load method runs; every show path checks for null first.
     */
    public PreLoadAdWorker adWorker;
    public PreLoadAdWorker adWorkerWell;
    public PreLoadAdWorker adWorkerNative;//原生的

    public DetectResultHolder getDetectState() {
        return detectState;
    }

    /**
     * Shows the first ad over whichever activity is on top; the fragment calls this after a scan
     * ends.
     */
    public void showPopupAd() {
        if (adWorker != null) {
            adWorker.show(ActivityUtils.getTopActivity());
        }
    }

    /**
     * Records the event before showing, so it is tracked even when the second worker is still
     * null.
     */
    public final void showWellAd() {
        ARouterShellActivity.pageName = StringDecoder.decode("");
        EventTracker.track(StringDecoder.decode(""));
        if (adWorkerWell != null) {
            adWorkerWell.show(ActivityUtils.getTopActivity());
        }
    }

    public LiveDecoration<Boolean> getAdClosedLiveData() {
        return adClosedLive;
    }

    public void loadSplashAd(ViewGroup group) {
        AdRequestHolder requestModel = new AdRequestHolder.Builder()
                .withPlacementCode(StringDecoder.decode(""))
                .withConfig(new AdTimingListener() {
                    // Stops the second ad from being shown twice: a finished video calls
                    // showWellAd and sets this, so the later close is skipped; closing without a
                    // finished video calls it once.
                    public boolean videoCompleted;

                    @Override
                    public void onAdClosed() {
                        //广告关闭后展示第二个广告（视频播放完毕时已展示的不再展示）
                        if (!videoCompleted) {
                            showWellAd();
                        }
                    }

                    @Override
                    public void onAdFailed(String error) {
                        //加载失败时直接展示第二个广告
                        showWellAd();
                    }

                    @Override
                    public void onVideoCompleted() {
                        super.onVideoCompleted();
                        //视频播放完毕后展示第二个广告
                        videoCompleted = true;
                        showWellAd();
                    }
                }).build();
        // loadAd returns the worker and load() is then called on it.
        adWorker = AdPreloader2.getInstance().loadAd(ActivityUtils.getTopActivity(), requestModel);
        adWorker.load();

        // Both are preloaded right away so they are ready when the first ad hands over.
        loadWellAd();      //预先加载第二个广告
        loadNative(group); //预先加载原生
    }

    /**
     * 预先加载第二个广告
     */
    public final void loadWellAd() {
        AdRequestHolder requestModel = new AdRequestHolder.Builder()
                .withPlacementCode(StringDecoder.decode(""))
                .withConfig(new AdTimingListener() {
                    @Override
                    public void onAdLeftApplication(AdError3 adError) {
                        super.onAdLeftApplication(adError);
                        // Both callbacks do the same work: reveal the result, then show the native
                        // ad if it was loaded.
                        adClosedLive.postValue(true);
                        //显示原生
                        if (adWorkerNative != null) {
                            adWorkerNative.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        adClosedLive.postValue(true);
                        //显示原生
                        if (adWorkerNative != null) {
                            adWorkerNative.show(ActivityUtils.getTopActivity());
                        }
                    }
                }).build();
        adWorkerWell = AdPreloader2.getInstance().loadAd(ActivityUtils.getTopActivity(), requestModel);
        adWorkerWell.load();
    }

    /**
     * 预先加载原生广告
     *
     * @param group 广告要显示的容器
     */
    public final void loadNative(ViewGroup group) {
        final AdContainer2 adContainer = new AdContainer2();
        adContainer.attachTo(group);  //广告要显示的容器
        // The factory ignores its arguments and always builds a NativeAdView for the top activity
        // inside group.
        adContainer.setViewFactory((templateId, context, adExtra, holder) -> {
            return new NativeAdView(ActivityUtils.getTopActivity(), group);
        });
        AdRequestHolder requestModel = new AdRequestHolder.Builder()
                .withPlacementCode(StringDecoder.decode(""))
                .withListener(adContainer)
                .build();

        // The container registered as listener receives this worker's callbacks.
        adWorkerNative = AdPreloader2.getInstance().loadAd(ActivityUtils.getTopActivity(), requestModel);
        adWorkerNative.load();
    }

}
