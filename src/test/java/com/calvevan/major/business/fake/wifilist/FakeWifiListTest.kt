/*
 * Feeds five scan results and a connected BSSID through Robolectric's WifiManager shadow and opens
 * the tool mode's Wi-Fi tab. After loading, the list must hold one entry per SSID, with the
 * connected network first and the rest ordered by signal strength.
 */
package com.calvevan.major.business.fake.wifilist

import android.Manifest
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.os.Looper
import com.calvevan.major.business.R
import com.calvevan.major.R as MainR
import com.calvevan.major.module.main.ToolModeStart
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class FakeWifiListTest {

    /**
     * Sets only SSID, BSSID and level (in dBm), leaving every other field at its default.
     */
    private fun scanResult(ssid: String, bssid: String, level: Int) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        this.level = level
    }

    @Test
    fun toolModesWifiTabShowsTheScanConnectedFirstWithoutDuplicatesStrongestNext() {
        val app = RuntimeEnvironment.getApplication()
        // Fine location is granted so the page shows its loading view rather than the permission
        // prompt, which is asserted hidden below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(
            scanResult("cafe", "00:00:00:00:00:01", -80),
            scanResult("home", "00:00:00:00:00:02", -90),
            scanResult("home", "00:00:00:00:00:03", -40),
            scanResult("office", "00:00:00:00:00:04", -50),
            scanResult("cafe", "00:00:00:00:00:05", -85)))
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        // The connected BSSID ending in 02 is the weak "home" at -90 dBm, not the strong one at
        // -40.
        shadowOf(info).setBSSID("00:00:00:00:00:02")
        shadowOf(wifi).setConnectionInfo(info)
        val activity = ToolModeStart.start()
        // Child 1 of the tab bar is the Wi-Fi tab, which matches fragments[1] below.
        activity.findViewById<LinearLayout>(MainR.id.main_tab_bar)!!.getChildAt(1).performClick()
        val page = activity.fragments[1].requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.fake_wifi_loading)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.fake_wifi_permission)!!.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, page.findViewById<View>(R.id.fake_wifi_loading)!!.visibility)
        // Expected order: the connected "home" first, then "office" at -50 ahead of "cafe" at -80,
        // with the second "cafe" entry merged away.
        val list = page.findViewById<ListView>(R.id.fake_wifi_list)!!.adapter
        // the weak connected "home" outranks the strong unconnected one, which goes
        assertEquals(listOf("home", "office", "cafe"), (0 until list.count).map { list.getItem(it) })
    }
}
