/*
 * Wraps the app's user and start state as named keys in SpUtils settings, plus a few lookups
 * through the utility library and ServiceRouter. Each getter reads its setting on every call, so a
 * value written by any setter here is seen at once. Several flags, such as new user, VIP,
 * restricted and logged in, are only read here and must be written elsewhere.
 */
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
    /**
     * These strings are the stored setting names, so renaming one loses the value saved under the
     * old name.
     */
    public static final String keyAgreed = "privacy_agreed";
    public static final String keyNewUser = "user_new";
    public static final String keyVip = "user_vip";
    public static final String keyRestricted = "user_restricted";
    public static final String keyLoggedIn = "user_logged_in";
    public static final String keyToken = "user_token";
    public static final String keyUserName = "user_name";
    public static final String keyPrivacyShown = "privacy_shown";
    public static final String keyAdShown = "splash_ad_shown";
    /**
     * Kept apart from keyAgreed: saveAgreement writes this key, while isAgreed reads only
     * keyAgreed.
     */
    public static final String keyServerAgreement = "server_agreement";
    public static final String keyRemoteFlag = "remote_flag";
    public static final String keyAdId = "start_ad_id";
    public static final String keyTimeout = "start_timeout";

    public static boolean isAgreed() {
        return SpUtils.getBoolean(keyAgreed);
    }

    public static void setAgreed(boolean agreed) {
        // isPrivacyAccepted and isInitialized in AppInitializer read this same flag, so setting it
        // turns the ad SDK's start state on or off.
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
        // Read from the share service on each call.
        return ServiceRouter.getInstance().getShareService().getAppId();
    }

    public static String getAppChannel() {
        // Read from the app's channel through ChannelHelper on each call.
        return ChannelHelper.getChannel(Utils.getApp());
    }

    /** The debug switch (AbTestHelper). */
    public static boolean isDebug() {
        return AbTestHelper.isEnabled();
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
        // Asks which activity handles the home intent, the same way the system resolves the home
        // button.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = Utils.getApp().getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        // Gives null when nothing resolves or the match has no activity info, so callers must
        // handle null.
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }

    /** The splash ad already shown: the start goes on without it. */
    public static boolean isAdShown() {
        return SpUtils.getBoolean(keyAdShown);
    }

    /** The user name the ad SDK's start answer gave; empty until then. */
    public static String getSavedUserName() {
        // Reads the name saveUserName stored under keyUserName.
        return SpUtils.getString(keyUserName);
    }

    public static void saveUserName(String userName) {
        SpUtils.putString(keyUserName, userName);
    }

    public static boolean isPrivacyShown() {
        return SpUtils.getBoolean(keyPrivacyShown);
    }

    public static void setPrivacyShown(boolean shown) {
        SpUtils.putBoolean(keyPrivacyShown, shown);
    }

    /** The server's answer whether the user's agreement stands. */
    public static void saveAgreement(boolean agreed) {
        SpUtils.putBoolean(keyServerAgreement, agreed);
    }

    public static void setRemoteFlag(boolean flag) {
        SpUtils.putBoolean(keyRemoteFlag, flag);
    }

    public static boolean getRemoteValue() {
        // Reads the flag setRemoteFlag writes under keyRemoteFlag.
        return SpUtils.getBoolean(keyRemoteFlag);
    }

    public static void saveAdId(String adId) {
        SpUtils.putString(keyAdId, adId);
    }

    public static void saveTimeout(long timeout) {
        // Stored as a long, in whatever unit the caller passes.
        SpUtils.putLong(keyTimeout, timeout);
    }
}
