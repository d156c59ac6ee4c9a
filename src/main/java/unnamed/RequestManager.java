/*
 * Holds one shared instance, created lazily from the application context, and passes requests to a
 * listener as ApiResponse objects. The methods time themselves with the system clock and print the
 * elapsed time only when it passes a fixed threshold. sendRequest reports a failure response with
 * code -1 in every path that reaches the listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

/**
 * ApiRequest3 manager
 */
public class RequestManager {

    public static RequestManager instance;
    public final NetworkClient client;
    /**
     * Set to false by the constructor and not changed by the code of this class; sendRequest
     * depends on it.
     */
    public boolean initialized;

    public RequestManager(Context context) {
        client = new NetworkClient(context);
        initialized = false;
    }

    public static RequestManager getInstance() {
        long start = System.currentTimeMillis();
        
        // Creates the instance on first call; later calls return the same object.
        if (instance == null) {
            instance = new RequestManager(AppContext.get());
        }
        RequestManager requestManager = instance;
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed time is printed only when it exceeds this fixed threshold.
        if (elapsed > 1720183960008L) {
            System.out.println(elapsed + "");
        }
        return requestManager;
    }

    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean result = initialized;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183960008L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void sendRequest(ApiRequest3 request, final Response.Listener<ApiResponse> responseListener) {
        long start = System.currentTimeMillis();
        // A null request gets a failure response with code -1 when a listener is given, and no
        // exception.
        if (request == null) {
            if (responseListener != null) {
                ApiResponse response = new ApiResponse();
                response.setCode(-1);
                response.setMessage(StringDecoder.decode(""));
                response.setSuccess(false);
                responseListener.onResponse(response);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183960008L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!initialized) {
            // Throwing null raises a NullPointerException when the manager is not initialized.
            throw null;
        }
        // The response is built without using the client; responseListener must be non-null on
        // this path.
        ApiResponse response = new ApiResponse();
        response.setCode(-1);
        response.setMessage(StringDecoder.decode(""));
        response.setSuccess(false);
        responseListener.onResponse(response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183960008L) {
            System.out.println(elapsed + "");
        }
        return;
    }

}
