/*
 * Stand-in for the device-ID SDK's public permission callback (com.zx.sdk.api, served by no registry).
 */
package com.zx.sdk.api;

public interface PermissionCallback {
    void onAuthorized();

    void onUnauthorized();
}
