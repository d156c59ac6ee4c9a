/*
 * Holds request keys in a LinkedHashSet, so a repeated put is ignored, iteration keeps
 * first-insertion order, and clear empties it.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The keys of the permission requests PermissionHelper3 has open. */
public class RequestCache {
    public final Set<String> keys = new LinkedHashSet<>();

    public void put(String key) {
        keys.add(key);
    }

    public void clear() {
        keys.clear();
    }
}
