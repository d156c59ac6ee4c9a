/*
 * Switches a window's status bar between dark and light content through the AndroidX insets
 * controller, which is built from the activity's window and its decor view.
 */
package unnamed

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Status bar look of a page. */
object StatusBarUtils {

    /** Dark status bar icons and text when [light] is true (a light status bar), light ones when false. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
