/*
 * Listens for connectivity broadcasts and, when an available network is present and at least 30
 * seconds have passed since the last check, looks up the device IP asynchronously. The result is
 * compared with the address stored in preferences. A first-seen or changed address is saved and
 * triggers a reload through the lazily built RewardAdLoader. lastCheckTime carries the throttle
 * between broadcasts and starts at construction time, so broadcasts in the first 30 seconds are
 * ignored too.
 */
package app.network.ip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.PreferenceStore
import unnamed.RewardAdLoader

class IpChangeReceiver(val context: Context) : BroadcastReceiver() {

    var connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Built on first access only, so no loader exists until an IP change is handled.
     */
    val sceneAdController = lazy { RewardAdLoader(context) }
    // 记录上次检查的时间
    var lastCheckTime = System.currentTimeMillis()
    // 检查间隔设置为30秒
    val throttleIntervalMs = 30000

    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        if (intent.action == null) {
            return
        }
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            var networkInfo: NetworkInfo? = null
            try {
                // A throw here is caught and leaves networkInfo null, which the next check treats
                // as no network.
                networkInfo = connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (networkInfo == null || !networkInfo.isAvailable) {
                return
            }

            // 检查是否在节流间隔内
            val currentTime = System.currentTimeMillis()
            // Example: last check at 10000 ms and now 35000 ms gives 25000 < 30000, so the
            // broadcast is dropped.
            if (currentTime - lastCheckTime < throttleIntervalMs) {
                return
            }

            // The timestamp below is updated right after the lookup starts, not when it completes.
            NetworkUtils.getIPAddressAsync(true) { ipAddress ->
                handleIpAddress(context, this, ipAddress)
            }

            // 更新上次检查时间
            lastCheckTime = currentTime
        }
    }

    companion object {
        private fun handleIpAddress(
            context: Context?,
            that: IpChangeReceiver,
            ipAddress: String?
        ) {
            "ipAddress = $ipAddress"
            val preferenceStore = PreferenceStore(context, "SceneAdExt_SP")
            val localIp = preferenceStore.getString("ext_ip_address")
            // With nothing stored, any result is saved and triggers a reload, even null or empty;
            // otherwise a null or empty result never replaces the stored address.
            if (TextUtils.isEmpty(localIp) || (!TextUtils.isEmpty(ipAddress) && localIp != ipAddress)) {
                "告知服务器IP发生变化 ipAddress = $ipAddress"
                preferenceStore.putString("ext_ip_address", ipAddress)
                // IP 变化后保存新地址并重新加载
                that.sceneAdController.value.load(false, null, true, false, false, false, null, null)
            }
        }
    }
}
