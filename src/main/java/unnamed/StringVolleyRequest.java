/*
 * Builds a Volley GET request whose body comes back as a string and is relayed to listeners held
 * by the base class. newBuilder wires a Builder to the request queue that ParamsHelper gives for
 * the context. build checks the context and creates this object, and buildRequest(appId, params)
 * then creates the StringRequest. Its callbacks pass through onSuccess or onError, which assemble
 * debug details when debug flags are on and forward to successListener or errorListener. Each
 * method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * # StringVolleyRequest
 * <p>
 * 使用 Volley 发送 HTTP GET 请求，并以字符串形式回调响应。
 * <p>
 * 通过 {@link Builder} 构建实例。
 */
public final class StringVolleyRequest extends BaseRequestBuilder<StringVolleyRequest, String> {

    /**
     * Fields read below, such as url, label, params and the listeners, are not declared here and
     * come from the base class, which receives the builder.
     */
    public StringVolleyRequest(BaseRequestBuilder.BuilderBase<StringVolleyRequest, String> builder) {
        super(builder);
    }

    private void onError(final String appId, VolleyError error) {
		long startTime = System.currentTimeMillis();
        if (DebugFlags.isEnabled()) {
            // Debug details are assembled but not emitted.
            String details = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + label
                + StringDecoder.decode("") + StringDecoder.decode("") + url
                + StringDecoder.decode("") + StringDecoder.decode("") + (params != null ? params.toString() : "")
                + StringDecoder.decode("") + StringDecoder.decode("") + appId
                + StringDecoder.decode("") + StringDecoder.decode("") + (error != null ? error.getMessage() : "")
                + StringDecoder.decode("") + StringDecoder.decode("");
        }

        // With no error listener set, the error is dropped after the optional debug step.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1720183959981L) {
			System.out.println(elapsed + "");
		}
    }

    private void onSuccess(final String appId, String response) {
		long startTime = System.currentTimeMillis();
        if (DebugFlags.isEnabled()) {
            // Debug details are assembled but not emitted.
            String details = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + label
                + StringDecoder.decode("") + StringDecoder.decode("") + url
                + StringDecoder.decode("") + StringDecoder.decode("") + (params != null ? params.toString() : "")
                + StringDecoder.decode("") + StringDecoder.decode("") + appId
                + StringDecoder.decode("") + StringDecoder.decode("") + (response != null ? response : "")
                + StringDecoder.decode("") + StringDecoder.decode("");
        }

        // The same rule holds on success: a null successListener means the response is discarded.
        if (successListener != null) {
            successListener.onResponse(response);
        }

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1720183959981L) {
			System.out.println(elapsed + "");
		}
    }

    public static BaseRequestBuilder.BuilderBase<StringVolleyRequest, String> newBuilder(Context context) {
		long startTime = System.currentTimeMillis();
        // ParamsHelper supplies the queue on every call, and the Builder passes both it and the
        // context to the base builder.
        BaseRequestBuilder.BuilderBase<StringVolleyRequest, String> builder = new Builder(context, ParamsHelper.getRequestQueue(context));

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1720183959981L) {
			System.out.println(elapsed + "");
		}
        return builder;
    }

    @Override
    public Request<?> buildRequest(final String appId, JSONObject params) {
		long startTime = System.currentTimeMillis();
        // Both lambdas capture appId so the callbacks can put it into the debug details when
        // Volley reports the result.
        Response.Listener<String> responseCallback = response -> onSuccess(appId, response);
        Response.ErrorListener errorCallback = error -> onError(appId, error);
        // Always a GET to the inherited url, and StringRequest decodes the body into a String
        // before the success callback.
        StringRequest request = new StringRequest(StringRequest.Method.GET, url, responseCallback, errorCallback);

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1720183959981L) {
			System.out.println(elapsed + "");
		}
        return request;
    }

    public static class Builder extends BaseRequestBuilder.BuilderBase<StringVolleyRequest, String> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public StringVolleyRequest build() {
			long startTime = System.currentTimeMillis();
            // build only delegates to buildRequest, which does the validation.
            StringVolleyRequest request = buildRequest();

			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1720183959981L) {
				System.out.println(elapsed + "");
			}
            return request;
        }

        public StringVolleyRequest buildRequest() {
			long startTime = System.currentTimeMillis();
            // A null context is rejected before any request object exists, and the timing check
            // still runs before the throw.
            if (context == null) {
                IllegalArgumentException exception = new IllegalArgumentException(
                    StringDecoder.decode(""));

				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1720183959981L) {
					System.out.println(elapsed + "");
				}
                throw exception;
            }
            StringVolleyRequest request = new StringVolleyRequest(this);

			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1720183959981L) {
				System.out.println(elapsed + "");
			}
            return request;
        }
    }
}
