/*
 * Hands out multi-process MMKV stores through one lazily created shared instance, optionally
 * encrypted and optionally seeded from matching SharedPreferences. getStore reads the public
 * fields app, cryptKey, encrypted and migrateFromPrefs on every call, so they must be set before
 * stores are requested. app must be non-null when migration is on. The default-store helpers all
 * go through getStore, so each call repeats the lookup and the migration step.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * {@link MMKV} 工具类
 */
public class KeyValueStore2 {
    public final static String DEFAULT_NAME = StringDecoder.decode("");

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile KeyValueStore2 instance;

    public Application app;
    public String cryptKey;
    public boolean migrateFromPrefs;
    public boolean encrypted;


    /**
     * 获取 {@link KeyValueStore2} 的实例
     *
     * @return 单例的{@link KeyValueStore2}
     */
    public static KeyValueStore2 getInstance() {
        if (instance == null) {
            synchronized (KeyValueStore2.class) {
                if (instance == null) {
                    instance = new KeyValueStore2();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 Store 实例。
     * <p>
     * name为空时，将返回默认 Store 实例
     *
     * @param name Store 名
     * @return 和 name 对应的 store 实例
     */
    public MMKV getStore(String name) {
        MMKV store;
        // Null or empty names select the default store, and the crypt key is passed only when
        // encrypted is true.
        if (TextUtils.isEmpty(name)) {
            store = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, encrypted ? cryptKey : null);
        } else {
            if (encrypted) {
                store = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE, cryptKey);
            } else {
                store = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
            }
        }
        // 将SharedPreferences中的值导入MMKV中
        if (migrateFromPrefs) {
            SharedPreferences preferences;
            if (TextUtils.isEmpty(name)) {
                preferences = PreferenceManager.getDefaultSharedPreferences(app);
            } else {
                preferences = app.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
            if (store != null) {
                store.importFromSharedPreferences(preferences);
                // Clearing after the import means later getStore calls import nothing again, so
                // newer MMKV values are not overwritten by stale ones. When store is null, the
                // preferences are left untouched.
                preferences.edit().clear().apply();
            }
        }
        return store;
    }

    /**
     * 获取默认 Store
     */
    public MMKV getDefaultStore() {
        return getStore(DEFAULT_NAME);
    }

    /**
     * ＠see {@link SharedPreferences#contains(String)}
     */
    public boolean contains2(String key) {
        return getDefaultStore().contains(key);
    }

    /**
     * ＠see {@link SharedPreferences#getLong(String, long)}
     */
    public long getLong2(String key, long defaultValue) {
        return getDefaultStore().getLong(key, defaultValue);
    }

    /**
     * ＠see {@link SharedPreferences.Editor#putLong(String, long)}
     */
    public void putLong2(String key, long value) {
        getDefaultStore().putLong(key, value);
    }

}
