/*
 * A single yes-or-no test per config item; true drops the item from the chain.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Leaves config items out of a position's chain (AdLoadHelper). */
public interface AdFilter {
    boolean isExcluded(PositionConfigBean.PositionConfigItem item);
}
