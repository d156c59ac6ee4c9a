/*
 * Holds the code and message of a failed in-app purchase call, and builds one from a Volley error.
 */
package unnamed;

import com.android.volley.VolleyError;

/** An in-app purchase call's error: its code and message. */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A failed request: its HTTP status (-1 with no answer) and the error's message. */
    public static ApiError fromVolleyError(VolleyError error) {
        // A missing networkResponse means the request got no HTTP answer, for example a timeout,
        // so the code is -1 rather than a status.
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        // The message is whatever Volley recorded and may be null.
        return new ApiError(code, error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
