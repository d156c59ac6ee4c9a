/*
 * Checks a single permission with ContextCompat and answers the callback at once, on the calling
 * thread; no system dialog is shown.
 */
package com.blizzard.tool.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

/** The base library's permission guide: answers whether the permission is held. */
public class PermissionGuideActivity {

    public interface PermissionCallback {
        void onResult(boolean granted, List<String> grantedList, List<String> deniedList);
    }

    public static void requestPermission(Activity activity, String tips, PermissionCallback callback, String permission) {
        List<String> list = Collections.singletonList(permission);
        // When the permission is held, only the granted list is filled and the denied list is
        // null; otherwise it is the other way round. Callers must null-check whichever list they
        // read.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true, list, null);
        } else {
            callback.onResult(false, null, list);
        }
    }
}
