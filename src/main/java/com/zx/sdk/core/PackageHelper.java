/*
 * Looks up a package's PackageInfo through DeviceInfo2's manager. Any failure, a missing package
 * included, is logged and yields null.
 */
package com.zx.sdk.core;

import android.content.pm.PackageInfo;

public class PackageHelper {

    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return DeviceInfo2.getPackageManager(AppConfig.appContext).getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            Logger2.logWarn(e);
            return null;
        }
    }
}
