package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ad config a chain waits for: it answers true once a config with its show stats is stored. */
public class ConfigSource2 {
    private static final ConfigSource2 INSTANCE = new ConfigSource2();
    private final List<TimedResult<Boolean>> waiting = new CopyOnWriteArrayList<>();

    public static ConfigSource2 current() {
        return INSTANCE;
    }

    /** Answers at once when a config is stored; else the fetch's config or the wait's end answers. */
    public void load(TimedResult<Boolean> result) {
        if (AdConfigCache.hasStoredShowStats()) {
            result.onResult(Boolean.TRUE);
        }
    }

    /** Asks the server for the config; the result is answered when the fetched config is stored. */
    public void fetch(TimedResult<Boolean> result) {
        waiting.add(result);
        AdConfigManager2.getInstance().fetchRemoteConfig();
    }

    /** The fetched config is stored: each chain waiting for it is answered. */
    public void onConfigStored() {
        for (TimedResult<Boolean> result : waiting) {
            waiting.remove(result);
            result.onResult(Boolean.TRUE);
        }
    }
}
