/*
 * Stand-in for the Sensors Analytics SDK's click auto-tracking (served by no registry here).
 * It sends nothing: it only counts the clicks it is handed.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {

    public static int clickCount;

    public static void trackViewOnClick(View view) {
        clickCount++;
    }

    /** The SDK's hook on WebView.loadUrl: it only tracks the page, so nothing is done here. */
    public static void loadUrl2(WebView webView, String url) {
    }
}
