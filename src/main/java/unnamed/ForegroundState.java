/*
 * Holds one app-wide foreground flag that any thread may set.
 */
package unnamed;

/** Whether a page of the app has come to the front since it started, as the activity lifecycle helper sets it. */
public class ForegroundState {
    /**
     * Volatile, so a value set on one thread is seen by reads on any other.
     */
    private static volatile boolean foreground;

    public static void setForeground(boolean value) {
        foreground = value;
    }
}
