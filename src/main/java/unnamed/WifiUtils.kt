/*
 * Stateless helpers that read the device's Wi-Fi state through the system ConnectivityManager and
 * WifiManager: whether the active network runs over Wi-Fi, the connected network's name, whether a
 * given access point is the connected one, and a reconnect request.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

/** Wi-Fi state of the device. */
object WifiUtils {

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network there are no capabilities to read, so an offline device returns
        // false here.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** The connected network's name without its quotes ("<unknown ssid>" when the system hides it). */
    @JvmStatic
    fun getWifiName(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.ssid.removeSurrounding("\"")
    }

    /** True when the device is connected, with an address, to the access point [bssid]. */
    @JvmStatic
    fun isConnectedTo(wifiManager: WifiManager, bssid: String?): Boolean {
        val info = wifiManager.connectionInfo ?: return false
        // A zero IP address counts as not connected even when the BSSID matches, so an access
        // point that is joined but still waiting for its address gives false.
        return bssid != null && info.ipAddress != 0 && bssid == info.bssid
    }

    /** Asks the Wi-Fi to connect again after a disconnect that was not an authentication error. */
    @JvmStatic
    fun reconnect(wifiManager: WifiManager, scanResult: ScanResult?) {
        wifiManager.reconnect()
    }
}
