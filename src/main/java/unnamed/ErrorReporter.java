/*
 * Logs the payload at debug level under the class's simple name, and only while debug mode is on.
 */
package unnamed;

import android.util.Log;

/** Writes a request's plain payload to the debug log. */
public class ErrorReporter {

    public static void report(String payload) {
        if (AppInitializer.isDebugMode()) {
            Log.d(ErrorReporter.class.getSimpleName(), payload);
        }
    }
}
