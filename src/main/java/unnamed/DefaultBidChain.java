/*
 * Adds nothing to DefaultWaterfallChain; only its type differs, and it passes the config straight
 * up.
 */
package unnamed;

/** A tier of a position's plain config in bidding mode. */
public class DefaultBidChain extends DefaultWaterfallChain {
    public DefaultBidChain(AdSlot2 config) {
        super(config);
    }
}
