/*
 * Both entry points open the same ARouter web page with a title and a URL. They differ only in the
 * title and endpoint they pass.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the privacy policy and the user agreement in the app's web page. */
public class PrivacyPageLauncher {

    public static void openPrivacy(Activity activity) {
        openWebPage(activity, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void openUserAgreement(Activity activity) {
        openWebPage(activity, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static void openWebPage(Activity activity, String title, String endpoint) {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), title)
                .withString(StringDecoder.decode(""), DeviceInfoParams.withHostPrefix(endpoint))
                .navigation(activity);
    }
}
