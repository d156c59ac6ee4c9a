/*
 * Collects a request's URL, JSON params, method, listeners and retry policy through chained
 * setters that each return the same object. execute then copies all of them into a fresh
 * JsonRequestFactory builder and sends it. build returns this unchanged, so calling it is
 * optional. Each execute sends a new request from the fields as they stand at that moment.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/** A house-ad server request (VolleyRequests): built with its setters, sent through JsonRequestFactory. */
public class RequestFactory {
    private final Context context;
    private String url;
    private JSONObject params;
    /**
     * Stays 0 unless set, the value Volley's Request.Method.GET uses.
     */
    private int method;
    private Response.Listener<JSONObject> listener;
    private Response.ErrorListener errorListener;
    private RetryPolicy retryPolicy;

    /**
     * Private, so instances come only from create.
     */
    private RequestFactory(Context context) {
        this.context = context;
    }

    public static RequestFactory create(Context context) {
        return new RequestFactory(context);
    }

    public RequestFactory setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestFactory setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    public RequestFactory setMethod(int method) {
        this.method = method;
        return this;
    }

    public RequestFactory setListener(Response.Listener<JSONObject> listener) {
        this.listener = listener;
        return this;
    }

    public RequestFactory setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public RequestFactory setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RequestFactory build() {
        return this;
    }

    /**
     * Fields never set are handed on as null, or as 0 for the method.
     */
    public void execute() {
        JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .method(method)
                .listener(listener)
                .errorListener(errorListener)
                .retryPolicy(retryPolicy)
                .build()
                .send();
    }
}
