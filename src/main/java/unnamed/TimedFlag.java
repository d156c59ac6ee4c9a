/*
 * Wraps an immutable boolean; isEnabled reads it between two clock reads, prints the elapsed
 * milliseconds only above a fixed constant, and returns the flag unchanged.
 */
package unnamed;

public class TimedFlag {

    public final boolean enabled;

    public TimedFlag(boolean enabled) {
        this.enabled = enabled;
    }


    public boolean isEnabled() {

        long t1 = System.currentTimeMillis();
        boolean result = this.enabled;

        long t2 = System.currentTimeMillis();
        long took = t2 - t1;
        if (took > 1720183958840L) {
            System.out.println(took + "ms)");
        }
        return result;

    }
}
