// Stand-in for the Baidu mobile ads SDK, which no registry serves: no network; answers on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A splash: a plain solid view put in the container, presented, exposed and dismissed. */
public class SplashAd extends BaiduAd {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Always reports a loaded, cached ad here, unlike Baidu's SDK, which can call onAdFailed or
     * onAdCacheFailed when a request fails.
     */
    public void load() {
        main.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (container == null) {
            return;
        }
        View view = new View(context);
        view.setBackgroundColor(0xFF808080);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> {
            listener.onAdPresent();
            listener.onAdExposed();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
    }
}
