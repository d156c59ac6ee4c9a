/*
 * hit is derived once from the config in the constructor: null gives false and any config gives
 * true, so getConfig is non-null exactly when hit is true.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** A position's config looked up in a cache: hit tells whether one was there. */
public class CachedConfigResult {

    public final boolean hit;
    private final PositionConfigBean config;

    public CachedConfigResult(PositionConfigBean config) {
        this.hit = config != null;
        this.config = config;
    }

    public PositionConfigBean getConfig() {
        return config;
    }
}
