/*
 * A lazily built singleton over BaseApiClient that sends JSON bodies through JsonRequestFactory.
 * Every public call ends in send, which always builds its URL through buildUrl; the calls differ
 * only in method, body and listeners. Event posts pass null listeners, so their responses are
 * ignored.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The analytics API: tracked events and profile properties. */
public class VolleyRequestManager extends BaseApiClient {

    private static volatile VolleyRequestManager instance;

    public VolleyRequestManager() {
        super(AppInitializer.getAppContext());
    }

    public static VolleyRequestManager getInstance() {
        // Double-checked locking: because the field is volatile, threads that skip the lock still
        // see a fully built instance.
        if (instance == null) {
            synchronized (VolleyRequestManager.class) {
                if (instance == null) {
                    instance = new VolleyRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPathPrefix() {
        return StringDecoder.decode("");
    }

    /** Posts one tracked event: its name and its properties. */
    public void postJsonToUrl(String eventName, JSONObject properties) {
        JSONObject body = new JSONObject();
        try {
            // The event name and its properties go under two keys of a new wrapper object.
            body.put(StringDecoder.decode(""), eventName);
            body.put(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            // If a put fails, the request is still sent with whatever the body holds at that
            // point.
            e.printStackTrace();
        }
        send(Request.Method.POST, body, null, null);
    }

    /** Sets profile properties. */
    public void postJson(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.POST, properties, listener, errorListener);
    }

    /** Sets profile properties not set before. */
    public void getJson(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses the same URL and body as postJson; only the HTTP method changes, to GET.
        send(Request.Method.GET, properties, listener, errorListener);
    }

    private void send(int method, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder.decode("")))
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(method)
                .build()
                .send();
    }
}
