/*
 * A child ad chain that also receives bid results. The config from each result adds loaders to the
 * chain, and latency values are appended to the inherited log. The config passed when the chain is
 * built is kept separately and never replaced.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain behind a position's bidders: its loaders come from the config the bids bring back (AdRequestController). */
public class WaterfallChain extends ChildAdChain implements BidResultReceiver {
    public final PositionConfigBean config;

    public WaterfallChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot);
        this.config = config;
    }

    @Override
    public void recordLatency(long millis) {
        log.append(millis);
    }

    @Override
    public void onBidResult(PositionConfigBean result) {
        appendLoaders(result);
    }
}
