/*
 * Shows an AlertDialog on the held activity and runs onConfirm for the OK button or onCancel for
 * the cancel button. Neither runnable is checked for null, and closing the dialog any other way
 * runs neither.
 */
package com.cyridor.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** A tip that a permission is needed: a title, a message, a confirm and a cancel button. */
public class PermissionTipDialog {
    public final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
