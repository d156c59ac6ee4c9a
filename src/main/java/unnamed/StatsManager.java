/*
 * One process-wide instance, built when the class loads, records slot IDs in the order they are
 * acted on, and keeps the most recent one in a separate field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ad slots acted on in this run, and the last of them. */
public class StatsManager {

    private static final StatsManager INSTANCE = new StatsManager();

    public final List<String> actions = new ArrayList<>();
    public String lastAction;

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addAction(String slotId) {
        // Duplicates are kept in order. This does not touch lastAction, so a caller sets that on
        // its own.
        actions.add(slotId);
    }

    public synchronized void setLastAction(String slotId) {
        lastAction = slotId;
    }
}
