/*
 * Starts the intent's activity through the Application object kept by the utilcode Utils helper,
 * so no activity is needed.
 */
package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/** Starts a page from the application context (the intent carries FLAG_ACTIVITY_NEW_TASK). */
public class ActivityStarter {

    public static void start(Intent intent) {
        Utils.getApp().startActivity(intent);
    }
}
