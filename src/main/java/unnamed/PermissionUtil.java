/*
 * hasPermission checks the permission against the app context and compares the result with
 * PERMISSION_GRANTED. markHandled stores true in SpUtils, using the permission's name itself as
 * the key.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/** Runtime permissions: held or not, and those the app already asked for. */
public class PermissionUtil {

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void markHandled(String permission) {
        SpUtils.putBoolean(permission, true);
    }
}
