/*
 * Sends a request to a URL built from a decoded prefix plus the caller's params, with an empty
 * JSON body, and hands the JSON reply or the error to the given Volley listeners. getPathPrefix
 * overrides the base client's prefix with a decoded string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class OpenIdRequest extends BaseApiClient {
    public OpenIdRequest(Context context) {
        super(context);
    }

    public void sendRequest(String params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // params is appended to the prefix without any encoding here, before buildUrl sees it.
        String url = buildUrl(StringDecoder.decode("") + params);
        // The empty body goes out with method code 0, which is Volley's GET value; the result of
        // build is cast back to JsonRequestFactory so that send can be called on it.
        JSONObject body = new JSONObject();
        ((JsonRequestFactory) JsonRequestFactory.create(context).url(url).params(body).listener(listener).errorListener(errorListener).method(0).build()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183958837L) {
            System.out.println(elapsed + "");
        }
    }




    @Override
    public String getPathPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        String res = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183958837L) {
            System.out.println(elapsed + "");
        }
        return res;
    }
}
