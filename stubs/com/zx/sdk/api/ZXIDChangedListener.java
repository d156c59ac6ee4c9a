/*
 * Stand-in for the device-ID SDK's public ID-change listener (com.zx.sdk.api, served by no registry).
 */
package com.zx.sdk.api;

public interface ZXIDChangedListener {
    void onChange(ZXID id);
}
