/*
 * The event type is fixed at construction, while chain and price are public fields set afterwards.
 */
package unnamed;

/** What a chain tells its observers (the dispatcher): its kind, the chain and its floor price. */
public class AdEvent {
    public final String eventType;
    public AdChainLoader chain;
    public double price;

    public AdEvent(String eventType) {
        this.eventType = eventType;
    }
}
