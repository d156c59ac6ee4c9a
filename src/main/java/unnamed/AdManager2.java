/*
 * A singleton map from key to event listener. register replaces an earlier listener under the same
 * key, and getListener returns null for a null key instead of passing it to ConcurrentHashMap,
 * which rejects null keys.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The listeners of the house ads being shown, by key, for the views and pages that show them. */
public class AdManager2 {
    private static final AdManager2 INSTANCE = new AdManager2();

    private final Map<String, AdEventListener2> listeners = new ConcurrentHashMap<>();

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    public void register(String key, AdEventListener2 listener) {
        listeners.put(key, listener);
    }

    public Object getListener(String key) {
        return key == null ? null : listeners.get(key);
    }
}
