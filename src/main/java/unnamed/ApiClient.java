/*
 * Sends POST requests to URLs built from the current network status, the prefix from getPathPrefix
 * and a per-call path, all combined by DeviceInfoUtils.buildSign in buildUrl. postJsonAsync,
 * postJson and postJsonWithList wrap the caller's key in a JSON object body, and postJsonWithList
 * adds the list as an array when it has entries. fetchString sends an empty JSON body and hands
 * the reply to the caller as a string. Each request is assembled through the JsonRequestFactory
 * builder with the context passed to BaseApiClient, and results reach callers only through the
 * Volley listeners they supply.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseApiClient {

    public ApiClient(Context context) {
        // The context kept by the base class is the one every JsonRequestFactory.create call in
        // this class uses.
        super(context);
    }

    /**
     * The returned prefix is consumed as the second argument of buildSign, so it is decoded again
     * on every buildUrl call.
     */
    @Override
    public String getPathPrefix() {
        long startTime = System.currentTimeMillis();
        String endpoint = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958831L) {
            System.out.println(elapsed + "");
        }
        return endpoint;
    }

    /**
     * The body is a one-field JSON object holding key. A JSONException while filling it is only
     * printed, so the request is still sent with whatever the object holds.
     */
    public void postJsonAsync(String key, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String withSignParam = buildUrl(StringDecoder.decode(""));
        JSONObject keyObject = new JSONObject();
        try {
            keyObject.put(StringDecoder.decode(""), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((JsonRequestFactory) JsonRequestFactory.create(context)
                .url(withSignParam)
                .params(keyObject)
                .method(Request.Method.POST)
                .listener(responseListener)
                .errorListener(errorListener)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958831L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The body holds key and, only when paraList is non-null and non-empty, an array of its
     * entries, for example ["a","b"]. A null or empty list gives the same body shape as postJson.
     */
    public void postJsonWithList(String key, List<String> paraList, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String withSignParam = buildUrl(StringDecoder.decode(""));
        JSONObject keyObject = new JSONObject();
        try {
            keyObject.put(StringDecoder.decode(""), key);
            if (paraList != null && paraList.size() > 0) {
                keyObject.put(StringDecoder.decode(""), new JSONArray(paraList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((JsonRequestFactory) JsonRequestFactory.create(context)
                .url(withSignParam)
                .params(keyObject)
                .method(Request.Method.POST)
                .listener(responseListener)
                .errorListener(errorListener)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958831L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the body and request the same way postJsonAsync does: a single key field, sent by
     * POST to a buildUrl result.
     */
    public void postJson(String key, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String withSignParam = buildUrl(StringDecoder.decode(""));
        JSONObject keyObject = new JSONObject();
        try {
            keyObject.put(StringDecoder.decode(""), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((JsonRequestFactory) JsonRequestFactory.create(context)
                .url(withSignParam)
                .params(keyObject)
                .method(Request.Method.POST)
                .listener(responseListener)
                .errorListener(errorListener)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958831L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The POST body is an empty JSON object, so the request carries no fields beyond what buildUrl
     * puts into the URL.
     */
    public void fetchString(Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String withSignParam = buildUrl(StringDecoder.decode(""));

        ((JsonRequestFactory) JsonRequestFactory.create(context)
                .url(withSignParam)
                .params(new JSONObject())
                .listener(response -> {
                    // Adapts the factory's response callback to the caller's String listener by
                    // passing response.toString(), so the caller never sees the JSON object
                    // itself.
                    long conversionStartTime = System.currentTimeMillis();
                    responseListener.onResponse(response.toString());
                    long conversionElapsed = System.currentTimeMillis() - conversionStartTime;
                    if (conversionElapsed > 1720183958831L) {
                        System.out.println(conversionElapsed + "");
                    }
                })
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958831L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String buildUrl(String rawJsonString) {
        long startTime = System.currentTimeMillis();
        String baseUrl = DeviceInfoUtils.buildSign(DeviceInfoUtils.getNetworkStatus(), getPathPrefix(), rawJsonString);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958831L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }
}
