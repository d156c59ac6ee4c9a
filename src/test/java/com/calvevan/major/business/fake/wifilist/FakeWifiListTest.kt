package com.calvevan.major.business.fake.wifilist

import android.Manifest
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.WifiItem

@RunWith(RobolectricTestRunner::class)
class FakeWifiListTest {

    /** A page on the fake Wi-Fi list, as the app's list pages extend it. */
    class ListPage : BaseFakeWifiListFragment<ViewBinding>() {
        val shown = ArrayList<List<WifiItem>>()
        var loading = false
        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
            val root = FrameLayout(inflater.context)
            return ViewBinding { root }
        }
        override fun prepareWifiScan() {}
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun showWifiList(wifiList: List<WifiItem>) { shown.add(wifiList) }
    }

    private fun scanResult(ssid: String, bssid: String, level: Int) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        this.level = level
    }

    @Test
    fun theScanShowsTheConnectedNetworkFirstWithoutDuplicatesStrongestNext() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(
            scanResult("cafe", "00:00:00:00:00:01", -80),
            scanResult("home", "00:00:00:00:00:02", -90),
            scanResult("home", "00:00:00:00:00:03", -40),
            scanResult("office", "00:00:00:00:00:04", -50),
            scanResult("cafe", "00:00:00:00:00:05", -85)))
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setBSSID("00:00:00:00:00:02")
        shadowOf(wifi).setConnectionInfo(info)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ListPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(true, page.loading)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(false, page.loading)
        val list = page.shown.single()
        // the weak connected "home" outranks the strong unconnected one, which goes
        assertEquals(listOf("home", "office", "cafe"), list.map { it.ssid })
        assertEquals(listOf("00:00:00:00:00:02", "00:00:00:00:00:04", "00:00:00:00:00:01"), list.map { it.bssid })
    }
}
