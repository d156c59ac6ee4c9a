/*
 * Thin wrappers over android.util.Log for tag, method and message lines and for flag values.
 */
package unnamed;

import android.util.Log;

/** The stats SDK's log: tag, method, message. */
public class Logger2 {

    public static void warn(String tag, String method, String message) {
        // Joins method and message with ": ", so warn("Tag", "init", "no key") logs "init: no
        // key".
        Log.w(tag, method + ": " + message);
    }

    public static void error(String tag, String method, String message, Throwable error) {
        // The throwable goes to Log.e, which appends its stack trace.
        Log.e(tag, method + ": " + message, error);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logFlag(String tag, boolean flag) {
        // Logs "true" or "false" at debug level.
        Log.d(tag, String.valueOf(flag));
    }
}
