/*
 * Keeps string values by integer index in a concurrent in-memory map, falls back to private shared
 * preferences on a miss, and can write through to them, keyed by the index's decimal text. The
 * preferences are reachable only once AppConfig.appContext is set; before that, reads see only
 * memory and writes stay in memory.
 */
package com.zx.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringDecoder;

// The SDK's values by index, kept in preferences once the app context is known.
public class SecureStore {
    public final ConcurrentHashMap<Integer, String> values = new ConcurrentHashMap<>();

    public String loadCounter() {
        return getValue(24);
    }

    public String loadQuality() {
        return getValue(25);
    }

    public String loadRate() {
        return getValue(26);
    }

    public String getValue(int index) {
        String value = values.get(index);
        SharedPreferences prefs = prefs();
        // The memory copy wins; preferences are read only on a miss, e.g. index 24 not yet put
        // during this run.
        if (value == null && prefs != null) {
            value = prefs.getString(String.valueOf(index), null);
        }
        return value;
    }

    public void putValue(int index, String value, boolean persist) {
        values.put(index, value);
        SharedPreferences prefs = prefs();
        if (persist && prefs != null) {
            prefs.edit().putString(String.valueOf(index), value).apply();
        }
    }

    private SharedPreferences prefs() {
        Context context = AppConfig.appContext;
        return context == null ? null : context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }
}
