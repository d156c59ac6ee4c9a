/*
 * Forwards either answer to a PermissionCallback and does nothing for both when the callback is
 * null.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.PermissionCallback;

public class PermissionResult {
    public final PermissionCallback callback;

    public PermissionResult(PermissionCallback callback) {
        this.callback = callback;
    }

    public void onAuthorized() {
        if (callback != null) {
            callback.onAuthorized();
        }
    }

    public void onUnauthorized() {
        if (callback != null) {
            callback.onUnauthorized();
        }
    }
}
