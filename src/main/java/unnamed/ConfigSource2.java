/*
 * A singleton that settles a boolean wait on the ad config. load answers true at once, and only
 * when AdConfigCache reports stored show stats; otherwise it leaves the result unanswered. fetch
 * starts the remote fetch and never answers the result itself.
 */
package unnamed;

/** The ad config a chain waits for: it answers true once a config with its show stats is stored. */
public class ConfigSource2 {
    private static final ConfigSource2 INSTANCE = new ConfigSource2();

    public static ConfigSource2 current() {
        return INSTANCE;
    }

    /** Answers at once when a config is stored; else the fetch's config or the wait's end answers. */
    public void load(TimedResult<Boolean> result) {
        if (AdConfigCache.hasStoredShowStats()) {
            result.onResult(Boolean.TRUE);
        }
    }

    /** Asks the server for the config. */
    public void fetch(TimedResult<Boolean> result) {
        AdConfigManager2.getInstance().fetchRemoteConfig();
    }
}
