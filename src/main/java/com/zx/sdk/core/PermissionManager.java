/*
 * One shared PermissionManager through Holder. granted is volatile, so a yes set on the main
 * thread is seen by other threads. isMainThread compares the current looper with the main one.
 */
package com.zx.sdk.core;

import android.os.Handler;
import android.os.Looper;

// Holds the user's answer to the privacy dialog.
public class PermissionManager {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public volatile boolean granted;

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isGranted() {
        return granted;
    }

    public static final class Holder {
        public static final PermissionManager instance = new PermissionManager();
    }
}
