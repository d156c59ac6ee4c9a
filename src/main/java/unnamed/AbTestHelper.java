/*
 * Holds one volatile debug flag, false until set, so a change made on any thread is seen by every
 * reader.
 */
package unnamed;

/** The debug switch: on, the test channel and test server settings are used. */
public class AbTestHelper {
    public static volatile boolean debug;

    public static boolean isEnabled() {
        return debug;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
