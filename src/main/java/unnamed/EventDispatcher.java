/*
 * Appends reports to a shared copy-on-write list, so readers can iterate over it while reports are
 * added, without locking.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stats SDK's ad events, kept in the order they came until its upload takes them. */
public class EventDispatcher {

    public static final List<AdReport> EVENTS = new CopyOnWriteArrayList<>();

    public static void dispatch(AdReport report) {
        EVENTS.add(report);
    }
}
