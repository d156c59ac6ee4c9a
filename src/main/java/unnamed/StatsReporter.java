/*
 * Wraps one statistic, a boolean or a long, in a JSON object under the key "value". It hands that
 * object, with the event name, to AppInitializer.reportNamedEvent, and both public methods take
 * this same path.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the device-ID statistics (cache hits, the time the ID took) as named events. */
public class StatsReporter {

    public static void organization(String event, boolean hit) {
        report(event, hit);
    }

    public static void placeholder(String event, long duration) {
        report(event, duration);
    }

    private static void report(String event, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (JSONException e) {
            // If the put fails, the event is still reported, with empty properties.
            e.printStackTrace();
        }
        AppInitializer.reportNamedEvent(event, properties);
    }
}
