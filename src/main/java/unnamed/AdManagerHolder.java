/*
 * A synchronized set of held-ad markers, each the network key joined directly to the ad key with
 * no separator. handleEvent adds a marker whatever the event type, hasCache checks for one,
 * getAdCount counts them and reload empties the set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The ads the networks report as held, by network and ad key (AdPreloadManager.handleAdEvent); reload forgets them. */
public class AdManagerHolder {
    private static final AdManagerHolder INSTANCE = new AdManagerHolder();

    private final Set<String> held = new HashSet<>();

    public static AdManagerHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void handleEvent(String eventType, String adKey, String sourceKey) {
        // The network key comes first, matching the order hasCache builds.
        held.add(sourceKey + adKey);
    }

    public synchronized boolean hasCache(String sourceKey, String adKey) {
        return held.contains(sourceKey + adKey);
    }

    public synchronized int getAdCount() {
        return held.size();
    }

    public synchronized void reload() {
        held.clear();
    }
}
