/*
 * Each call looks up the private preferences file by name. Reads and writes go through one
 * long-valued key per network kind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The monthly traffic limits the user set for mobile data and Wi-Fi (0 when unset). */
public class TrafficLimitStore {
    private static final String FILE = "traffic_limit";
    private static final String MOBILE = "mobile_limit";
    private static final String WIFI = "wifi_limit";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getMobileLimit(Context context) {
        return prefs(context).getLong(MOBILE, 0L);
    }

    public static void setMobileLimit(Context context, long limit) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // later get sees the new limit even before it is on disk.
        prefs(context).edit().putLong(MOBILE, limit).apply();
    }

    public static long getWifiLimit(Context context) {
        return prefs(context).getLong(WIFI, 0L);
    }

    public static void setWifiLimit(Context context, long limit) {
        prefs(context).edit().putLong(WIFI, limit).apply();
    }
}
