package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app's user state kept in its settings.
 */
public class AppInfo {
    public static final String keyAgreed = "privacy_agreed";
    public static final String keyNewUser = "user_new";
    public static final String keyVip = "user_vip";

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

    public static String getAppChannel() {
        return ChannelHelper.getChannel(Utils.getApp());
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }
}
