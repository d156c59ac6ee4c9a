/*
 * Stand-in for the Sensors Analytics SDK's click auto-tracking (served by no registry here).
 * It sends nothing: it only counts the clicks it is handed.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static int clickCount;

    public static void trackViewOnClick(View view) {
        clickCount++;
    }
}
