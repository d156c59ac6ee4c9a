/*
 * An AdChainLoader whose showing and availability both depend on getPreferredLoader, so a chain
 * with no ready loader silently shows nothing. appendLoaders turns each item of a position config
 * into a loader with the chain's shared settings, tags it with the config and appends it.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A chain that follows another in a position's chain list and takes its bidding range from it. */
public abstract class ChildAdChain extends AdChainLoader {
    public RangeLookup.Entry bestEntry;

    public ChildAdChain(AdSlot2 config) {
        super(config);
    }

    /** Shows the chain's best ready ad. */
    @Override
    public void loadInActivity(Activity activity, int sourceType) {
        AdLoader loader = getPreferredLoader();
        if (loader != null) {
            loader.show(activity, sourceType);
        }
    }

    @Override
    public boolean hasSource() {
        return getPreferredLoader() != null;
    }

    /** Makes and appends the loaders of the config's items, the ones their network has. */
    public void appendLoaders(PositionConfigBean config) {
        // Without a source, the request is null and the chain's own timeoutMillis is used; with a
        // source, both come from it.
        XYAdRequest request = source == null ? null : source.getRequest();
        long timeout = source == null ? timeoutMillis : source.getTimeout();
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            AdLoader loader = AdLoadHelper.createLoaderForItem(slotId, context, item, listener, policy, request,
                    timeout, adType, handler, priority);
            // An item whose network cannot make a loader gives null and is skipped, so the chain
            // can end up shorter than the config's item list, or even empty.
            if (loader != null) {
                loader.setConfigBean(config);
                appendLoader(loader);
            }
        }
    }
}
