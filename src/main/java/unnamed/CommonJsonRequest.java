/*
 * Sends a Volley JSON request whose headers carry device information, and checks each reply for
 * success before handing it on. Each call to getHeaders builds a device-info JSON object, merges
 * the caller's extra headers into it, and sends the whole object as the value of a single header.
 * deliverResponse reads a boolean flag from the reply body. When the flag is set, the reply goes
 * to the success listener; otherwise a CommonServerError is built from the body and sent through
 * deliverError. A null retry policy is replaced by a 10-second timeout with no retries.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonJsonRequest extends JsonObjectRequest {
    public final HashMap<String, String> headers;
    public JSONObject params;
    public String url;

    public CommonJsonRequest(int method, String url, JSONObject jsonRequest, HashMap<String, String> header, RetryPolicy retryPolicy,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = header;
        this.url = url;
        this.params = jsonRequest;
        if (retryPolicy == null) {
            // Volley's DefaultRetryPolicy arguments are: 10000 ms initial timeout, 0 retries, and
            // a backoff multiplier of 0, so the request is tried once.
            retryPolicy = new DefaultRetryPolicy(10000, 0, 0);
        }
        setRetryPolicy(retryPolicy);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        String.format(StringDecoder.decode(""), url, headers, error.toString());
        StringDecoder.decode("");
    }

    /**
     * Passes the device info, merged with the extra headers, as a request header.
     */
    @Override
    public Map<String, String> getHeaders() {
        JSONObject deviceInfo = DeviceInfoParams.buildDeviceInfo(Utils.getApp());
        // Without device info, the request fails with a VolleyError, is cancelled, and returns an
        // empty header map.
        if (deviceInfo == null) {
            deliverError(new VolleyError(StringDecoder.decode("")));
            cancel();
            return new HashMap<>();
        } else {
            if (headers != null) {
                Iterator<String> iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    try {
                        // put overwrites, so a caller header whose key already exists in the
                        // device info replaces that value.
                        deviceInfo.put(next, headers.get(next));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // This local map shadows the field and holds one entry whose value is the full merged
            // JSON string.
            Map<String, String> headers = new HashMap<>();
            String string = deviceInfo.toString();

            StringDecoder.decode("");
            String headerLog = StringDecoder.decode("") + string;
            headers.put(StringDecoder.decode(""), string);
            return headers;
        }
    }

    /**
     * Delivers the response when its success flag is set, otherwise reports a
     * {@link CommonServerError}.
     *
     * @param response json object
     */
    @Override
    public void deliverResponse(JSONObject response) {
        StringDecoder.decode("");
        String urlLog = StringDecoder.decode("") + url;
        if (params != null) {
            StringDecoder.decode("");
            String paramsLog = StringDecoder.decode("") + params.toString();
        }

        StringDecoder.decode("");
        String responseLog = StringDecoder.decode("") + response.toString();

        // optBoolean returns false when the key is absent, so a reply without the flag takes the
        // error path.
        if (response.optBoolean(StringDecoder.decode(""))) {
            super.deliverResponse(response);
        } else {
            int ret = response.optInt(StringDecoder.decode(""));
            int errorCode = response.optInt(StringDecoder.decode(""));
            String toastMsg = response.optString(StringDecoder.decode(""));

            CommonServerError error = new CommonServerError(response.toString());
            error.setCode(ret);
            // optInt gives 0 for a missing key, so the error code falls back to ret; for example,
            // ret 5 with no error code gives setErrorCode(5).
            error.setErrorCode(errorCode == 0 ? ret : errorCode);
            error.setToastMsg(toastMsg);
            // This goes through the overridden deliverError above, which forwards to the error
            // listener via super.
            deliverError(error);
        }
    }
}
