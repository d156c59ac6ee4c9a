/*
 * Adds nothing to AdWaterfall; it only passes its slot to the parent constructor.
 */
package unnamed;

/** The dispatcher of a position's bidding items: the waterfall dispatcher's show, for the bidders (AdLoadHelper). */
public class AdShowController extends AdWaterfall {
    public AdShowController(AdSlot2 adSlot) {
        super(adSlot);
    }
}
