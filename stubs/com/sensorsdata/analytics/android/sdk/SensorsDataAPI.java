/*
 * Stand-in for the Sensors Analytics SDK's event API (served by no registry here).
 * It sends nothing: it only counts the events it is handed.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static int trackCount;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName) {
        trackCount++;
    }

    public void track(String eventName, JSONObject properties) {
        trackCount++;
    }
}
