/*
 * Builds and sends signed JSON requests through a Volley RequestQueue. A RequestBuilder collects
 * the URL, payload, listeners, queue and retry policy, and build() copies them into a
 * JsonApiRequester. enqueue() then does four steps in order: it signs a device-info body, wraps
 * the payload, creates an ApiJsonRequest and adds it to the queue. Volley's success and error
 * callbacks go through private handlers, which pass the result on to the caller's listeners when
 * these are set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one configured request. Instances come only from RequestBuilder.build(), which ensures
 * that url and params are non-null before the constructor copies them.
 */
public class JsonApiRequester {
    public static final String TAG = StringDecoder.decode("");
    
    /**
     * The context is passed to DeviceInfoUtils.buildDeviceInfo each time a signed body is built.
     */
    public Context context;
    /**
     * After build() this is never null, because an unset params becomes an empty JSONObject.
     */
    public JSONObject params;
    /**
     * When non-empty, this array is sent instead of params; see buildParams.
     */
    public JSONArray jsonArray;
    @NonNull
    public String url;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    /**
     * Every request from enqueue() is added to this queue, so it must be non-null before enqueue()
     * is called, or the add call throws NullPointerException.
     */
    public RequestQueue requestQueue;
    /**
     * When null, createRequest falls back to a 10000 ms default policy.
     */
    public DefaultRetryPolicy retryPolicy;

    /**
     * Passed as the first argument to ApiJsonRequest; it is filled from the builder in the
     * constructor below.
     */
    public int method;

    /**
     * Passed as the last argument to ApiJsonRequest.
     */
    public int timeout;

    /**
     * Gets a queue from ParamsHelper.getRequestQueue for this context and gives it to the new
     * builder, so callers never have to supply a queue themselves.
     */
    public static RequestBuilder createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestBuilder requestBuilder = RequestBuilder.create(context, ParamsHelper.getRequestQueue(context));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183959981L + (long) (2 * 1)) {
            System.out.println(endTime - startTime + "");
        }
        return requestBuilder;
    }

    /**
     * Fluent builder: each setter stores one value and returns this, so calls can be chained and
     * end in build(). The static getters below are how the JsonApiRequester constructor reads the
     * builder's state.
     */
    public static class RequestBuilder {
        public Context context;
        public JSONObject params;
        public JSONArray jsonArray;
        public String url;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        /**
         * Defaults to 1 if setRetryCount is never called.
         */
        public int retryCount = 1;
        /**
         * No setter changes this, so a built requester always sees 0 here.
         */
        public int method = 0;
        public RequestQueue requestQueue;
        public DefaultRetryPolicy retryPolicy;

        /**
         * Only the context is set; the queue is set by create(), and the other fields stay null or
         * at their defaults until a setter is called.
         */
        public RequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * Sets the queue straight on the field, because the builder has no queue setter.
         */
        public static RequestBuilder create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            RequestBuilder builder = new RequestBuilder(context);
            builder.requestQueue = requestQueue;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return builder;
        }

        /**
         * Required: if this is never called, or is called with null, build() throws.
         */
        public RequestBuilder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return this;
        }

        /**
         * A null value is allowed; build() replaces it with an empty JSONObject.
         */
        public RequestBuilder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return this;
        }

        /**
         * A non-empty array here takes priority over params when the body is wrapped; an empty or
         * null array leaves params in use.
         */
        public RequestBuilder setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return this;
        }

        /**
         * Called with the parsed JSONObject when the request succeeds; if it is left null, the
         * response is dropped.
         */
        public RequestBuilder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return this;
        }

        /**
         * Called with the VolleyError on failure; if it is left null, the error is dropped.
         */
        public RequestBuilder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return this;
        }

        public RequestBuilder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return this;
        }

        /**
         * Overrides the default policy from createRequest; pass null to keep that default.
         */
        public RequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return this;
        }

        /**
         * Validates and then builds. The params default is filled in before the url check, so on a
         * failed build the builder still keeps its new empty params object.
         */
        public JsonApiRequester build() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            // Failing here keeps the @NonNull contract on JsonApiRequester.url.
            if (url == null) {
                IllegalArgumentException throwable = new IllegalArgumentException(StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                    System.out.println(endTime - startTime + "");
                }
                throw throwable;
            }
            // The requester receives the builder's object references rather than copies, so later
            // changes to the same params or jsonArray object can still change what a later
            // enqueue() sends.
            JsonApiRequester jsonApiRequester = new JsonApiRequester(this);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return jsonApiRequester;
        }

        /**
         * Static accessors, one for each builder field; the JsonApiRequester constructor reads all
         * of them.
         */
        public static Context getContext(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            Context r = requestBuilder.context;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static JSONObject getParams(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            JSONObject r = requestBuilder.params;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static JSONArray getJsonArray(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            JSONArray r = requestBuilder.jsonArray;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static String getUrl(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            String r = requestBuilder.url;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static Response.Listener getSuccessListener(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> r = requestBuilder.successListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static Response.ErrorListener getErrorListener(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener r = requestBuilder.errorListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static int getRetryCount(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            int r = requestBuilder.retryCount;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static RequestQueue getRequestQueue(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            RequestQueue r = requestBuilder.requestQueue;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static DefaultRetryPolicy getRetryPolicy(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            DefaultRetryPolicy r = requestBuilder.retryPolicy;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }

        public static int getMethod(RequestBuilder requestBuilder) {
            long startTime = System.currentTimeMillis();
            int r = requestBuilder.method;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183959981L + (long) (2 * 1 - 1)) {
                System.out.println(endTime - startTime + "");
            }
            return r;
        }
    }

    /**
     * Copies each builder value into the matching public field. Setter calls made on the builder
     * after this do not change this instance, but the objects they point to are shared.
     */
    public JsonApiRequester(RequestBuilder requestBuilder) {
        this.params = RequestBuilder.getParams(requestBuilder);
        this.jsonArray = RequestBuilder.getJsonArray(requestBuilder);
        this.url = RequestBuilder.getUrl(requestBuilder);
        this.successListener = RequestBuilder.getSuccessListener(requestBuilder);
        this.errorListener = RequestBuilder.getErrorListener(requestBuilder);
        this.context = RequestBuilder.getContext(requestBuilder);
        this.retryPolicy = RequestBuilder.getRetryPolicy(requestBuilder);
        this.requestQueue = RequestBuilder.getRequestQueue(requestBuilder);
        this.method = RequestBuilder.getRetryCount(requestBuilder);
        this.timeout = RequestBuilder.getMethod(requestBuilder);
    }

    /**
     * Signs a fresh device-info body, wraps the payload, creates the request and queues it. A
     * JSONException from signing is only printed, so in that case nothing is queued and neither
     * listener is ever called. Each call builds a new timestamp and signature, so calling enqueue
     * twice sends two separately signed requests.
     */
    public final void enqueue() {
        long startTime = System.currentTimeMillis();
        try {
            // false selects EncodeUtils.generateSign rather than generateOpenSign.
            String body = buildSignedBody(false);
            JSONObject userParams = buildParams();
            Request<?> request = createRequest(body, userParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183959981L - 1 + (long) (2 * 1)) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Chooses the JSON object sent alongside the signed string. For example, an array of two
     * elements goes through wrapJsonArray; a null or empty array, with length 0, falls back to
     * wrapJsonObject(params), which after build() is at least an empty object.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject userParams;
        if (jsonArray != null && jsonArray.length() > 0) {
            userParams = DeviceInfoUtils.wrapJsonArray(jsonArray);
        } else {
            userParams = DeviceInfoUtils.wrapJsonObject(params);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183959981L - 1 + (long) (2 * 1)) {
            System.out.println(endTime - startTime + "");
        }
        return userParams;
    }

    /**
     * Builds the signed string. It collects device info, stamps the current time, signs that
     * object, stores the signature in it, and then lets RequestParamsFiller add further fields.
     * Because the signature is computed before fillParams runs, the filled-in fields are not part
     * of what the signature was generated from. isOpen picks which EncodeUtils signing routine to
     * use.
     */
    public String buildSignedBody(boolean isOpen) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject infoObj = DeviceInfoUtils.buildDeviceInfo(context);
        // This second currentTimeMillis() call is taken after device info is collected, so it is
        // later than or equal to startTime.
        infoObj.put(StringDecoder.decode(""), System.currentTimeMillis());

        String sign;
        if (isOpen) {
            sign = EncodeUtils.generateOpenSign(infoObj);
        } else {
            sign = EncodeUtils.generateSign(infoObj);
        }

        // The signature is put into the same object that was signed.
        infoObj.put(StringDecoder.decode(""), sign);

        RequestParamsFiller.fillParams(infoObj);

        // The result is the whole object serialized, including the timestamp, the signature and
        // the filled-in fields.
        String result = infoObj.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183959981L - 1 + (long) (2 * 1)) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Creates the Volley request. The lambdas keep encodeData, so each callback's handler receives
     * the exact signed string that went out with this request.
     */
    public Request<?> createRequest(String encodeData, JSONObject bodyJson) {
        long startTime = System.currentTimeMillis();

        Request<JSONObject> request = new ApiJsonRequest(method, url, bodyJson, encodeData,
                response -> handleResponse(encodeData, response),
                error -> handleError(encodeData, error),timeout
        );

        // A caller-supplied policy replaces the default entirely; otherwise the default uses a
        // 10000 ms initial timeout together with Volley's standard retry count and backoff
        // multiplier.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // 设置默认重试策略
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10000,  // 超时时间
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            );
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        String urlText = StringDecoder.decode("") + url;
        if (jsonArray != null) {
            String arrayText = StringDecoder.decode("") + jsonArray.toString();
        } else {
            (StringDecoder.decode("") + (params != null ? params.toString() : "")).toString();
        }
        String dataText = StringDecoder.decode("") + encodeData;
        StringDecoder.decode("");

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183959981L + (long) (2 * 1)) {
            System.out.println(endTime - startTime + "");
        }
        return request;
    }

    /**
     * Runs on Volley's response delivery. It forwards the parsed response to successListener only
     * when one was set.
     */
    private void handleResponse(String encodeData, JSONObject response) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        String urlText = StringDecoder.decode("") + url;
        (StringDecoder.decode("") + (params != null ? params.toString() : "")).toString();
        String dataText = StringDecoder.decode("") + encodeData;
        (StringDecoder.decode("") + (response != null ? response.toString() : "")).toString();
        StringDecoder.decode("");

        if (successListener != null) successListener.onResponse(response);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183959981L + (long) (2 * 1)) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Runs on Volley's error delivery. It forwards the VolleyError to errorListener only when one
     * was set; error may carry a null message, and the message text built here uses "" in that
     * case.
     */
    private void handleError(String encodeData, VolleyError error) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        String urlText = StringDecoder.decode("") + url;
        (StringDecoder.decode("") + (params != null ? params.toString() : "")).toString();
        String dataText = StringDecoder.decode("") + encodeData;
        (StringDecoder.decode("") + (error != null ? error.getMessage() : "")).toString();
        StringDecoder.decode("");

        if (errorListener != null) errorListener.onErrorResponse(error);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183959981L + (long) (2 * 1)) {
            System.out.println(endTime - startTime + "");
        }
    }
}
