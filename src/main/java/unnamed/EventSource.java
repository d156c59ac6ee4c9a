/*
 * Keeps a list of download listeners without duplicates, which can be iterated while listeners are
 * added.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A download manager's listener list (Config.getDownloadManager()). */
public class EventSource {

    /** Told of the download manager's events. */
    public interface Listener {
    }

    /**
     * A copy-on-write list, so a loop over it sees a fixed snapshot even if addListener runs
     * meanwhile.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        // Listeners are compared with equals, and adding the same one twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
