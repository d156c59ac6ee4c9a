package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Installed-package helpers. */
public class ApkInstaller {

    /** The version code of the installed package, or 0 when it is not installed. */
    public static long getPackageId(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
