package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A house ad shown as a view (splash or feed): made from its AdData4, with its host's lifecycle. */
public abstract class BaseSplashAd implements AdContent {
    private final AdData4 data;

    public BaseSplashAd(AdData4 data) {
        this.data = data;
    }

    public abstract View createView(Context context, ViewGroup container);

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public AdInfo2 getAdInfo() {
        return data.adInfo;
    }

    public String getAdUnitId() {
        return data.adUnitId;
    }

    public AdEventListener2 getCallback() {
        return data.callback;
    }
}
