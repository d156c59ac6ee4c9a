/*
 * Answers through PermissionResult. A stored yes calls onAuthorized at once; otherwise a
 * PrivacyDialog is shown, and its agree and refuse buttons each dismiss it and report.
 */
package com.zx.sdk.core;

import android.app.Activity;
import android.view.View;

// Asks through the privacy dialog and reports the answer.
public class PermissionDialogTask implements Runnable {
    public final PermissionManager manager;
    public final Activity activity;
    public final PermissionResult result;

    public PermissionDialogTask(PermissionManager manager, Activity activity, PermissionResult result) {
        this.manager = manager;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (manager.isGranted()) {
            result.onAuthorized();
            return;
        }
        // Creating and showing a dialog must happen on the activity's UI thread, so run belongs
        // there.
        final PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.agreeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only agreeing is stored, and it is set before the callback runs; refusing stores
                // nothing, so a later run asks again.
                manager.granted = true;
                dialog.dismiss();
                result.onAuthorized();
            }
        };
        dialog.refuseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                result.onUnauthorized();
            }
        };
        dialog.show();
    }
}
