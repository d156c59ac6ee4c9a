/*
 * A volatile flag set from outside and read anywhere, so a change written on one thread is seen by
 * readers on others; it reads false until first set.
 */
package unnamed;

/** Whether one of the app's pages is in the foreground, as the app's activity lifecycle helper sets it. */
public class ActivityUtils2 {
    private static volatile boolean foreground;

    public static void setForeground(boolean value) {
        foreground = value;
    }

    public static boolean isForeground() {
        return foreground;
    }
}
