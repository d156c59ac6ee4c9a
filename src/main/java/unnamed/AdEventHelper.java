/*
 * Static methods with empty bodies: calling any of them has no effect, whatever the listener or
 * arguments, null included.
 */
package unnamed;

/**
 * The do-nothing defaults of a house splash listener's events (AdInteractionListener), which a listener
 * that has nothing to do on them hands its event to.
 */
public class AdEventHelper {
    public static void show(AdInteractionListener listener) {
    }

    public static void videoStart(AdInteractionListener listener) {
    }

    public static void videoComplete(AdInteractionListener listener) {
    }

    public static void error(AdInteractionListener listener, int code, String message) {
    }
}
