/*
 * Carries a server error code and message as a Volley error; both are set after construction
 * through the setters.
 */
package com.cyridor.yun.common.base.net;

import com.android.volley.VolleyError;

/** A server answer whose result code is not the request's success code. */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the field set by setMessage, not any message the superclass holds; it is null until
     * set.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
