/*
 * Reads and writes device modes stored through SpUtils. isNewDevice records the first-check time
 * on its first call, and after that compares the elapsed time with a 24-hour window. isEligible
 * further requires that the one-time show has not been marked.
 */
package unnamed;

/**
 * The device's modes kept in the app's settings: tool mode (the tool tabs, the tool mine page),
 * the alternate tabs, a new device (its first day since the first check) and the one show a new
 * device gets on the main screen.
 */
public class DeviceChecker {
    public static final String keyToolMode = "device_tool_mode";
    public static final String keyAltMode = "device_alt_mode";
    public static final String keyFirstSeen = "device_first_seen";
    public static final String keyShown = "device_new_shown";
    public static final long newDevicePeriod = 24 * 60 * 60 * 1000L;

    public static boolean isToolEnabled() {
        // Tool mode defaults to on; alternate mode defaults to off.
        return SpUtils.getBoolean(keyToolMode, true);
    }

    public static boolean isAltEnabled() {
        return SpUtils.getBoolean(keyAltMode);
    }

    public static boolean isNewDevice() {
        long now = System.currentTimeMillis();
        long firstSeen = SpUtils.getLong(keyFirstSeen);
        // Zero means no time was recorded: this call stores now and counts the device as new.
        if (firstSeen == 0) {
            SpUtils.putLong(keyFirstSeen, now);
            return true;
        }
        // Example: first seen 10 hours ago gives 36,000,000 ms, which is below 86,400,000, so the
        // device is still new. A clock set backwards gives a negative difference, which also
        // counts as new.
        return now - firstSeen < newDevicePeriod;
    }

    public static boolean isEligible() {
        return isNewDevice() && !SpUtils.getBoolean(keyShown);
    }

    public static void markShown() {
        SpUtils.putBoolean(keyShown, true);
    }
}
