/*
 * Builds a width-by-height text from the display metrics of the context's resources.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** The device's screen as requests report it. */
public class SystemInfo {

    /** The screen's width and height in pixels. */
    public static String getProperty(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, so a 1080 by 2340 display gives "1080x2340". The values follow the
        // current orientation of the display.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
