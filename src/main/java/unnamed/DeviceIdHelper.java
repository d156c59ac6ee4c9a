/*
 * Gathers device identifiers. The device id and the channel come from DeviceInfoUtils and
 * ChannelHelper, while the IMSI and the Wi-Fi MAC are read directly. Both direct reads turn a null
 * result or any exception, such as a denied permission, into "", so neither one ever returns null.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/** Device identifiers read from the system; "" where the system keeps one back. */
public class DeviceIdHelper {

    public static String getDeviceId(Context context) {
        return DeviceInfoUtils.getDeviceId(context);
    }

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = manager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // WifiManager is fetched from the application context rather than from the context
            // passed in.
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = manager.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
