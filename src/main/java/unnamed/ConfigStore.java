/*
 * Keeps the SDK's saved settings in two stores. A PreferenceStore holds the two hint switches, and
 * an MMKV store, opened through KeyValueStore on each call, holds the device id, its arrival time
 * and the update timestamp. getInstance builds one instance lazily, using double-checked locking
 * on a volatile field. update writes both switches and the timestamp together. initSdk writes the
 * id and stamps the current time, which finishReport later returns.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The SDK's saved settings: the stop-operation/logout hint switches (ActivityHintManager reads them back),
 * the server's device id and when it came, and how long a request waits for the device ids.
 */
public class ConfigStore {

    /** How long a request waits for the device ids, in ms. */
    public static final long ID_TIMEOUT = 3000L;

    private static volatile ConfigStore instance;

    private final PreferenceStore hintStore;

    public ConfigStore(Context context) {
        hintStore = new PreferenceStore(context, StringDecoder.decode(""));
    }

    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton never holds the Activity
                    // or other short-lived context passed in.
                    instance = new ConfigStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void update(boolean dialogOnStart, boolean queueEnabled, long timestamp) {
        hintStore.putBoolean(StringDecoder.decode(""), dialogOnStart);
        hintStore.putBoolean(StringDecoder.decode(""), queueEnabled);
        store().putLong(StringDecoder.decode(""), timestamp);
    }

    private static MMKV store() {
        // The store is reopened on each call; no MMKV handle is cached here.
        return KeyValueStore.open(StringDecoder.decode(""));
    }

    public static long getTimeout() {
        return ID_TIMEOUT;
    }

    /**
     * Returns the same ID_TIMEOUT as getTimeout.
     */
    public static long initStarted() {
        return ID_TIMEOUT;
    }

    /** The device id the server last gave. */
    public static String organization() {
        return store().getString(StringDecoder.decode(""), "");
    }

    public static void initSdk(String deviceId) {
        store().putString(StringDecoder.decode(""), deviceId);
        // The time is written right after the id, so the two change together.
        store().putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    /** When the server last gave a device id; 0 if never. */
    public static long finishReport() {
        return store().getLong(StringDecoder.decode(""), 0L);
    }
}
