/*
 * One static method per ProgressCallback event. Each takes the callback first and the event's
 * value second, so an override can still call them with this.
 */
package unnamed;

/** The default bodies of a ProgressCallback's events, for overrides that keep them: none does anything. */
public class ProgressCallbackDefaults {
    public static void onStateChanged(ProgressCallback callback, int state) {
    }

    public static void onProgressUpdated(ProgressCallback callback, int progress) {
    }

    public static void onFinished(ProgressCallback callback, int code) {
    }

    public static void onResultReady(ProgressCallback callback, AdError result) {
    }
}
