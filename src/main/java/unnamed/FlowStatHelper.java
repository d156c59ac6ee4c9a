/*
 * Keeps a running count of notification shows in SpUtils storage.
 */
package unnamed;

/** Counts the opens of the data-usage ("flow") notification. */
public class FlowStatHelper {

    private static final String KEY_SHOW_COUNT = "flow_notify_show_count";

    /**
     * Reads the stored count, 0 when absent, and writes it back one higher: the first call stores
     * 1, the fifth stores 5.
     */
    public static void show() {
        SpUtils.putInt(KEY_SHOW_COUNT, SpUtils.getInt(KEY_SHOW_COUNT, 0) + 1);
    }
}
