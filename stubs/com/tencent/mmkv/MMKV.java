/*
 * Stand-in for Tencent MMKV (its native store can't load on the JVM): one in-memory map per id,
 * with the members the app calls.
 */
package com.tencent.mmkv;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> STORES = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    /**
     * The mode is ignored and each store lives only in this process's memory, so
     * MULTI_PROCESS_MODE shares nothing across processes, unlike MMKV.
     */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        MMKV store = STORES.get(mmapID);
        if (store == null) {
            store = new MMKV();
            STORES.put(mmapID, store);
        }
        return store;
    }

    /**
     * The cryptKey is ignored here, so nothing is encrypted, unlike MMKV, which encrypts a store
     * opened with a key.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return mmkvWithID(mmapID, mode);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode);
    }

    public synchronized boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public long decodeLong(String key) {
        return getLong(key, 0L);
    }

    public synchronized MMKV remove(String key) {
        values.remove(key);
        return this;
    }

    public synchronized int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        values.putAll(all);
        return all.size();
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public synchronized MMKV putLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    public synchronized int getInt(String key, int defValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public synchronized boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    public synchronized String getString(String key, String defValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public synchronized MMKV putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String decodeString(String key, String defValue) {
        return getString(key, defValue);
    }

    public boolean encode(String key, String value) {
        putString(key, value);
        return true;
    }

    public long decodeLong(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public synchronized void clearAll() {
        values.clear();
    }
}
