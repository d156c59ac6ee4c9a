/*
 * Stand-in for the device-ID SDK's public ID listener (com.zx.sdk.api, served by no registry).
 */
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(ZXID id);

    void onFailed(int code, String msg);
}
