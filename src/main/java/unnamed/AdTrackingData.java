/*
 * Holds one config in a final field; the reference cannot change, though the config object itself
 * may.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** What a pool load is for: the pool position's config, which its handler loads by (XYAdHandler.loadAd). */
public class AdTrackingData {
    public final PositionConfigBean config;

    public AdTrackingData(PositionConfigBean config) {
        this.config = config;
    }
}
