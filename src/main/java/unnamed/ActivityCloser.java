/*
 * Finishes the given activity and removes its task in one call; a null activity throws.
 */
package unnamed;

import android.app.Activity;

/** Closes a page together with its task, so that it does not stay among the recent apps. */
public class ActivityCloser {

    public static void close(Activity activity) {
        activity.finishAndRemoveTask();
    }
}
