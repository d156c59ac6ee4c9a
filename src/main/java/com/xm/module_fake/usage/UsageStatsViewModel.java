/*
 * Resolves an app's display label through the PackageManager of the context passed in, not through
 * the application held by the model.
 */
package com.xm.module_fake.usage;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;

/** The app-usage page's model. */
public class UsageStatsViewModel extends AndroidViewModel {

    public UsageStatsViewModel(Application application) {
        super(application);
    }

    /** The app's label, or "" when it is not installed. */
    public String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // An unknown or invisible package makes getApplicationInfo throw, and the catch turns
            // that into the empty label.
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
