/*
 * Thin helpers over Toast.makeText. One returns the toast without showing it; the other shows it
 * at once, for the long or the short duration.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
