/*
 * Stand-in for the device-ID SDK's public ID value (com.zx.sdk.api, served by no registry).
 */
package com.zx.sdk.api;

public class ZXID {
    public final String scene;
    public final String value;

    public ZXID(String scene, String value) {
        this.scene = scene;
        this.value = value;
    }
}
