/*
 * Keeps the position config so that loaders are built lazily: the first onFilterSources call on an
 * empty chain appends them, then the parent's filtering runs.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of an auto strategy position: it makes its loaders from the config when it starts, after the strategy's ranges (ExpressAdView). */
public class AutoWaterfallChain extends ChildAdChain {
    public final PositionConfigBean config;

    public AutoWaterfallChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot);
        this.config = config;
    }

    @Override
    public void onFilterSources() {
        // A non-null head means loaders are already in the chain, so repeated calls do not append
        // the config's items twice.
        if (head == null) {
            appendLoaders(config);
        }
        super.onFilterSources();
    }
}
