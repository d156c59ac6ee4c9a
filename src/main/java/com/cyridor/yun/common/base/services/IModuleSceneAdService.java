/*
 * Lets the ad module read facts about the host app and the device through one Service. Ids,
 * channels, versions and flags must be implemented, while the application, the revenue-SDK state
 * and event tracking have defaults.
 */
package com.cyridor.yun.common.base.services;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import unnamed.AppInitializer;
import unnamed.Service;

/** What the host app tells the ad module about itself and the device. */
public interface IModuleSceneAdService extends Service {
    /** The host app. */
    default Application getApplication() {
        // Defaults to the context that AppInitializer keeps; an implementation may return its own.
        return AppInitializer.getAppContext();
    }

    String getMidInfoDeviceId();

    boolean isDebug();

    String getPrdId();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();

    int getNetMode();

    String getActivityChannel();

    String getCurChannel();

    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppVersionCode();

    int getAppPversionCode();

    String getOaId();

    String getStartFrom();

    String getCdId();

    String getShumeiDeviceId();

    /** The ad networks' revenue SDK was started. */
    default boolean hasCsjUroiSdkInit() {
        // Reports false unless an implementation overrides it.
        return false;
    }

    /** An event for the host app's analytics. */
    default void trackEvent(String eventName, JSONObject params) {
        // Sends the event straight to the shared SensorsDataAPI instance, so that SDK must be set
        // up before the first call.
        SensorsDataAPI.sharedInstance().track(eventName, params);
    }
}
