/*
 * Tests the home tab fragments as the app opens them: by route path inside ARouterShellActivity,
 * with WiFi simulated through the shadow connectivity manager. They check the per-second state
 * refresh and the two-minute signal refresh. They also check the defender banner reading the saved
 * scan flag on resume, entries gated on WiFi, and the extra speed entry of the Hw variant.
 */
package com.dalvebex.traffic137236.fragment

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.activity.KeyActivityDefender
import com.dalvebex.traffic137236.activity.KeyActivitySafe
import com.dalvebex.traffic137236.activity.KeyActivitySpeed
import com.xm.wifi.activity.ARouterShellActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class KeyFragmentHomeTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Always installs a fresh capabilities object on the active network; without the WiFi
     * transport the page sees no WiFi connection.
     */
    private fun setWifi(connected: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The home tab as the app opens it: its ARouter path, hosted by the shell activity. */
    private fun open(path: String): FragmentActivity =
        Robolectric.buildActivity(
            ARouterShellActivity::class.java,
            Intent(app, ARouterShellActivity::class.java).putExtra(ARouterShellActivity.KEY_PATH, path)
        ).setup().get()

    /**
     * Advances the main looper clock by whole seconds and runs every task that comes due within
     * that time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun resId(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * single() throws if the shell hosts anything other than exactly one fragment.
     */
    private fun home(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.single() as KeyFragmentHome

    @Test
    fun wifiStateIsRefreshedEachSecondAndSignalEveryTwoMinutes() {
        setWifi(false)
        val binding = home(open("/137236/KeyFragmentHome")).binding
        // The first state refresh needs one second of looper time.
        idle(1)
        assertEquals("WiFi未连接", binding.tvWifiState.text.toString())
        assertEquals(R.drawable.key_banner_net_no_wifi, resId(binding.ivNet))

        setWifi(true)
        idle(1)
        assertEquals("WiFi已连接", binding.tvWifiState.text.toString())
        assertEquals(R.drawable.key_icon_wifi_connected, resId(binding.ivWifiState))
        assertEquals(R.drawable.key_banner_net_wifi, resId(binding.ivNet))

        // Signal text stays empty until the two-minute refresh. After it, the text is one of the
        // three strength levels, and a refresh without WiFi shows the "none" text.
        assertEquals("", binding.tvSignalStrength.text.toString())
        idle(120)
        assertTrue(binding.tvSignalStrength.text.toString() in listOf("强", "中", "弱"))
        setWifi(false)
        idle(120)
        assertEquals("无", binding.tvSignalStrength.text.toString())
    }

    @Test
    fun defenderBannerFollowsTheSavedScanResult() {
        SpUtils.putBoolean("key_scan_result", false)
        val controller = Robolectric.buildActivity(
            ARouterShellActivity::class.java,
            Intent(app, ARouterShellActivity::class.java).putExtra(ARouterShellActivity.KEY_PATH, "/137236/KeyFragmentHome")
        ).setup()
        val binding = home(controller.get()).binding
        assertEquals(R.drawable.key_banner_defender_locked, resId(binding.ivDefender))

        SpUtils.putBoolean("key_scan_result", true)
        // Pausing and resuming runs onResume, which rereads the saved flag and swaps the banner.
        controller.pause().resume()
        assertEquals(R.drawable.key_banner_defender_unlock, resId(binding.ivDefender))
    }

    @Test
    fun entriesOpenTheirPagesOnlyWithWifi() {
        setWifi(false)
        val activity = open("/137236/KeyFragmentHome")
        val binding = home(activity).binding
        binding.ivSafe.performClick()
        assertEquals("当前未连接WiFi", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity removes the intent it returns, so each later call sees only the next
        // start.
        assertNull(shadowOf(app).nextStartedActivity)

        setWifi(true)
        binding.ivSafe.performClick()
        assertEquals(KeyActivitySafe::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        binding.ivDefender.performClick()
        assertEquals(KeyActivityDefender::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // without the location permission the net entry explains it first
        binding.ivNet.performClick()
        // Runs the tasks already posted without moving the clock, letting the dialog commit into
        // the fragment's child manager.
        idle(0)
        assertTrue(home(activity).childFragmentManager.findFragmentByTag("BamboonLocationDialog") != null)
    }

    @Test
    fun hwHomeAddsTheSpeedEntry() {
        setWifi(true)
        val activity = open("/137236/KeyFragmentHomeHw")
        // The Hw variant is a separate fragment type with its own speed entry, and it shares the
        // WiFi state refresh.
        val fragment = activity.supportFragmentManager.fragments.single() as KeyFragmentHomeHw
        fragment.binding.ivSpeed.performClick()
        assertEquals(KeyActivitySpeed::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        idle(1)
        assertEquals("WiFi已连接", fragment.binding.tvWifiState.text.toString())
    }
}
