/*
 * When AppInfo reports the ad as shown, it starts the main screen and finishes this activity.
 * Otherwise it returns without acting.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.module.lauch.LaunchActivity;

/** Past the splash: with its ad already shown, straight to the main screen (else the ad's end leads there). */
public class Navigator2 {

    public static void navigate(Activity activity) {
        if (AppInfo.isAdShown()) {
            LaunchActivity.startMainScreen();
            activity.finish();
        }
    }
}
