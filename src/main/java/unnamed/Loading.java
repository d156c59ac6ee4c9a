/*
 * Holds at most one shown blocking dialog in a static field.
 */
package unnamed;

import android.app.Dialog;

/** The app's blocking loading dialog, while one is shown. */
public class Loading {

    public static Dialog dialog;

    /**
     * Clears the field after dismissing, so a second call does nothing.
     */
    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
