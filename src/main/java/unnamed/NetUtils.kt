/*
 * Formats the Wi-Fi IPv4 address that WifiManager returns as a packed int.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager

/** Addresses of this device. */
object NetUtils {

    /** The Wi-Fi IPv4 address in dotted form ("0.0.0.0" when there is none). */
    @JvmStatic
    fun getIpAddress(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ip = wifi.connectionInfo?.ipAddress ?: 0
        // The low byte holds the first octet, so 0x0101A8C0 gives 192.168.1.1.
        return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
    }
}
