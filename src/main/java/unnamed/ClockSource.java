/*
 * Process-wide clock that gives wall-clock time, or, when useElapsedRealtime is set, a caller-set
 * offset plus the time since boot, which wall-clock changes do not move.
 */
package unnamed;

import android.os.SystemClock;

public class ClockSource {

    public static volatile ClockSource instance;

    public static ClockSource getInstance() {
        if (instance == null) {
            synchronized (ClockSource.class) {
                if (instance == null) {
                    instance = new ClockSource();
                }
            }
        }
        return instance;
    }

    public long offsetMillis;
    public boolean useElapsedRealtime;

    public synchronized long getTime() {
        if (!useElapsedRealtime) {
            return System.currentTimeMillis();
        }

        // Example: an offset of 1000 and an elapsedRealtime of 5000 give 6000.
        return offsetMillis + SystemClock.elapsedRealtime();
    }
}
