/*
 * Builds Volley JSON requests that report each response through two callbacks: a cache listener
 * given the params object from the latest buildParams call, then a success listener given the
 * server response. The nested builder puts url, body and error listener into a wrapped
 * JsonApiRequester builder and keeps the two listeners itself. The constructor passes the wrapped
 * builder to the superclass and copies the listeners. createRequest ties each Volley request to
 * handleResponse and handleError with its request id. Most method bodies sit in try/finally blocks
 * that print elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Reads fields inherited from JsonApiRequester: method, url, params, jsonArray, timeout,
 * retryPolicy, successListener and errorListener.
 */
public final class CachedJsonRequest extends JsonApiRequester {
    /**
     * Called before the success callback with the stored params, and skipped when null.
     */
    public final Response.Listener<JSONObject> cacheListener;
    /**
     * Caller's success callback from the builder, kept apart from the inherited successListener,
     * which the constructor replaces with a wrapper.
     */
    public final Response.Listener<JSONObject> successListener2;
    /**
     * Set by buildParams to the object it returns, so it holds null until that method has run;
     * each response passes it to the cache listener.
     */
    public JSONObject lastResponse;

    /**
     * Both listeners are read from the builder once here, so later builder setter calls do not
     * change this request.
     */
    public CachedJsonRequest(RequestBuilder dispatcher) {
        super(RequestBuilder.getDispatcher(dispatcher));
        this.successListener2 = RequestBuilder.getSuccessListener(dispatcher);
        this.cacheListener = RequestBuilder.getCacheListener(dispatcher);
        // Replacing the inherited listener after super has run means handleResponse, which calls
        // successListener, goes through deliverResponse and so reaches both callbacks.
        this.successListener = new Response.Listener<JSONObject>() {
            // Only forwards to deliverResponse inside the timing wrapper.
            @Override
            public void onResponse(JSONObject response) {
                /*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/ /*HOOK*/deliverResponse(response);/*HOOK*/} finally { /*HOOK*/long endTime = System.currentTimeMillis();/*HOOK*/long time = endTime - startTime;/*HOOK*/if (time > 1720183957071L) { /*HOOK*/java.lang.System.out.println(time + "");/*HOOK*/} /*HOOK*/}/*HOOK*/
            }

            // Hands the last built params to the cache listener, then the response to the success listener.
            public void deliverResponse(JSONObject response) {
                /*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/if (/*HOOK*/CachedJsonRequest.getCacheListener(CachedJsonRequest.this)/*HOOK*/ != null) {
                    // The cache listener runs first, so it sees the request params before the
                    // success listener sees the response; each listener is skipped on its own when
                    // null.
                    CachedJsonRequest.getCacheListener(CachedJsonRequest.this)
                            .onResponse(CachedJsonRequest.getLastResponse(CachedJsonRequest.this));
                }

                if (/*HOOK*/CachedJsonRequest.getSuccessListener2(CachedJsonRequest.this)/*HOOK*/ != null) {
                    CachedJsonRequest.getSuccessListener2(CachedJsonRequest.this).onResponse(response);
                }
 /*HOOK*/} finally { /*HOOK*/long endTime = System.currentTimeMillis();/*HOOK*/long time = endTime - startTime;/*HOOK*/if (time > 1720183957071L) { /*HOOK*/java.lang.System.out.println(time + "");/*HOOK*/} /*HOOK*/}/*HOOK*/
            }
        };
    }

    /**
     * Static accessors like this one let the anonymous listener read fields through the outer
     * instance; each only returns the field.
     */
    public static Response.Listener<JSONObject> getSuccessListener2(CachedJsonRequest request) {
    	/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/return request.successListener2/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957072L) { System.out.println(time + "");} }
    }

    public static JSONObject getLastResponse(CachedJsonRequest request) {
    	/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/return request.lastResponse/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957072L) { System.out.println(time + "");} }
    }

    public static Response.Listener<JSONObject> getCacheListener(CachedJsonRequest request) {
    	/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/return request.cacheListener/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957072L) { System.out.println(time + "");} }
    }

    /**
     * Stores the superclass result before returning it, so the cache listener later receives this
     * same object.
     */
    @Override
    public JSONObject buildParams() {
    	/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/lastResponse = super.buildParams();/*HOOK*/return lastResponse/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957072L) { System.out.println(time + "");} }
    }

    @Override
    public Request<?> createRequest(final String requestID, JSONObject parameters) {
    	/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 // Both lambdas capture requestID, so each handler knows which request it serves; the inherited
 // timeout is passed through unchanged.
 Request<JSONObject> request = new ApiJsonRequest(method, url, parameters, requestID, response -> handleResponse(requestID, response), error -> handleError(requestID, error), timeout);

        // A retry policy set on the superclass takes precedence over the default below.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy takes initial timeout, retry count and backoff
            // multiplier: 30000 ms, no retries and a 1.0 multiplier, so each request makes one
            // attempt that waits up to 30 seconds.
            request.setRetryPolicy(
                    new DefaultRetryPolicy(
                            30000,
                            0,
                            1.0f));
        }

        // The message texts below are built but not output.
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");

        String methodText = TextHelper.log("") + method;
        TextHelper.log("");
        String urlText = TextHelper.log("") + url;
        // When an array body is set its text is used in place of the params text.
        if (jsonArray != null) {
            TextHelper.log("");
            String arrayText = TextHelper.log("")
                    + jsonArray.toString();
        } else {
            TextHelper.log("");
            StringBuilder paramsText = new StringBuilder()
                    .append(TextHelper.log(""));
            JSONObject currentParams = params;
            paramsText.append(currentParams != null ? currentParams.toString() : "").toString();
        }
        TextHelper.log("");
        String bodyText = TextHelper.log("") + requestID;
        TextHelper.log("");
        TextHelper.log("");

        return request;
    	/*HOOK*/} finally { /*HOOK*/long endTime = System.currentTimeMillis();/*HOOK*/long time = endTime - startTime;/*HOOK*/if (time > 1720183957072L) { /*HOOK*/System.out.println(time + "");/*HOOK*/} /*HOOK*/}/*HOOK*/
    }

    /**
     * Error path for one request: builds texts from method, url, params, id and the error message,
     * then passes the error on unchanged.
     */
    private void handleError(String requestId, VolleyError error) {
    	/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 // The message texts below are built but not output.
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");

        String methodText = TextHelper.log("") + method;
        TextHelper.log("");
        String urlText = TextHelper.log("") + url;
        TextHelper.log("");
        StringBuilder paramsText = new StringBuilder()
                .append(TextHelper.log(""));
        JSONObject currentParams = params;
        paramsText.append(currentParams != null ? currentParams.toString() : "").toString();
        TextHelper.log("");
        String bodyText = TextHelper.log("") + requestId;
        TextHelper.log("");
        new StringBuilder().append(TextHelper.log(""))
                .append(error != null ? error.getMessage() : "").toString();
        TextHelper.log("");
        TextHelper.log("");

        // With no error listener the failure is dropped after the texts are built.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    	/*HOOK*/} finally { /*HOOK*/long endTime = System.currentTimeMillis();/*HOOK*/long time = endTime - startTime;/*HOOK*/if (time > 1720183957072L) { /*HOOK*/System.out.println(time + "");/*HOOK*/} /*HOOK*/}/*HOOK*/
    }

    /**
     * Success path for one request: builds texts from method, url, params, id and the response,
     * then delivers the response.
     */
    private void handleResponse(String requestId, JSONObject response) {
    	/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 // The message texts below are built but not output.
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");
        TextHelper.log("");

        String methodText = TextHelper.log("") + method;
        TextHelper.log("");
        String urlText = TextHelper.log("") + url;
        TextHelper.log("");
        StringBuilder paramsText = new StringBuilder()
                .append(TextHelper.log(""));
        JSONObject currentParams = params;
        paramsText.append(currentParams != null ? currentParams.toString() : "").toString();
        TextHelper.log("");
        String bodyText = TextHelper.log("") + requestId;
        TextHelper.log("");
        new StringBuilder().append(TextHelper.log(""))
                .append(response != null ? response.toString() : "").toString();
        TextHelper.log("");
        TextHelper.log("");

        // Here successListener is normally the wrapper set in the constructor, so this call
        // triggers the cache callback and then the caller's success callback.
        if (successListener != null) {
            successListener.onResponse(response);
        }
    	/*HOOK*/} finally { /*HOOK*/long endTime = System.currentTimeMillis();/*HOOK*/long time = endTime - startTime;/*HOOK*/if (time > 1720183957072L) { /*HOOK*/System.out.println(time + "");/*HOOK*/} /*HOOK*/}/*HOOK*/
    }

    /**
     * Collects settings for CachedJsonRequest: url, body and error listener go into the wrapped
     * builder, while the cache and success listeners stay here because CachedJsonRequest handles
     * them itself.
     */
    public static class RequestBuilder {
        /**
         * Created in the constructor and handed to the superclass by build, so the url, body and
         * error listener set here reach the request through it.
         */
        public final JsonApiRequester.RequestBuilder dispatcher;
        public Response.Listener<JSONObject> cacheListener;
        public Response.Listener<JSONObject> successListener;

        /**
         * The context is used only to create the wrapped builder.
         */
        public RequestBuilder(Context context) {
            dispatcher = JsonApiRequester.createBuilder(context);
        }

        /**
         * Forwards to the wrapped builder and returns this builder for chaining.
         */
        public RequestBuilder setUrl(String url) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 this.dispatcher.setUrl(url);/*HOOK*/return this/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        /**
         * The body is stored as the wrapped builder's params, which buildParams later returns to
         * the cache listener.
         */
        public RequestBuilder setBody(JSONObject params) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 this.dispatcher.setParams(params);/*HOOK*/return this/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        /**
         * Kept here rather than in the wrapped builder, and copied when build runs.
         */
        public RequestBuilder setCacheListener(Response.Listener<JSONObject> cacheListener) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 this.cacheListener = cacheListener;/*HOOK*/return this/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        public RequestBuilder setMethod(int method) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 this.dispatcher.setRetryCount(method);/*HOOK*/return this/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        /**
         * Kept here and copied into successListener2, not into the inherited listener, which the
         * constructor replaces.
         */
        public RequestBuilder setSuccessListener(Response.Listener<JSONObject> successListener) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 this.successListener = successListener;/*HOOK*/return this/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        /**
         * Forwarded to the wrapped builder; handleError calls it on failures.
         */
        public RequestBuilder setErrorListener(Response.ErrorListener errorListener) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 this.dispatcher.setErrorListener(errorListener);/*HOOK*/return this/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        /**
         * Each call makes a new request from the current state, so one builder can produce several
         * requests.
         */
        public CachedJsonRequest build() {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 return new CachedJsonRequest(this/*HOOK*/);} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        /**
         * Static accessors like this one are read by the CachedJsonRequest constructor; each only
         * returns the field.
         */
        public static JsonApiRequester.RequestBuilder getDispatcher(RequestBuilder builder) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/ /*HOOK*/ /*HOOK*/return builder.dispatcher/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        public static Response.Listener<JSONObject> getSuccessListener(RequestBuilder builder) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/return builder.successListener/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }

        public static Response.Listener<JSONObject> getCacheListener(RequestBuilder builder) {
    		/*HOOK*/long startTime = System.currentTimeMillis();/*HOOK*/try {
 /*HOOK*/return builder.cacheListener/*HOOK*/;} finally { long endTime = System.currentTimeMillis();long time = endTime - startTime;if (time > 1720183957071L) { System.out.println(time + "");} }
        }
    }
}
