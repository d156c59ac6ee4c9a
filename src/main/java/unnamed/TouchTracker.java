/*
 * A container for an empty nested TouchEvent type that has no members.
 */
package unnamed;

/** Holds the touch event type that TouchFilter checks. */
public class TouchTracker {

    public static class TouchEvent {
    }
}
