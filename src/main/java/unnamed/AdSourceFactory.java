package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The ad network adapters (AdSlot3) by platform, as each network registers its own. */
public class AdSourceFactory {
    private static final Map<String, AdSlot3> SOURCES = new HashMap<>();

    public static synchronized void register(AdSlot3 source) {
        SOURCES.put(source.getSourceType(), source);
    }

    /** Null when no network of this platform is registered. */
    public static synchronized AdSlot3 create(String platform) {
        return SOURCES.get(platform);
    }
}
