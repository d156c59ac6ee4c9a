/*
 * A shared instance that decides from ConfigBean whether saved configs are used and wraps the
 * lookups in CachedConfigResult.
 */
package unnamed;

/**
 * The preset strategy: when the server turns it on (ConfigBean.presetStrategyTimeout), a position's saved config
 * is used at once and a request goes out only for a position with none, on that timeout.
 */
public class AdConfigLoader {

    private static final AdConfigLoader instance = new AdConfigLoader();

    public static AdConfigLoader getInstance() {
        return instance;
    }

    public boolean isEnabled(String positionId) {
        ConfigBean config = AdConfigCache.loadStatsBatchSafe();
        // A missing ConfigBean or a timeout of 0 or less leaves the strategy off.
        return config != null && config.presetStrategyTimeout > 0;
    }

    public CachedConfigResult loadConfigResult(String positionId, String sourceKey) {
        // When off, the result wraps null rather than the stored config, so callers test its
        // content, not the result itself.
        return new CachedConfigResult(isEnabled(positionId) ? AdConfigCache.loadPositionConfigFromStore(positionId) : null);
    }

    /** The config this run last got for the position. */
    public CachedConfigResult loadCachedConfig(String positionId, int type) {
        return new CachedConfigResult(AdConfigCache.positionConfigCache.get(positionId));
    }
}
