/*
 * Reads a stored JSON config for shake rewards: whether it is on, which slot ids it covers, and a
 * day key for counting. Every read parses the stored text again, so changes to the store show up
 * at once.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The stored shake-reward config: its switch, its slot list, and the day key of its counters. */
public class AppBootstrap {

    /**
     * The store name and the key both come from StringDecoder.
     */
    public static String getStoredValue(Context context) {
        return new PreferenceStore(context, StringDecoder.decode("")).getString(StringDecoder.decode(""));
    }

    private static JSONObject config() {
        // Malformed stored text gives an empty object, so isEnabled returns false and isInList
        // returns false instead of throwing.
        try {
            return new JSONObject(getStoredValue(AppInitializer.getAppContext()));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static boolean isEnabled() {
        return config().optBoolean(StringDecoder.decode(""), false);
    }

    public static boolean isInList(String slotId) {
        JSONArray slots = config().optJSONArray(StringDecoder.decode(""));
        // A missing array ends the loop at once, and matching is exact string equality.
        for (int i = 0; slots != null && i < slots.length(); i++) {
            if (slots.optString(i).equals(slotId)) {
                return true;
            }
        }
        return false;
    }

    public static String getTimeString() {
        // Gives the current local day as eight digits, year then month then day, so counters keyed
        // by it start over each day.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
