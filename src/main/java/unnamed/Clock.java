/*
 * Gives the current wall-clock time in milliseconds since the Unix epoch.
 */
package unnamed;

public final class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
