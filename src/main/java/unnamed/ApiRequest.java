/*
 * Sends event reports through the JSON request builder and the inherited client context.
 * postRequest lets the caller hear the answer. sendJson wraps an event type and its data in one
 * body and posts it without listeners, so its result is never observed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The event-report API: a collector's request and the events of the report hub. */
public class ApiRequest extends BaseApiClient {

    public ApiRequest(Context context) {
        super(context);
    }

    /**
     * Gives this client's path prefix to the base client.
     */
    @Override
    public String getPathPrefix() {
        return StringDecoder.decode("");
    }

    public void postRequest(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Each call builds a new POST request and sends it at once, with the caller's listeners
        // attached.
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder.decode("")))
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }

    /** Posts one event: its type and its data. */
    public void sendJson(String type, JSONObject data) {
        JSONObject body = new JSONObject();
        // If a put fails, the exception is only printed and the body is still posted with the
        // fields set so far.
        try {
            body.put(StringDecoder.decode(""), type);
            body.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No listener is attached, so neither success nor failure reaches the caller.
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder.decode("")))
                .params(body)
                .method(Request.Method.POST)
                .build()
                .send();
    }
}
