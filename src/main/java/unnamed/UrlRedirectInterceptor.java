/*
 * ARouter interceptor for URIs that contain a marker. It rebuilds and URL-encodes the whole
 * address, navigates to a fixed route with that address appended, then interrupts the original
 * navigation. It does this only when AccountCache holds a non-empty user id. Without one, or when
 * the route has no URI or no marker, navigation continues unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Redirects matching URIs to another route, carrying the encoded original URI, once a user id is present.
 */

@Interceptor(name = "", priority = 11)
public class UrlRedirectInterceptor implements IInterceptor {
    public Context appContext;
    public String tag = UrlRedirectInterceptor.class.getSimpleName();

    @Override
    public void init(Context context) {
        appContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        Uri uri = postcard.getUri();
        String targetUrl = null;
        boolean hasIntent = false;


        if (uri != null && uri.toString().contains(
                StringDecoder.decode(""))) {
            hasIntent = true;
            String postUrl = uri.toString();
            if (postUrl.contains(StringDecoder.decode(""))) {
                // The cut falls 9 characters past the start of the second marker. For example,
                // with the marker at index 20, characters 0 to 28 are kept as they are and the
                // tail from 29 is URL-decoded once. This keeps the final encode from
                // double-encoding a tail that was already encoded.
                String forwardUrl = postUrl.substring(postUrl.indexOf(StringDecoder.decode("")) + 9);
                String encodeBackUrl = postUrl.substring(0, postUrl.indexOf(StringDecoder.decode("")) + 9) + URLDecoder.decode(forwardUrl);
                targetUrl = URLEncoder.encode(encodeBackUrl);
            } else {
                // Without the second marker, the whole URI is encoded as it stands.
                targetUrl = URLEncoder.encode(postUrl);
            }

        }

        if (hasIntent) {
            String playtime = AccountCache.getUserId();

            // With no user id, the original route proceeds instead of being redirected.
            if (TextUtils.isEmpty(playtime)) {
                interceptorCallback.onContinue(postcard);
            } else {
                // Exceptions thrown while navigating are caught and dropped, so the interrupt
                // below still runs.
                try {
                    if (targetUrl != null) {
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")
                                + targetUrl)).navigation();
                    } else {
                        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                    }

                } catch (Exception e) {
                }
                // Once a user id exists, the original route is always interrupted, whether or not
                // the redirect succeeded.
                interceptorCallback.onInterrupt(null);
            }

        } else {
            interceptorCallback.onContinue(postcard);
        }
    }
}
