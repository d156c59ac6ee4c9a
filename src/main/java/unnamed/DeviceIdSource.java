/*
 * Stores device IDs per product in private SharedPreferences, keyed by the product id's string
 * form. getFallbackDeviceId returns the stored id, or else creates a random UUID, saves it
 * asynchronously with apply and returns it. getSecondaryId always returns null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/** Device IDs kept per product ID (used in debug mode): the stored one, else a new one that is stored. */
public class DeviceIdSource {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static String getPrimaryId(Context context, String prdId) {
        // String.valueOf turns a null prdId into the key "null".
        return prefs(context).getString(String.valueOf(prdId), null);
    }

    public static String getSecondaryId(Context context, String prdId) {
        return null;
    }

    public static String getFallbackDeviceId(Context context, String prdId) {
        String id = getPrimaryId(context, prdId);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs(context).edit().putString(String.valueOf(prdId), id).apply();
        }
        return id;
    }
}
