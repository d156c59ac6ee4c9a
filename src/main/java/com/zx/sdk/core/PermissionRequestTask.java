/*
 * Runnable that answers a PermissionCallback through a PermissionResult. On the main thread it
 * posts a PermissionDialogTask to PermissionManager's handler, which gets the result and answers
 * later. On any other thread it reports authorized or unauthorized at once, from the manager's
 * current grant state. A throwable goes to CrashReporter, and the catch block does not invoke the
 * callback.
 */
package com.zx.sdk.core;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class PermissionRequestTask implements Runnable {

    public final PermissionCallback callback;

    public final Activity activity;

    public PermissionRequestTask(SdkManager manager, PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PermissionResult result = new PermissionResult(callback);
            Handler handler = PermissionManager.handler;
            PermissionManager manager = PermissionManager.Holder.instance;

            // Returning after the post means this task does not answer the callback itself on the
            // main thread.
            if (manager.isMainThread()) {
                handler.post(new PermissionDialogTask(manager, activity, result));
                return;
            }

            if (manager.isGranted()) {
                result.onAuthorized();
                return;
            }
            result.onUnauthorized();
        } catch (Throwable e) {
            CrashReporter.report(e, StringBuilderFactory.create(StringDecoder.decode("")));
        }
    }
}
