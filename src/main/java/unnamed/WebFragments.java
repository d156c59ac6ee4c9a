/*
 * Resolves a path through ARouter. When the route yields a fragment, that instance is discarded
 * and the shell activity is launched with the path and extras instead. Any other result, such as a
 * route that opened an activity itself, needs no further step. create returns the routed fragment,
 * or null.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.xm.wifi.activity.ARouterShellActivity;

/** Opens a page by its ARouter path: an activity directly, a fragment inside the shell activity. */
public class WebFragments {

    public static void openPage(String path) {
        navigate(path, null);
    }

    /**
     * Same as openPage; both pass no extras.
     */
    public static void open(String path) {
        navigate(path, null);
    }

    public static void navigate(String path, Bundle extras) {
        // ARouter refuses an empty path; like a path with no route, it opens nothing
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Object page = ARouter.getInstance().build(path).with(extras).navigation();
        if (page instanceof Fragment) {
            Intent intent = new Intent(Utils.getApp(), ARouterShellActivity.class);
            // Extras are copied after the path, so an extra stored under the same key overrides
            // the path.
            intent.putExtra(ARouterShellActivity.KEY_PATH, path);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Needed because the launch starts from the application context, which has no task of
            // its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }

    /** The fragment routed at the path; none for an empty path. */
    public static Fragment create(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Object page = ARouter.getInstance().build(path).navigation();
        return page instanceof Fragment ? (Fragment) page : null;
    }
}
