/*
 * Writes crash lines: append adds one to the local log file through a new LogFileWriter2, and
 * record logs it at info level.
 */
package unnamed;

import android.util.Log;

/** Crash reports handled: a line in the local log file and in the log. */
public class LogFileWriter {

    public static void append(String text) {
        new LogFileWriter2(null).appendLine(text);
    }

    public static void record(String text) {
        // String.valueOf turns null text into "null" instead of failing.
        Log.i(CrashHandler.TAG, String.valueOf(text));
    }
}
