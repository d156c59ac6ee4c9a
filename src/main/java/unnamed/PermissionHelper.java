/*
 * Opens the system's app-details settings screen through an intent. The package URI built from
 * this app's package name picks which app's page is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Guides the user to the app's settings page, where its permissions are granted. */
public class PermissionHelper {

    public static void showRequestGuide(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
