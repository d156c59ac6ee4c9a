/*
 * Static helpers that read device and app facts: brand, supported ABIs, permission state, network
 * availability, app label, system properties and whether an su binary exists. Most Java helpers
 * catch Throwable and return a fallback, either an empty string or a boolean the caller passes in.
 * getSupportedAbis, getMapValue and isRooted have no such guard. One PackageManager is cached in a
 * static field and shared by every helper that needs it.
 */
package com.zx.sdk.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import unnamed.StringDecoder;

public class DeviceInfo2 {

    /**
     * Filled lazily by getPackageManager and then reused for the life of the process.
     */
    public static PackageManager packageManager;

    public static DeviceProfile info;


    public static HashMap<String, String> cache = new HashMap<>();


    public static String getBrand() {
        try {
            String brand = Build.BRAND;
            // Falls back to the manufacturer when the brand is empty or equals one particular
            // constant.
            if (TextUtils.isEmpty(brand) || brand.equals(StringDecoder.decode(""))) {
                brand = Build.MANUFACTURER;
            }
            return brand;
        } catch (Throwable e) {
            Logger2.logWarn(e);
        }
        return "";
    }


    @Java2C.Method2C
    @TargetApi(26)
    public static native String a();


    @Java2C.Method2C
    public static native String a(final Context context);


    @Java2C.Method2C
    public static native String a(String key);


    public static PackageManager getPackageManager(Context context) {
        // The Context is used only on the first call; later calls return the cached manager
        // whatever Context they pass. The check is not synchronized.
        if (packageManager == null) packageManager = context.getPackageManager();
        return packageManager;
    }


    @Java2C.Method2C
    public static native PackageInfo b(String packageName);


    @Java2C.Method2C
    public static native String b(final Context context);


    @Java2C.Method2C
    public static native DeviceProfile d(Context context);


    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native long e(Context context);


    @Java2C.Method2C
    public static native String e();


    @Java2C.Method2C
    public static native String f();


    @Java2C.Method2C
    private static native boolean f(Context context);


    @Java2C.Method2C
    public static native String g();


    @Java2C.Method2C
    public static native long h();


    @Java2C.Method2C
    public static native boolean i();


    /**
     * result is returned only when the check throws; on success the real grant state is returned.
     * A failure is logged at level 4, and if logging itself throws, the stack trace is printed
     * instead.
     */
    public static boolean hasPermission(Context context, String permission, boolean result) {
        try {
            return getPackageManager(context).checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            try {
                Logger2.Holder.instance.config.logger.log(4, null, null, e);
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }

        return result;
    }


    public static String getSupportedAbis() {
        String[] supportAbis = new String[]{};
        // SUPPORTED_ABIS exists only from API 21, so older devices keep the empty array and get an
        // empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportAbis = Build.SUPPORTED_ABIS;
        }
        String abiString = "";
        if (supportAbis != null && supportAbis.length > 0) {
            for (String abi : supportAbis) {
                // Each ABI is followed by the separator, so the result ends with it. For example,
                // two ABIs give abi1, separator, abi2, separator.
                abiString += abi + StringDecoder.decode("");
            }
        }
        return abiString;
    }


    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context, boolean result) {
        try {
            ConnectivityManager service = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = service.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so the method returns false.
            // Exceptions, such as a missing permission, return the caller's fallback instead.
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Throwable throwable) {
            return result;
        }
    }


    public static String getMapValue(HashMap<String, String> map, String key) {
        // A key mapped to null returns null, while an absent key returns an empty string.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return "";
    }


    public static String getAppName(Context context) {
        try {
            // String.valueOf turns a null label into the text "null" rather than an empty string.
            return String.valueOf(context.getApplicationInfo().loadLabel(getPackageManager(context)));
        } catch (Throwable e) {
            Logger2.logWarn(e);
        }
        return "";
    }


    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached through reflection;
            // any failure to find or invoke it yields an empty string.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Throwable e) {
            Logger2.logWarn(e);
        }
        return "";
    }


    public static boolean isRooted() {
        // Checks three fixed directories for a file named su and returns true on the first one
        // found.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new java.io.File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }


}
