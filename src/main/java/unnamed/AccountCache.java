/*
 * Keeps the signed-in account's user id, phone and nickname in a preference store and mirrors each
 * one in a static field, so reads skip the store. init must run first: it opens the store and
 * fills the mirrors. Setters write the store and the mirror together, and getters reload from the
 * store only while a mirror is empty. saveSession and clear write all three values, then pass the
 * user id, or an empty one, to DeviceInfoParams.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.calvevan.major.business.net.bean.account.UserInfo;

public class AccountCache {
    public static PreferenceStore prefStore;

    public static final String PREF_NAME = StringDecoder.decode("");

    public static final String KEY_USER_ID = StringDecoder.decode("");
    public static final String KEY_PHONE = StringDecoder.decode("");
    public static final String KEY_NICKNAME = StringDecoder.decode("");

    public static UserInfo currentUser;

    public static String cachedUserId = "";
    public static String cachedPhone = "";
    public static String cachedNickname = "";

    /**
     * Must run before any getter. Until then prefStore is null, and a getter whose mirror is empty
     * throws NullPointerException.
     */
    public static void init(Context ctx) {
        prefStore = new PreferenceStore(ctx, PREF_NAME);

        cachedUserId = getUserId();
        cachedPhone = getPhone();
        cachedNickname = getNickname();
    }

    public static void saveSession(String userId, String nickname, String phone) {
        setUserId(userId);
        setNickname(nickname);
        setPhone(phone);

        DeviceInfoParams.setExtraTag(userId);
    }

    /**
     * Stores empty strings rather than removing keys, so afterwards every getter sees an empty
     * mirror and re-reads the store on each call.
     */
    public static void clear() {
        setUserId("");
        setNickname("");
        setPhone("");
        DeviceInfoParams.setExtraTag("");
        AnalyticsHub.getInstance().post(new RetryPolicy2(4));
    }

    public static void setNickname(String nickname) {
        // Without a store the call is dropped and the mirror is left unchanged as well.
        if (prefStore != null) {
            prefStore.putString(KEY_NICKNAME, nickname);
            cachedNickname = nickname;
        }
    }

    public static String getNickname() {
        if (TextUtils.isEmpty(cachedNickname)) {
            cachedNickname = prefStore.getString(KEY_NICKNAME);
        }
        return cachedNickname;
    }

    public static void setUserId(String userId) {
        if (prefStore != null) {
            prefStore.putString(KEY_USER_ID, userId);
            cachedUserId = userId;
        }
    }

    public static String getUserId() {
        if (TextUtils.isEmpty(cachedUserId)) {
            cachedUserId = prefStore.getString(KEY_USER_ID);
        }
        return cachedUserId;
    }

    public static UserInfo getUserInfo() {
        return currentUser;
    }

    public static void setPhone(String phone) {
        if (prefStore != null) {
            prefStore.putString(KEY_PHONE, phone);
            cachedPhone = phone;
        }
    }

    public static String getPhone() {
        if (TextUtils.isEmpty(cachedPhone)) {
            cachedPhone = prefStore.getString(KEY_PHONE);
        }
        return cachedPhone;
    }
}
