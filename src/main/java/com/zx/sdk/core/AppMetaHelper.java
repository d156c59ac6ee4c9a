/*
 * loadMetaData reads the app's own manifest meta-data, and readMetaValues copies it into JSON with
 * every value as its String.valueOf text.
 */
package com.zx.sdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

public class AppMetaHelper {

    public static Bundle loadMetaData(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // A package without meta-data gets an empty Bundle rather than null.
        return info.metaData != null ? info.metaData : new Bundle();
    }

    public static JSONObject readMetaValues() {
        JSONObject json = new JSONObject();
        try {
            Bundle metaData = loadMetaData(AppConfig.appContext);
            for (String key : metaData.keySet()) {
                json.put(key, String.valueOf(metaData.get(key)));
            }
        } catch (Exception e) {
            Logger2.logWarn(e);
        }
        return json;
    }
}
