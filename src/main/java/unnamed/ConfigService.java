/*
 * Answers device-capability questions from a stored Context. canAddWidget asks AppWidgetManager,
 * which answers false when the launcher cannot pin widgets.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** What the app's configuration allows on this device. */
public class ConfigService {
    private final Context context;

    public ConfigService(Context context) {
        this.context = context;
    }

    /** A widget can be added when the launcher takes pin requests. */
    public boolean canAddWidget() {
        return AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported();
    }
}
