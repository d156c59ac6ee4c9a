/*
 * Base of the Volley request types. A BuilderBase collects the URL, method, body, listeners and
 * retry policy, and build creates the request object, which copies them. send then builds the
 * device-info JSON, adds a signature computed over it, lets RequestParamsFiller add more fields,
 * and queues the request that the subclass's buildRequest makes from the info string and the
 * wrapped body. The S type parameter lets build return the concrete request type.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request types' common part: what the builder set, and {@link #send()}, which signs the
 * device parameters (sent as a header), wraps the body and queues the request the subclass builds.
 */
public abstract class BaseRequestBuilder<S extends BaseRequestBuilder<S, R>, R> {

    public final Context context;
    public final RequestQueue requestQueue;
    public int method;
    public String url;
    public RetryPolicy retryPolicy;
    public Response.Listener<R> successListener;
    public Response.ErrorListener errorListener;
    public boolean encrypted;
    public int successCode;
    public JSONObject params;
    public JSONObject commonParams;
    public JSONObject bodyObject;
    public Object extra;
    public String label;
    public int retryCount;

    /**
     * Copies the builder's values once, so later builder changes do not reach this object; the
     * JSONObjects are shared references, not copies.
     */
    public BaseRequestBuilder(BuilderBase<S, R> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        // Copied from the builder; it is 0, Volley's GET, unless method was called.
        this.method = builder.method;
        this.url = builder.url;
        this.retryPolicy = builder.retryPolicy;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.params = builder.params;
        this.commonParams = builder.params;
        this.bodyObject = builder.bodyObject;
        this.extra = builder.extra;
    }

    /** The Volley request, given the signed device parameters and the wrapped body. */
    public abstract Request<?> buildRequest(String signedParams, JSONObject body);

    public void send() {
        JSONObject deviceInfo = DeviceInfoUtils.buildDeviceInfo(context);
        try {
            // The signature is generated before RequestParamsFiller runs, so any fields it adds
            // are not covered by the signature.
            deviceInfo.put(StringDecoder.decode(""), EncodeUtils.generateSign(deviceInfo));
            RequestParamsFiller.fillParams(deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call builds and queues a new request, so calling send twice sends two requests.
        requestQueue.add(buildRequest(deviceInfo.toString(), DeviceInfoUtils.wrapJsonObject(bodyObject)));
    }

    public abstract static class BuilderBase<S extends BaseRequestBuilder<S, R>, R> {
        public final Context context;
        public final RequestQueue requestQueue;
        public int method;
        public String url;
        public RetryPolicy retryPolicy;
        public Response.Listener<R> successListener;
        public Response.ErrorListener errorListener;
        public JSONObject params;
        public JSONObject bodyObject;
        public Object extra;

        public BuilderBase(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public BuilderBase<S, R> url(String url) {
            this.url = url;
            return this;
        }

        /** The request's body. */
        public BuilderBase<S, R> params(JSONObject body) {
            this.bodyObject = body;
            return this;
        }

        public BuilderBase<S, R> listener(Response.Listener<R> listener) {
            this.successListener = listener;
            return this;
        }

        public BuilderBase<S, R> errorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public BuilderBase<S, R> retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public BuilderBase<S, R> method(int method) {
            this.method = method;
            return this;
        }

        /**
         * Subclasses create the concrete request, whose BaseRequestBuilder constructor reads this
         * builder's fields.
         */
        public abstract S build();
    }
}
