/*
 * Mutable holder for one load attempt's loader, configs, error and source index, shared by
 * reference; loaded is atomic so threads can read and set it without locks.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadState {
    public AdLoader loader;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public RangeLookup.Entry sourceConfig;
    public Catalog.Metrics error;
    public int sourceIndex;
    public final AtomicBoolean loaded = new AtomicBoolean(false);
}
