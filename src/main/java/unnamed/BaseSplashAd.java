/*
 * Holds an ad's info, unit id and event listener, unpacked once from the AdData4 in the
 * constructor. Subclasses build the view in createView and override the lifecycle hooks, which do
 * nothing by default. Clicks stay enabled unless isClickEnabled is overridden.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * A house ad shown as a view (splash or feed): made from its AdData4, with its host's lifecycle.
 * Its ad and listener are called under two names each (getAdInfo/getAdData, getCallback/getListener).
 */
public abstract class BaseSplashAd implements AdContent {
    protected final AdInfo2 adData;
    private final String adUnitId;
    private final AdEventListener2 callback;

    /**
     * Only these three fields are kept; no reference to the AdData4 itself remains afterwards.
     */
    public BaseSplashAd(AdData4 data) {
        this.adData = data.adInfo;
        this.adUnitId = data.adUnitId;
        this.callback = data.callback;
    }

    public abstract View createView(Context context, ViewGroup container);

    public void onShow() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** The host hands a click on its own view to the ad. */
    public void onAdClickAction() {
    }

    /** Whether a click on the ad opens it. */
    public boolean isClickEnabled() {
        return true;
    }

    /**
     * Reads the extra data from the ad info on every call, so it reflects the info's current
     * state.
     */
    public JSONObject getExtraInfo() {
        return adData.getExtraData();
    }

    public AdInfo2 getAdInfo() {
        return adData;
    }

    public AdInfo2 getAdData() {
        return adData;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdEventListener2 getCallback() {
        return callback;
    }

    public AdEventListener2 getListener() {
        return callback;
    }
}
