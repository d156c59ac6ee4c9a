/*
 * Two thin forwards. One returns the device id from DeviceInfoUtils; the other turns the short
 * device info from DeviceInfoParams into text with toString.
 */
package unnamed;

import android.content.Context;

/** The device parameters requests carry. */
public class ParamEncoder {

    public static String getDeviceId(Context context) {
        return DeviceInfoUtils.getDeviceId(context);
    }

    /** The short device information as JSON text. */
    public static String encode(Context context) {
        return DeviceInfoParams.buildShortDeviceInfo(context).toString();
    }
}
