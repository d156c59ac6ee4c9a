package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app's user state kept in its settings.
 */
public class AppInfo {
    public static final String keyAgreed = "privacy_agreed";
    public static final String keyNewUser = "user_new";
    public static final String keyVip = "user_vip";
    public static final String keyRestricted = "user_restricted";
    public static final String keyLoggedIn = "user_logged_in";
    public static final String keyToken = "user_token";

    public static boolean isAgreed() {
        return SpUtils.getBoolean(keyAgreed);
    }

    public static void setAgreed(boolean agreed) {
        SpUtils.putBoolean(keyAgreed, agreed);
    }

    public static boolean isNewUser() {
        return SpUtils.getBoolean(keyNewUser);
    }

    public static boolean isVip() {
        return SpUtils.getBoolean(keyVip);
    }

    /** The app's key on the app's servers: its app id there. */
    public static String getAppKey() {
        return ServiceRouter.getInstance().getShareService().getAppId();
    }

    public static String getAppChannel() {
        return ChannelHelper.getChannel(Utils.getApp());
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static boolean isRestricted() {
        return SpUtils.getBoolean(keyRestricted);
    }

    public static boolean isLoggedIn() {
        return SpUtils.getBoolean(keyLoggedIn);
    }

    public static String token() {
        return SpUtils.getString(keyToken);
    }

    /** The package of the home-screen app that shows the shortcuts, null when none is found. */
    public static String getLauncherName() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = Utils.getApp().getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }
}
