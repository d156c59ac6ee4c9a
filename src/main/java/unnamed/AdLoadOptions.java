/*
 * An item is dropped when AdSourceFactory.create returns null for its platform name; every other
 * item is kept.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The debug build's filter: it leaves out the items whose network is not in the app. */
public class AdLoadOptions implements AdFilter {
    @Override
    public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
        return AdSourceFactory.create(item.getAdPlatform()) == null;
    }
}
