/*
 * Stand-in for the device-ID SDK's public SAID callback (com.zx.sdk.api, served by no registry).
 */
package com.zx.sdk.api;

public interface SAIDCallback {
    void onFailed(int code, String msg);
}
