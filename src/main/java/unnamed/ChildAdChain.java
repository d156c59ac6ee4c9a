package unnamed;

/** A chain that follows another in a position's chain list and takes its bidding range from it. */
public abstract class ChildAdChain extends AbstractAdChain {
    public RangeLookup.Entry bestEntry;

    public ChildAdChain(AdSlot2 config) {
        super(config);
    }
}
