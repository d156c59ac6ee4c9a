// Stand-in for UMeng's common SDK (not on Maven Central): keeps the key and channel it was started with, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;
    public static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
    }

    /**
     * Empty in this stub, whereas UMeng's SDK switches its log output on or off.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
