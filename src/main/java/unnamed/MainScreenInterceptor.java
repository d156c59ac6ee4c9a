/*
 * ARouter interceptor for routes flagged by a marker in the URI or by a boolean extra. Such routes
 * continue only when the current process is the app's own. Otherwise it navigates to a fixed
 * route, replays the original URI on arrival, and interrupts the request. Unflagged routes pass
 * through unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Will launch the app before redirecting other routes.
 *
 */

@Interceptor(name = "启动主界面拦截器", priority = 10)
public class MainScreenInterceptor implements IInterceptor {
    public Context appContext;

    @Override
    public void init(Context context) {
        // The stored context later supplies the package name for the process check.
        appContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        Uri uri = postcard.getUri();
        boolean hasIntent = false;

        // Routes built by path have no URI, so the flag is read from the extras instead; a missing
        // extra reads as false.
        if (uri == null) {
            hasIntent = postcard.getExtras().getBoolean(StringDecoder.decode(""));
        } else {
            hasIntent = postcard.getUri().toString().contains(StringDecoder.decode(""));
        }

        if (hasIntent) {
            String processName = ProcessUtils3.getCurrentProcessName();
            String packageName = appContext.getPackageName();

            // A null process name counts as the app's own process. Matching uses contains, so a
            // name made of the package plus a suffix such as :remote also continues.
            if (processName == null || processName.contains(packageName)) {
                interceptorCallback.onContinue(postcard);
            } else {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Routes flagged through extras have no URI, so for them only the fixed
                        // route is shown.
                        if (uri != null) {
                            ARouter.getInstance().build(uri).navigation();
                        }
                    }
                });
                // Interrupting stops the original navigation; the replay on arrival takes its
                // place.
                interceptorCallback.onInterrupt(null);
            }
        } else {
            interceptorCallback.onContinue(postcard);
        }
    }
}
