/*
 * Creates the shared Volley queue on first use and returns that same queue afterwards.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The app's one Volley request queue. */
public class ParamsHelper {

    private static RequestQueue requestQueue;

    /**
     * synchronized so two first callers can't build two queues. The context is read only on the
     * call that creates the queue.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // Responses are cached on disk in a volley folder under the app's cache directory.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            // start launches the cache and network dispatcher threads; queued requests run only
            // after it.
            requestQueue.start();
        }
        return requestQueue;
    }
}
