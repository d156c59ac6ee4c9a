/*
 * Writes debug lines under one fixed tag.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static final String TAG = "WifiUtils";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
