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
        return loadFinished ? extras.remove(requestId) : extras.get(requestId);
    }
}
