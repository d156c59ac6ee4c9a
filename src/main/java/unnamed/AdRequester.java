/*
 * Sends the ad-data query to the server as a POST with a JSON body and hands the reply to the
 * caller's listeners. requestAdData packs its five arguments into the body under keys from
 * StringDecoder, then builds the request through JsonRequestFactory with a URL from the inherited
 * buildUrl.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The ad data API: what the server holds for an ad of a slot. */
public class AdRequester extends BaseApiClient {

    public AdRequester(Context context) {
        super(context);
    }

    @Override
    public String getPathPrefix() {
        return StringDecoder.decode("");
    }

    public void requestAdData(int slotId, String adName, String adId, String adType, String adSlots,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), slotId);
            params.put(StringDecoder.decode(""), adName);
            params.put(StringDecoder.decode(""), adId);
            params.put(StringDecoder.decode(""), adType);
            params.put(StringDecoder.decode(""), adSlots);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder.decode("")))
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }
}
