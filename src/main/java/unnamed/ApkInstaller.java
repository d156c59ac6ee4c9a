/*
 * Wraps package-manager lookups and the utility library's install and launch calls for downloaded
 * apps. All of them are static and hold no state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/** Installed-package helpers, and the install of a downloaded APK. */
public class ApkInstaller {

    /** The version code of the installed package, or 0 when it is not installed. */
    public static long getPackageId(Context context, String packageName) {
        // Any lookup failure, including a package that is not installed, gives 0, so 0 cannot be
        // told apart from a failed read.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        // Installation is tested by whether the lookup throws: a found package gives true, any
        // exception gives false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the system installer for a downloaded APK. */
    public static void install(Context context, File apk) {
        // Hands the APK file to the utility library, which starts the system install flow.
        AppUtils.installApp(apk);
    }

    /** A package the app downloaded has been installed: opens it. */
    public static void handlePackage(Context context, String packageName) {
        // Launches by package name only.
        AppUtils.launchApp(packageName);
    }
}
