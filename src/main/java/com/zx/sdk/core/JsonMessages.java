/*
 * Builds a two-field JSON object holding the message and the numeric code, and returns its text.
 * If a put fails, the failure is logged and the partial object is still returned.
 */
package com.zx.sdk.core;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class JsonMessages {

    public static String buildJsonMessage(int code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), message);
            json.put(StringDecoder.decode(""), code);
        } catch (JSONException e) {
            Logger2.logWarn(e);
        }
        return json.toString();
    }
}
