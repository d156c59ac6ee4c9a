/*
 * Wraps one SharedPreferences file and a single editor taken from it when the helper is created.
 * Instances come from openPrefs, which getDefault and open both call in private mode. openPrefs
 * returns null when the context is null or opening throws, so callers must check. Reads fall back
 * to the given default when no preferences are set. Writes collect on the shared editor until
 * commit writes them at once, or apply hands the editor to DelayedRunner to commit later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public final class PrefsHelper {
    public SharedPreferences preferences;
    /**
     * Created once per helper, so every put call adds to this editor until it is committed.
     */
    public SharedPreferences.Editor editor;

    public PrefsHelper() {
    }


    public static PrefsHelper getDefault(Context context) {
        return openPrefs(context, StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static PrefsHelper open(Context context) {
        return openPrefs(context, StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static PrefsHelper openPrefs(Context context, String name, int mode) {
        if (context != null) {
            try {
                PrefsHelper pHelper = new PrefsHelper();
                pHelper.preferences = context.getSharedPreferences(name, mode);
                pHelper.editor = pHelper.preferences.edit();
                return pHelper;
            } catch (Exception ignore) {

            }
        }
        return null;
    }

    public static void commitInBackground(final SharedPreferences.Editor editor) {
        // The commit runs inside the Runnable posted to DelayedRunner, so its timing and thread
        // depend on DelayedRunner.
        DelayedRunner.post(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null) return preferences.getBoolean(key, defaultValue);
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        if (preferences != null) return preferences.getInt(key, defaultValue);
        return defaultValue;
    }

    public void apply() {
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public String getString(String key, String defaultValue) {
        if (preferences != null) return preferences.getString(key, defaultValue);
        return defaultValue;
    }

    public boolean commit() {
        // Returns the editor's commit result, or false when no editor exists.
        if (editor != null) return editor.commit();
        return false;
    }
}
