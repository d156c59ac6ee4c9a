/*
 * Delivers one batch JSON response to every waiting ZXIDListener, grouped by scene. Each scene is
 * removed from the map once its listeners have been called.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.ZXIDListener;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class IdCallbackDispatcher extends JsonCallback {
    /**
     * Maps a scene to its waiting listeners. The map is concurrent, but each LinkedList value is a
     * plain list.
     */
    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onResponse(String text) {
        try {
            JSONObject batchResult = new JSONObject(text);
            final String code = StringDecoder.decode("");
            // A missing code field throws JSONException, which sends every registered scene down
            // the failure path.
            int ret = batchResult.getInt(code);
            String msg = batchResult.optString(StringDecoder.decode(""));
            for (String scene : ((AbstractMap<String, LinkedList<ZXIDListener>>) listeners).keySet()) {
                LinkedList<ZXIDListener> items = listeners.get(scene);
                for (ZXIDListener callback : items) {
                    if (ret == 0) {
                        // The id is read once per callback. If it is missing, the first callback
                        // of the scene throws before any success is delivered, so the catch fails
                        // this scene and every later one.
                        callback.onSuccess(createZxId(scene, batchResult.getString(StringDecoder.decode(""))));
                    } else {
                        callback.onFailed(ret, msg);
                    }
                }
                // Removing after delivery means each registration is answered exactly once.
                listeners.remove(scene);
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
            for (String scene : listeners.keySet()) {
                // Each remaining scene is removed and all its listeners get code 10000 with the
                // parse error's message.
                for (ZXIDListener callback : listeners.remove(scene)) {
                    callback.onFailed(10000, ex.getMessage());
                }
            }
        }
    }
}
