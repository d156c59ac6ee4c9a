package com.blizzard.tool.network.volley;

import com.android.volley.VolleyError;

/** Stands in for the private network library's server error (served by no registry): the answer's codes and message. */
public class CommonServerError extends VolleyError {
    public int code;
    public int errorCode;
    public String toastMsg;

    public CommonServerError(String message) {
        super(message);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
