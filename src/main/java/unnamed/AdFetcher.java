/*
 * Sends the ad SDK's two POST requests through JsonRequestFactory. Each request goes to a path
 * that BaseApiClient's buildUrl builds under this class's prefix. fetchAdConfig posts an empty
 * JSON body and hands the answer or the error to the caller's listeners. uploadEvent posts a type
 * and a value and sets no listeners, so the caller never sees its result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The ad SDK's start requests: its ad config, and the events it reports. */
public class AdFetcher extends BaseApiClient {

    public AdFetcher(Context context) {
        super(context);
    }

    @Override
    public String getPathPrefix() {
        return StringDecoder.decode("");
    }

    public void fetchAdConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder.decode("")))
                .params(new JSONObject())
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build().send();
    }

    public void uploadEvent(int type, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), type);
            params.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder.decode("")))
                .params(params)
                .method(Request.Method.POST)
                .build().send();
    }
}
