/*
 * One-time SDK setup that InitTask runs; AppMetaHelper and PackageHelper later read the context it
 * stores in AppConfig.
 */
package com.zx.sdk.core;

import android.content.Context;
import android.os.Build;

public class CacheSettings {
    public static volatile boolean initialized;

    // Fills AppConfig from the host app and reloads the cached events.
    public static synchronized void loadSettings(Context context) {
        // The flag is set only after every step, so a call that threw midway can run again, while
        // a completed call makes later ones return at once.
        if (initialized) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppConfig.appContext = appContext;
        AppConfig.packageName = appContext.getPackageName();
        AppConfig.deviceModel = Build.MODEL;
        try {
            AppConfig.deviceTag = appContext.getPackageManager().getPackageInfo(AppConfig.packageName, 0).versionName;
        } catch (Exception e) {
            Logger2.logWarn(e);
        }
        DeviceInfo2.getPackageManager(appContext);
        Tracker.Holder.INSTANCE.loadEvents(AppHolder.Holder.instance.store.getValue(23));
        initialized = true;
    }
}
