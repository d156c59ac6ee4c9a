/*
 * lastLoadTime is a volatile field that anyone can set. load answers its callback at once, on the
 * calling thread, with the device id.
 */
package unnamed;

/** The ad switch's answer time, and the device id its requests carry. */
public class AdTimeUtil {

    public static volatile long lastLoadTime;

    public static void recordLoadTime(long time) {
        lastLoadTime = time;
    }

    public static void load(DeviceIdProvider.ResultCallback callback) {
        callback.onResult(IdentityHelper.getDeviceId(AppInitializer.getAppContext()));
    }
}
