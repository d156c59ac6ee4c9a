/*
 * Passes its AdSlot2 config to ChildAdChain unchanged and adds no behavior of its own.
 */
package unnamed;

/** A tier of a position's plain config: AdLoadHelper appends its loaders. */
public class DefaultWaterfallChain extends ChildAdChain {
    public DefaultWaterfallChain(AdSlot2 config) {
        super(config);
    }
}
