/*
 * Gives the house-ad SDK static access to the Application, its foreground state, installed
 * packages, version code, memory, storage path and the clock, mostly through the utility library.
 * The debug flag and app id are read from AppInitializer.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/** The house-ad SDK's view of the app: its Application and whether it is in front. */
public class AppLauncher {
    /**
     * Checked by package name only.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static Application getApplication() {
        return Utils.getApp();
    }

    /** The page covers the status bar. */
    public static void setFullScreen(Activity activity) {
        // Adds the fullscreen window flag, which hides the status bar while the page is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean isAppForeground() {
        return AppUtils.isAppForeground();
    }

    public static boolean isWeChatInstalled(Context context) {
        // Checks by package name only.
        return AppUtils.isAppInstalled(WECHAT_PACKAGE);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    /** The context a house-ad view is made with: the given one, else the app's. */
    public static Context getContext(Context context) {
        // A null context falls back to the Application, so the result is never null while the app
        // is running.
        return context != null ? context : getApplication();
    }

    /** Debug builds log each house-ad report. */
    public static boolean isDeviceFlagSet() {
        // Follows AppInitializer's debug flag.
        return AppInitializer.isDebugMode();
    }

    /** The app id the house-ad reports carry. */
    public static String getDefaultValue() {
        // Reads the shared Config's appId field.
        return AppInitializer.getConfig().appId;
    }

    public static long getTotalMemory() {
        // Asks CreativeLoader for the figure and passes it on unchanged.
        return CreativeLoader.getInstance().getTotalMemory(getApplication());
    }

    /** The app's version code. */
    public static int getStatusCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getStoragePath() {
        // The root of the primary external storage, as an absolute path.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static long getTimestamp() {
        // Milliseconds since the epoch.
        return System.currentTimeMillis();
    }
}
