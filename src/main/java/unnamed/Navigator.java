/*
 * Two ARouter shortcuts. One navigates from the given context; the other attaches a Bundle of
 * extras and navigates without a context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a page by its ARouter path. */
public class Navigator {

    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigate(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
    }
}
