/*
 * Behaves exactly as AutoWaterfallChain; only its type marks the bidding mode.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of an auto strategy position in bidding mode. */
public class AutoBidChain extends AutoWaterfallChain {
    public AutoBidChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot, config);
    }
}
