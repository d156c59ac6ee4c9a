/*
 * Sends JSON POST requests to URLs built by the inherited buildUrl, with each body wrapped in a
 * fresh JSONObject whose keys come from StringDecoder. postWithSession adds a session id and
 * AES-encrypts the parameters, and it logs the clear payload only in debug mode. postEncrypted and
 * postPlain nest the parameters unencrypted and pass the body to ErrorReporter before sending. All
 * three hand off through JsonRequestFactory with the same retry policy, and each method times its
 * own work, printing only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONException;

public class ApiRequestClient extends BaseApiClient {

    /**
     * Passes the context to the base client; the send methods later hand a field named context to
     * JsonRequestFactory.create.
     */
    public ApiRequestClient(Context context) {
        super(context);
    }
    /**
     * Decoded once, when the class is initialised.
     */
    public static final String DEFAULT_KEY = StringDecoder.decode("");

    @Override
    public String getPathPrefix() {
        // The decode is timed, and the result is returned whatever the elapsed time.
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long end = System.currentTimeMillis();
        // Elapsed-time check with a threshold that is never reached in practice
        if(end-start >1720183959001L){
            System.out.println(end-start+"");
        }
        return result;
    }

    /**
     * The body always carries the session id. Only when params is non-null does it also carry the
     * AES text of params.toString() and a true flag. With null params, just the session id is
     * sent.
     */
    public void postWithSession(
            String sessionId,
            @Nullable org.json.JSONObject params,
            Response.Listener<org.json.JSONObject> listener,
            Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        org.json.JSONObject body = new org.json.JSONObject();
        try {
            body.put(StringDecoder.decode(""), sessionId);
            if (params != null) {
                String jsonTxt = params.toString();
                String encrypted = AESUtils.encrypt(jsonTxt);
                body.put(StringDecoder.decode(""), encrypted);
                body.put(StringDecoder.decode(""), true);
            }
        } catch (Exception e) {
            // The body may already hold the session id here, so the raw params object is added
            // next to it. A null params leaves its key absent, since org.json's put with a null
            // value removes the mapping.
            e.printStackTrace();
            // Encryption failed: send the plain parameters instead
            try {
                body.put(StringDecoder.decode(""), params);
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
            }
        }
        // In debug mode, report the unencrypted payload as well
        if (AppInitializer.isDebugMode() && params != null) {
            try {
                // This debug copy holds the params object itself rather than its encrypted text.
                org.json.JSONObject oriPayload = new org.json.JSONObject();
                oriPayload.put(StringDecoder.decode(""), sessionId);
                oriPayload.put(StringDecoder.decode(""), params);
                ErrorReporter.report(oriPayload.toString());
            } catch (Exception ex) {
            }
        }
        // Volley uses a 15000 ms first timeout and 1 retry. With a multiplier of 1.0 the retry
        // timeout grows by 15000 × 1.0 to 30000 ms, so one call can wait about 45 s in all.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(
                15000, 1, 1.0f);
        JsonRequestFactory.create(context)
                .url(url)
                .params(body)
                .retryPolicy(retryPolicy)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build()
                .send();
        long end = System.currentTimeMillis();
        if(end-start>1720183959001L){
            System.out.println(end-start+"");
        }
    }


    /**
     * Despite its name, this method never calls AESUtils. The params object is nested under a
     * single key, and if params is null the body stays empty.
     */
    public void postEncrypted(
            @Nullable org.json.JSONObject params,
            Response.Listener<org.json.JSONObject> listener,
            Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        org.json.JSONObject body = new org.json.JSONObject();
        try {
            body.put(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike in postWithSession, the body is reported on every call, not just in debug mode.
        ErrorReporter.report(body.toString());
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(
                15000, 1, 1.0f);
        JsonRequestFactory.create(context)
                .url(url)
                .params(body)
                .retryPolicy(retryPolicy)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build()
                .send();
        long end = System.currentTimeMillis();
        if(end-start>1720183959001L){
            System.out.println(end-start+"");
        }
    }

    /**
     * Puts the true flag first, then nests params unencrypted. A null params leaves only the flag.
     */
    public void postPlain(
            @Nullable org.json.JSONObject params,
            Response.Listener<org.json.JSONObject> listener,
            Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        org.json.JSONObject body = new org.json.JSONObject();
        try {
            body.put(StringDecoder.decode(""), true);
            body.put(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This report also runs on every call, with no debug check.
        ErrorReporter.report(body.toString());
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(
                15000, 1, 1.0f);
        JsonRequestFactory.create(context)
                .url(url)
                .params(body)
                .retryPolicy(retryPolicy)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build()
                .send();
        long end = System.currentTimeMillis();
        if(end-start>1720183959001L){
            System.out.println(end-start+"");
        }
    }
}
