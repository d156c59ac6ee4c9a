/*
 * Checks the active network through ConnectivityManager.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils

/** Whether the device has a usable network. */
object NetworkUtils2 {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the left side is null, and null == true is false, so being
        // offline reads as unavailable.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
