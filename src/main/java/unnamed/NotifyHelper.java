/*
 * Both methods pass their two arguments unchanged to AnalyticsTracker.trackEvent; they differ only
 * in which event callers name.
 */
package unnamed;

/** Tracks what happens to the app's notifications: shown or opened, and closed. */
public class NotifyHelper {

    public static void show(String eventName, String value) {
        AnalyticsTracker.trackEvent(eventName, value);
    }

    public static void report(String eventName, String pushId) {
        AnalyticsTracker.trackEvent(eventName, pushId);
    }
}
