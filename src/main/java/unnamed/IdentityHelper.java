/*
 * Gives analytics the same device ID as DeviceInfoUtils.getDeviceId.
 */
package unnamed;

import android.content.Context;

/** The device ID analytics report. */
public class IdentityHelper {

    public static String getDeviceId(Context context) {
        return DeviceInfoUtils.getDeviceId(context);
    }
}
