/*
 * A synchronized singleton record of shown ads. recordExposure stores a copy of the tags under the
 * key and remembers that key as the latest. Later reports ask by key whether an ad showed or
 * whether it carries a given tag. A second exposure under the same key replaces its tags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reward loaders' exposure record: each shown ad's key with its tags, read back by its
 * show, click and close reports.
 */
public class AdManager4 {
    private static final AdManager4 INSTANCE = new AdManager4();

    private final Map<String, List<String>> exposures = new HashMap<>();
    /**
     * The empty string until the first exposure.
     */
    private String lastKey = "";

    public static AdManager4 getInstance() {
        return INSTANCE;
    }

    /** An ad is about to show under this key with these tags. */
    public synchronized void recordExposure(String key, ArrayList<String> tags) {
        // A copy, so later changes to the caller's list leave the record as it was.
        exposures.put(key, new ArrayList<>(tags));
        lastKey = key;
    }

    /** Whether an ad showed under this key. */
    public synchronized boolean isTagEnabled(String key) {
        return exposures.containsKey(key);
    }

    /** Whether the ad shown under this key carries this tag. */
    public synchronized boolean isAllowed(String key, String tag) {
        List<String> tags = exposures.get(key);
        return tags != null && tags.contains(tag);
    }

    /** The key of the last shown ad. */
    public synchronized String getBidKey() {
        return lastKey;
    }
}
