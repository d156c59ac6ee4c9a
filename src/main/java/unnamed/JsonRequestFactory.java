/*
 * Builds Volley requests that send a JSON body AES-encrypted through EncodeUtils and hand the
 * server's reply back as a JSONObject. A caller gets a Builder from create, bound to the queue
 * ParamsHelper returns for the context, and build goes through createInstance, which requires a
 * body object before constructing the factory. buildRequest wraps the factory's deliverSuccess and
 * deliverError2 in Volley listeners and gives them to an EncryptedJsonRequest. That request
 * decrypts the reply when asked, compares a return code with successCode, and passes on either a
 * string payload or a server error. The request's own string listener parses that payload into a
 * JSONObject before the factory's listeners receive it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request factory whose responses are JSONObjects; the type parameters tie the builder and the
 * built factory to this class and that result type.
 */
public final class JsonRequestFactory extends BaseRequestBuilder<JsonRequestFactory, JSONObject> {

    /**
     * Builder bound to a context and request queue; createInstance checks its fields and turns
     * them into a factory.
     */
    public static class Builder extends BaseRequestBuilder.BuilderBase {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Delegates to createInstance, so the same checks and defaults apply whichever entry point
         * is used.
         */
        @Override
        public BaseRequestBuilder build() {
            long currently = System.currentTimeMillis();
            JsonRequestFactory baseRequestBuilder = createInstance();
            long consumption= System.currentTimeMillis() - currently;
            if (consumption > 1720183959985L) {
                System.out.println(consumption + "");
            }
            return baseRequestBuilder;
        }

        /**
         * Validates and defaults the builder fields before constructing the factory, which reads
         * them in its constructor.
         */
        public JsonRequestFactory createInstance(){
            long currently = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so later code never sees null
            // here.
            if (params == null) {
                params = new JSONObject();
            }
            // A body object is mandatory; building without one throws IllegalArgumentException
            // instead of returning a factory.
            if (bodyObject == null) {
                IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(""));
                long consumption= System.currentTimeMillis() - currently;
                if (consumption > 1720183959985L) {
                    System.out.println(consumption + "");
                }
                throw error;
            }
            JsonRequestFactory baseRequestBuilder = new JsonRequestFactory(this);
            long consumption= System.currentTimeMillis() - currently;
            if (consumption > 1720183959985L) {
                System.out.println(consumption + "");
            }
            return baseRequestBuilder;
        }
    }
    /**
     * Setting successCode after super(builder) means 0 is the success return code, whatever the
     * base constructor assigned.
     */
    public JsonRequestFactory(BuilderBase<JsonRequestFactory, JSONObject> builder) {
        super(builder);
        successCode = 0;
    }

    /**
     * Entry point for callers: returns a fresh builder bound to the shared queue ParamsHelper
     * supplies for this context.
     */
    public static BuilderBase<JsonRequestFactory, JSONObject> create(Context context) {
        long currently = System.currentTimeMillis();
        BuilderBase<JsonRequestFactory, JSONObject> builderBase = new JsonRequestFactory.Builder(context, ParamsHelper.getRequestQueue(context));
        long consumption= System.currentTimeMillis() - currently;
        if (consumption > 1720183959986L) {
            System.out.println(consumption + "");
        }
        return builderBase;
    }

    /**
     * Both listeners capture extraParams, so each callback is logged against the same extra data
     * that the request also sends as a header. bodyParams, not bodyObject, becomes the encrypted
     * body, and this.encrypted decides whether the reply is decrypted.
     */
    @Override
    public Request<?> buildRequest(final String extraParams, JSONObject bodyParams) {
        long currently = System.currentTimeMillis();
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                deliverSuccess(extraParams, response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                deliverError2(extraParams, error);
            }
        };
        JsonRequestFactory.EncryptedJsonRequest jsonRequest = new JsonRequestFactory.EncryptedJsonRequest(this.method,
                this.url, bodyParams, extraParams, this.encrypted, listener, errorListener, this.successCode);
        // A retry policy set on the builder wins; otherwise Volley's DefaultRetryPolicy gets a
        // 10000 ms timeout and one retry, and with multiplier 1.0 the retry's timeout grows to
        // 20000 ms.
        if (this.retryPolicy != null) {
            jsonRequest.setRetryPolicy(this.retryPolicy);
        } else {
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            if (this.bodyObject != null) {
                StringDecoder.decode("");
                String bodyLine = StringDecoder.decode("") + this.bodyObject.toString();
            } else {
                StringDecoder.decode("");
                (new StringBuilder()).append(StringDecoder.decode("")).append(this.commonParams != null ? this.commonParams.toString() : "").toString();
            }

            StringDecoder.decode("");
            String extraLine = StringDecoder.decode("") + extraParams;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long consumption= System.currentTimeMillis() - currently;
        if (consumption > 1720183959986L) {
            System.out.println(consumption+"");
        }
        return jsonRequest;
    }

    /**
     * Final stop for failures, whether transport errors, ParseErrors or server errors built from a
     * non-success return code. If no error listener was set, the error is dropped.
     */
    private void deliverError2(String extraParams, VolleyError error) {
        long currently = System.currentTimeMillis();

        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            String paramsLine = (new StringBuilder()).append(StringDecoder.decode("")).append(this.commonParams != null ? this.commonParams.toString() : "").toString();
            StringDecoder.decode("");
            String extraLine = StringDecoder.decode("") + extraParams;
            StringDecoder.decode("");
            String errorLine = (new StringBuilder()).append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long consumption= System.currentTimeMillis() - currently;
        if (consumption > 1720183959986L) {
            System.out.println(consumption+"");
        }
        return;
    }

    /**
     * Final stop for successful replies, which EncryptedJsonRequest has already reduced to the
     * payload JSONObject. If no success listener was set, the response is dropped.
     */
    private void deliverSuccess(String extraParams, JSONObject response) {
        long currently = System.currentTimeMillis();

        if (DebugFlags.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            String paramsLine = (new StringBuilder()).append(StringDecoder.decode("")).append(this.commonParams != null ? this.commonParams.toString() : "").toString();
            StringDecoder.decode("");
            String extraLine = StringDecoder.decode("") + extraParams;
            StringDecoder.decode("");
            String responseLine = (new StringBuilder()).append(StringDecoder.decode("")).append(response != null ? response.toString() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long consumption= System.currentTimeMillis() - currently;
        if (consumption > 1720183959986L) {
            System.out.println(consumption+"");
        }
        return;
    }

    /**
     * Raw JsonRequest whose response type is in practice String: parseNetworkResponse yields the
     * reply text and deliverResponse turns it into either a payload string or an error.
     */
    public static class EncryptedJsonRequest extends JsonRequest {
        public int successCode = 0;
        public boolean encrypted;
        public String extraParams;

        /**
         * jsonRequest must be non-null, since its toString() text is encrypted to form the body.
         * The wrapping listener converts the payload string into a JSONObject. Text that is not a
         * JSON object goes to errorListener as a VolleyError, and with a null listener the payload
         * is ignored.
         */
        public EncryptedJsonRequest(int method, String url, final JSONObject jsonRequest, String extraParams, boolean returnEnrypted, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    long currently = System.currentTimeMillis();
                    if (listener != null) {
                        try {
                            JSONObject result = new JSONObject(response);
                            listener.onResponse(result);
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long consumption= System.currentTimeMillis() - currently;
                    if (consumption > 1720183959986L) {
                        System.out.println(consumption + "");
                    }
                }
            }, errorListener);
            this.encrypted = returnEnrypted;
            if (DebugFlags.isDebug()) {
                StringDecoder.decode("");
                String bodyLine = StringDecoder.decode("") + EncodeUtils.encryptAesBody(jsonRequest.toString());
            }

            this.successCode = successCode;
            this.extraParams = extraParams;

            // When extraParams is a JSON object holding the decoded key, that key is removed and
            // the rest re-serialised. An object with that key and one other leaves a header
            // carrying only the other.
            try {
                JSONObject parserObject = new JSONObject(extraParams);
                if (parserObject.has(StringDecoder.decode(""))) {
                    parserObject.remove(StringDecoder.decode(""));
                    this.extraParams = parserObject.toString();
                }
            } catch (JSONException ignored) {
                // not JSON: the header value stays as given
            }

        }

        /**
         * Volley calls this with the String from parseNetworkResponse; the cast sends it to the
         * String overload below.
         */
        @Override
        public void deliverResponse(Object o) {
            long currently = System.currentTimeMillis();
            deliverResponse((String) o);
            long consumption= System.currentTimeMillis() - currently;
            if (consumption > 1720183959986L) {
                System.out.println(consumption+"");
            }
        }

        /**
         * Content type is a fixed decoded constant, decoded again on each call.
         */
        @Override
        public String getBodyContentType() {
            long currently = System.currentTimeMillis();
            String contentType = StringDecoder.decode("");
            long consumption= System.currentTimeMillis() - currently;
            if (consumption > 1720183959986L) {
                System.out.println(consumption + "");
            }
            return contentType;
        }

        /**
         * A non-empty extraParams becomes the only header, under a fixed decoded name, so headers
         * from super are not added. An empty or null value falls back to super's headers, because
         * TextUtils.isEmpty treats null as empty.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currently = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.extraParams)) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), this.extraParams);
                long consumption= System.currentTimeMillis() - currently;
                if (consumption > 1720183959986L) {
                    System.out.println(consumption + "");
                }
                return headers;
            } else {
                Map<String, String> headers = super.getHeaders();
                long consumption= System.currentTimeMillis() - currently;
                if (consumption > 1720183959986L) {
                    System.out.println(consumption + "");
                }
                return headers;
            }
        }

        /**
         * Decodes bytes with the platform default charset, which is UTF-8 on Android. When
         * decryption returns null but data exists, the raw text is used, so plain replies still
         * pass. Empty data with a null result yields a success holding null, which deliverResponse
         * handles. Any exception becomes a ParseError for the error path.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long currently = System.currentTimeMillis();
            try {
                String jsonString = null;
                if (this.encrypted) {
                    jsonString = EncodeUtils.decryptAesBody(new String(response.data));
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    jsonString = new String(response.data);
                }

                Response<String> stringResponse = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
                long consumption= System.currentTimeMillis() - currently;
                if (consumption > 1720183959986L) {
                    System.out.println(consumption + "");
                }
                return stringResponse;

            } catch (Exception ex) {
                Response<String> catchResponse = Response.error(new ParseError(ex));
                long consumption= System.currentTimeMillis() - currently;
                if (consumption > 1720183959986L) {
                    System.out.println(consumption + "");
                }
                return catchResponse;
            }
        }

        /**
         * Turns the reply text into what the string listener receives, or into an error.
         */
        public void deliverResponse(String responseObj) {
            long currently = System.currentTimeMillis();
            StringDecoder.decode("");
            String responseLine = StringDecoder.decode("") + responseObj;
            // A null reply, as from an empty encrypted body, still counts as success and delivers
            // a fixed decoded value.
            if (responseObj == null) {
                super.deliverResponse(StringDecoder.decode(""));
                long consumption= System.currentTimeMillis() - currently;
                if (consumption > 1720183959986L) {
                    System.out.println(consumption + "");
                }
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(responseObj);
                // optInt yields 0 when the field is missing or not a number. With the default
                // successCode 0, a reply lacking the code field is treated as success.
                int retcode = jsonObject.optInt(StringDecoder.decode(""));
                // On success a non-empty field that differs from a fixed decoded value selects the
                // payload string; otherwise a fixed value is delivered. Either string must parse
                // as a JSON object in the listener, or it goes to the error listener.
                if (retcode == this.successCode) {
                    String retMsg = jsonObject.optString(StringDecoder.decode(""));
                    if (retMsg != null && !StringDecoder.decode("")
                            .equals(retMsg) && !"".equals(retMsg)) {
                        super.deliverResponse(jsonObject.optString(StringDecoder.decode("")));
                    } else {
                        super.deliverResponse(StringDecoder.decode(""));
                    }
                } else {
                    // Any other return code becomes a StarbabaServerError carrying that code and
                    // the reply's message, delivered through Volley's error path to deliverError2.
                    String retMsg = jsonObject.optString(StringDecoder.decode(""));
                    StarbabaServerError starbabaServerError = new StarbabaServerError();
                    starbabaServerError.setErrorCode(retcode);
                    starbabaServerError.setMessage(retMsg);
                    this.deliverError(starbabaServerError);
                }

            } catch (Exception ex) {
                if (DebugFlags.isDebug()) {
                    ex.printStackTrace();
                }
                ParseError parseError = new ParseError(ex);
                parseError.setStackTrace(ex.getStackTrace());
                this.deliverError(parseError);
            }
            long consumption = System.currentTimeMillis() - currently;
            if (consumption > 1720183959986L) {
                System.out.println(consumption + "");
            }
            return;
        }
    }
}
