/*
 * Each method builds an ARouter navigation to a path from StringDecoder and starts it. The
 * feedback and privacy pages start from the given Activity. openAboutUs passes no context, so
 * ARouter falls back to the application context it was initialized with.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the settings pages: feedback, privacy and security, about us. */
public class SettingsPageHelper {

    /** [from] tells the feedback page where the user came from. */
    public static void openFeedback(Activity activity, String from) {
        // The extra's key also comes from StringDecoder, and from travels as a string value.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), from)
                .navigation(activity);
    }

    public static void openPrivacySecurityPage(Activity activity) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation(activity);
    }

    public static void openAboutUs() {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }
}
