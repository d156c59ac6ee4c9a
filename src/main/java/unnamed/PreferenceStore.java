/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each getter reads the
 * whole map with getAll and checks the stored type. A missing or mismatched key therefore falls
 * back to 0, false, an empty string or the given default, instead of throwing ClassCastException.
 * Writes use apply, so they change memory at once and reach disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file; a key read as another type than stored gives the default. */
public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        Object value = prefs.getAll().get(key);
        // A key saved with putLong reads as 0 here, because a Long is not an Integer.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : "";
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean hasKey(String key) {
        // True for a key of any type, even one that the typed getters would report as the default.
        return prefs.contains(key);
    }

    public long getLong(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
