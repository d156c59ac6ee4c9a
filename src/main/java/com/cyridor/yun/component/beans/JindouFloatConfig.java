/*
 * Wraps the given JSONObject in a final field, storing the reference without parsing or copying
 * it.
 */
package com.cyridor.yun.component.beans;

import org.json.JSONObject;

/** The floating coin config the server sends after a video ad starts. */
public class JindouFloatConfig {
    public final JSONObject json;

    public JindouFloatConfig(JSONObject json) {
        this.json = json;
    }
}
