/*
 * Volley JSON request that sends a separate payload string as a header and unwraps an enveloped
 * JSON reply before the listener sees it. The constructor stores the payload and may strip one key
 * from it. getHeaders then sends that payload in place of the default headers.
 * parseNetworkResponse turns the raw bytes into a JSONObject. deliverResponse hands that object to
 * handleResponse, which compares a code field with successCode. On a match it passes an inner
 * object to the listener; otherwise it reports a StarbabaServerError through deliverError.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest{

    /**
     * Payload string, possibly rewritten by the constructor; when non-empty, getHeaders sends it
     * as the only header.
     */
    public String requestPayload;
    /**
     * Envelope code that counts as success; starts at 0 and is always overwritten by the
     * constructor.
     */
    public int successCode = 0;

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, String payload,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        requestPayload = payload;

        // If the payload is not valid JSON, the exception is only printed and requestPayload keeps
        // the text it was given.
        try {
            JSONObject jsonObject = new JSONObject(requestPayload);
            if (jsonObject.has(StringDecoder.decode(""))){
                jsonObject.remove(StringDecoder.decode(""));
                // Re-serialising only when the key was present leaves any other payload string
                // exactly as supplied.
                requestPayload = jsonObject.toString();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        this.successCode = successCode;
    }

    /**
     * The listener never receives the raw envelope, because handleResponse decides between success
     * and error.
     */
    @Override
    public void deliverResponse(JSONObject response) {
    	long startMillis = System.currentTimeMillis();
    	handleResponse(response);
    	long elapsedMillis = System.currentTimeMillis() - startMillis;
    	if (elapsedMillis > 1720183959986L)
    		System.out.println(elapsedMillis + "");
    }

    @Override
    public byte[] getBody() {
    	long startMillis = System.currentTimeMillis();
    	byte[] body = super.getBody();
    	long elapsedMillis = System.currentTimeMillis() - startMillis;
    	if (elapsedMillis > 1720183959986L)
    		System.out.println(elapsedMillis + "");
        return body;
    }

    @Override
    public String getBodyContentType() {
    	long startMillis = System.currentTimeMillis();
    	String contentType = StringDecoder.decode("");
    	long elapsedMillis = System.currentTimeMillis() - startMillis;
    	if (elapsedMillis > 1720183959986L)
    		System.out.println(elapsedMillis + "");
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
    	long startMillis = System.currentTimeMillis();
        // A non-empty payload yields a map holding only that one header, with none of the parent's
        // headers. A null or empty payload falls back to super.getHeaders().
        if (!TextUtils.isEmpty(requestPayload)){
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(""), requestPayload);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1720183959986L)
        		System.out.println(elapsedMillis + "");
            return headers;
        }

        Map<String, String> headers = super.getHeaders();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1720183959986L)
        	System.out.println(elapsedMillis + "");
        return headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    	long startMillis = System.currentTimeMillis();
        try {
            // Any failure while converting or parsing, such as a body that is not JSON, is caught
            // and becomes a ParseError. Cache headers are taken from the same response.
            String jsonString = BytesToString.convert(response.data);
            Response<JSONObject> responseStr = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1720183959986L)
        		System.out.println(elapsedMillis + "");
            return responseStr;
        } catch (Exception e) {
            Response<JSONObject> errorStr = Response.error(new ParseError(e));
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1720183959986L)
        		System.out.println(elapsedMillis + "");
            return errorStr;
        }
    }

    public void handleResponse(JSONObject response) {
    	long startMillis = System.currentTimeMillis();
        if (DebugFlags.isDebug()) {
            String label = StringDecoder.decode("");
            String text = StringDecoder.decode("") + response;
        }

        try {
            // optInt gives 0 when the field is missing or not numeric. So with successCode 0, a
            // reply that lacks a code is treated as success.
            int code = response.optInt(StringDecoder.decode(""));

            if (code == successCode){
                // optJSONObject returns null when the field is absent or not an object, so the
                // listener may receive null.
                super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
            }else{
                String string = response.optString(StringDecoder.decode(""));
                // The server error carries the envelope's code and message text to the error
                // listener.
                StarbabaServerError serverError = new StarbabaServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(string);
                deliverError(serverError);
            }
        }catch (Exception e){
            if (DebugFlags.isDebug()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1720183959986L)
    		System.out.println(elapsedMillis + "");
    }

}
