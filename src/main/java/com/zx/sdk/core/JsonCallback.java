/*
 * Subclasses handle a response text; createZxId wraps a scene and an id in a ZXID.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.ZXID;

public abstract class JsonCallback {

    public abstract void onResponse(String text);

    public ZXID createZxId(String scene, String id) {
        return new ZXID(scene, id);
    }
}
