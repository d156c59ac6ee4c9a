/*
 * Static, process-wide settings with no initial values; CacheSettings.loadSettings fills the
 * context, package name, model and deviceTag.
 */
package com.zx.sdk.core;

import android.content.Context;

public class AppConfig {
    public static Context appContext;
    public static String packageName;
    public static String deviceTag;
    public static String channel;
    public static String deviceKey;
    public static String cacheTable;
    public static String region;
    public static String sessionKey;
    public static String deviceModel;
    public static String fallbackKey;

    // The version name without its build suffix ("1.2.3-beta" gives "1.2.3").
    public static String stripSuffix(String version) {
        if (version == null) {
            return "";
        }
        // Cuts at the first dash only: "1.2-rc-3" gives "1.2", and text without a dash comes back
        // whole.
        int index = version.indexOf('-');
        return index < 0 ? version : version.substring(0, index);
    }
}
