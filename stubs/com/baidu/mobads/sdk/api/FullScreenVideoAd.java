// Stand-in for the Baidu mobile ads SDK, which no registry serves: no network; answers on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenVideoAd extends BaiduAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    /**
     * Loading never fails here, while the Baidu SDK reports a failed load through onAdFailed.
     */
    public void load() {
        main.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Shows and plays to the end (play scale 1), then closes. */
    public void show() {
        main.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
