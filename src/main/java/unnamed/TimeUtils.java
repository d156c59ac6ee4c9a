/*
 * Keeps an offset between the server and device clocks, and compares times by calendar day. The
 * offset starts at 0, so currentTime equals the device clock until a positive server time arrives.
 */
package unnamed;

import java.util.Calendar;

/** Day checks for the daily counters, on the server's clock once a login has told it. */
public class TimeUtils {

    /** The server's time minus the device's, from the last login answer. */
    public static volatile long serverOffset;

    public static void saveTimeStamp(long serverTime) {
        // A zero or negative server time is ignored, and the previous offset stays in place.
        if (serverTime > 0) {
            // Example: if the server says 1,000,000 ms while the device reads 999,000 ms, the
            // offset is 1,000, which currentTime then adds.
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }

    public static long currentTime() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** Whether both times fall on the same day. */
    public static boolean isWithinPeriod(long now, long time) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time);
        // Uses the device's default time zone, so 23:59 and 00:01 on the next day count as
        // different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isWithin(long now, long time) {
        return isWithinPeriod(now, time);
    }

    /** Whether the last refresh was today already. */
    public static boolean isExpired(long last, long now) {
        // The arguments are swapped for the call, which has no effect because the day comparison
        // is symmetric.
        return isWithinPeriod(now, last);
    }
}
