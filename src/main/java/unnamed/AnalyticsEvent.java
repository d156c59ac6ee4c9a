/*
 * Carries one step of a collector request through the event bus as a number.
 */
package unnamed;

/** A collector request's step on the event bus: 1 sent, 2 answered, 3 failed. */
public class AnalyticsEvent {
    public final int type;

    public AnalyticsEvent(int type) {
        this.type = type;
    }
}
