/*
 * Thin wrappers over android.util.Log. info and warn append the source in parentheses, and log
 * writes a throwable's full stack trace under CrashHandler.TAG.
 */
package unnamed;

import android.util.Log;

/** The crash handler's log. */
public class CrashLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message, Object source) {
        // Example: the message "start" with source 5 logs "start (5)"; a null source prints
        // "null".
        Log.i(tag, message + " (" + source + ")");
    }

    public static void warn(String tag, String message, Object source) {
        Log.w(tag, message + " (" + source + ")");
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void log(Throwable error) {
        Log.e(CrashHandler.TAG, Log.getStackTraceString(error));
    }
}
