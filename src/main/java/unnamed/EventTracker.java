package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pages' event reports: an event with its properties. The reporting layer (EventTracker2) is
 * not in the build yet, so the event goes to the log.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    private static final String KEY_VALUE = "value";
    private static final String KEY_SOURCE = "source";

    private static String source = "";

    public static void initTracker(String event, String key, String value) {
        track(event, key, value);
    }

    public static void setSource(String pageSource) {
        source = pageSource;
    }

    public static void track(String event, String value) {
        track(event, KEY_VALUE, value);
    }

    public static void track(String event, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(KEY_SOURCE, source);
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, event + " " + properties);
    }

    public static void trackEvent(String event, String value) {
        track(event, value);
    }
}
