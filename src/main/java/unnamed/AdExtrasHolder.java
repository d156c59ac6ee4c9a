/*
 * A synchronized singleton map from request id to a small string map: report writes a fresh map
 * for the id, and getExtras reads it, removing it once the load has finished.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

/** The extras a network's request carries, kept per request id. */
public class AdExtrasHolder {
    private static final AdExtrasHolder INSTANCE = new AdExtrasHolder();

    private final Map<String, ArrayMap<String, String>> extras = new HashMap<>();

    public static AdExtrasHolder getInstance() {
        return INSTANCE;
    }

    /** Null when the request has none; a finished load's extras are handed out once. */
    public synchronized ArrayMap<String, String> getExtras(String requestId, boolean loadFinished) {
        // Example: after report for id "r1", getExtras("r1", false) returns the map and keeps it,
        // while getExtras("r1", true) returns it and any later call gets null.
        return loadFinished ? extras.remove(requestId) : extras.get(requestId);
    }

    /** Keeps what a chain took of a loader's load as the extras of its request. */
    public synchronized void report(boolean loadFinished, String positionId, String placementId, String requestId,
                                    String sourceName, int state, long cost, int showCount, boolean shown, long time) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), positionId);
        map.put(StringDecoder.decode(""), placementId);
        map.put(StringDecoder.decode(""), sourceName);
        map.put(StringDecoder.decode(""), String.valueOf(state));
        map.put(StringDecoder.decode(""), String.valueOf(cost));
        map.put(StringDecoder.decode(""), String.valueOf(showCount));
        map.put(StringDecoder.decode(""), String.valueOf(time));
        // A later report for the same request id replaces the earlier map rather than merging with
        // it.
        extras.put(requestId, map);
    }
}
