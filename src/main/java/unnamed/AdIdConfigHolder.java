/*
 * Holds one process-wide map from upper-cased platform name to its AdSourceIDConfig, filled from
 * AdConfigCache. load fills the map only while it is empty; reload always replaces it. The field
 * is volatile and is swapped as a whole, so readers see either the old map or the new one.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** The ad networks' ids per platform, as the remote strategy last saved them (AdConfigCache). */
public class AdIdConfigHolder {

    private static final AdIdConfigHolder instance = new AdIdConfigHolder();

    private volatile Map<String, AdSourceIDConfig> sourceIdMap = new HashMap<>();

    public static AdIdConfigHolder getInstance() {
        return instance;
    }

    public static void load() {
        if (instance.sourceIdMap.isEmpty()) {
            reload();
        }
    }

    public static void reload() {
        instance.sourceIdMap = AdConfigCache.loadAdSourceConfigs();
    }

    public AdSourceIDConfig get(String platform) {
        // Upper-cases the name before the lookup, so callers may pass any case; a null platform
        // returns null.
        return platform == null ? null : sourceIdMap.get(platform.toUpperCase());
    }

    public Map<String, AdSourceIDConfig> getSourceIdMap() {
        return sourceIdMap;
    }
}
