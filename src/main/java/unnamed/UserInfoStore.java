/*
 * Writes the given text through SpUtils under a public key, so readers can use the same key.
 */
package unnamed;

import android.content.Context;

/** Keeps the user info a tab hands over (its style) in the app's settings. */
public class UserInfoStore {
    public static final String keyUserInfo = "tab_user_info";

    public static void saveUserInfo(Context context, String info) {
        SpUtils.putString(keyUserInfo, info);
    }
}
