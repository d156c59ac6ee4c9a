/*
 * Behaves the same as WaterfallChain; only its type marks the bidding mode.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain behind a position's bidders in bidding mode. */
public class BidChain extends WaterfallChain {
    public BidChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot, config);
    }
}
