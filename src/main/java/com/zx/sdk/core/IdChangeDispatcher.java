/*
 * Notifies every registered ZXIDChangedListener with a freshly built id when the response code is
 * 0. Each scene is removed after processing, so a nonzero code clears every scene without calling
 * anyone.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class IdChangeDispatcher extends JsonCallback {
    public final ConcurrentHashMap<String, LinkedList<ZXIDChangedListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onResponse(String text) {
        try {
            JSONObject batchResult = new JSONObject(text);
            final String code = StringDecoder.decode("");
            int ret = batchResult.getInt(code);
            for (String scene : ((AbstractMap<String, LinkedList<ZXIDChangedListener>>) listeners).keySet()) {
                LinkedList<ZXIDChangedListener> items = listeners.get(scene);
                for (ZXIDChangedListener callback: items) {
                    if (ret == 0) {
                        // A missing id field throws here, leaving this scene and all later ones
                        // registered, because the catch only prints the trace.
                        callback.onChange(createZxId(scene, batchResult.getString(StringDecoder.decode(""))));
                    }
                }
                listeners.remove(scene);
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
        }
    }
}
