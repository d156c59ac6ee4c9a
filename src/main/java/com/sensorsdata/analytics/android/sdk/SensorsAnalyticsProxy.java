/*
 * Filters every track call through it. The whitelist is fetched from SensorsHelper on each call,
 * and a null or empty list lets all events through. Otherwise events not in the list are dropped
 * without notice, while the rest go unchanged to target.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.List;

import unnamed.SensorsHelper;

/**
 * The app's Sensors instance (SensorsHelper.hookSensorsProxy puts it in the SDK's instance map): it
 * tracks through the SDK's own instance only the events of the event whitelist, when there is one.
 */
public class SensorsAnalyticsProxy extends SensorsDataAPI {

    private final SensorsDataAPI target;

    public SensorsAnalyticsProxy(SensorsDataAPI target) {
        this.target = target;
    }

    @Override
    public void track(String eventName, JSONObject properties) {
        List<String> whitelist = SensorsHelper.getEventWhitelist();
        if (whitelist == null || whitelist.isEmpty() || whitelist.contains(eventName)) {
            target.track(eventName, properties);
        }
    }
}
