/*
 * Logs at error level under the tag, writing a null message as an empty string.
 */
package unnamed

import android.util.Log

/** Null checks and error logging. */
object NullChecks {

    @JvmStatic
    fun logError(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }
}
