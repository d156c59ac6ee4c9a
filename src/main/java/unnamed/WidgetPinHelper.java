/*
 * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to one of the app's providers, carrying the
 * IDs of all the widgets placed from it.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Asks one of the app's widget providers to redraw its widgets. */
public class WidgetPinHelper {

    public static void sendUpdate(Context context, String className) {
        // The class name must be fully qualified and must belong to this app's package.
        ComponentName provider = new ComponentName(context.getPackageName(), className);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setComponent(provider);
        // With no widgets placed, the array is empty, yet the broadcast is still sent.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }
}
