/*
 * An XYAdHandler built from the same activity, request, container and listener as its parent. It
 * adds a page and scene pair that setShowParams records.
 */
package com.xm.wifi.web.adView;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import unnamed.AdContainer2;
import unnamed.AdListener;

/** An ad handler a page loads ahead of time and shows later (web pages say where it is shown). */
public class PreLoadAdWorker extends XYAdHandler {
    private String showPage;
    private String showScene;

    public PreLoadAdWorker(Activity activity, XYAdRequest request, AdContainer2 adContainer, AdListener listener) {
        super(activity, request, adContainer, listener);
    }

    /**
     * Either value may be null; both are simply stored, overwriting any earlier pair.
     */
    public void setShowParams(String showPage, String showScene) {
        this.showPage = showPage;
        this.showScene = showScene;
    }
}
