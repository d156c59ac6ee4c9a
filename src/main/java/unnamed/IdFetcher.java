/*
 * Fetches the device ID with one Volley GET per call and reports the trimmed text or an HTTP error
 * code to its callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.toolbox.StringRequest;

/** Asks the device ID server for this device's ID: its answer's text, or the failure's HTTP status (500 when none). */
public class IdFetcher {

    public interface Callback {
        void onSuccess(@NonNull String result);

        void onFail(int errorCode);
    }

    private final Callback callback;

    public IdFetcher(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context, String url) {
        // Volley delivers both callbacks on the main thread. An empty or null body counts as
        // failure 500; a body of only spaces passes the check and arrives as an empty string after
        // trim.
        ParamsHelper.getRequestQueue(context).add(new StringRequest(url, response -> {
            if (TextUtils.isEmpty(response)) {
                callback.onFail(500);
            } else {
                callback.onSuccess(response.trim());
            }
        }, error -> callback.onFail(error.networkResponse != null ? error.networkResponse.statusCode : 500)));
    }
}
