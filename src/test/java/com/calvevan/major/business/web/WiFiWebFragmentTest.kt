/*
 * Two checks of the web tab, reached through its ARouter route and attached to a bare
 * AppCompatActivity. The first checks that it loads its set URL into the XYSdkWebView's inner
 * WebView, with a BaseWebInterface bound to that view and WebViewHelper's settings applied. The
 * second checks that its NetworkBridge answers page calls from the Wi-Fi, connectivity,
 * traffic-limit and memory state given to the Robolectric shadows.
 */
package com.calvevan.major.business.web

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.text.format.Formatter
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calvevan.major.business.R
import com.cyridor.yun.major.adcore.web.XYSdkWebView
import com.xm.wifi.web.BaseWebInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import org.json.JSONObject
import unnamed.NetworkBridge
import unnamed.WebViewHelper
import wendu.dsbridge.CompletionHandler
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WiFiWebFragmentTest {

    @Test
    fun theRoutedWebTabLoadsItsUrlWithItsInterfaceOnThePage() {
        // as the main screen builds it: by its route, then the tab's URL
        val tab = ARouter.getInstance().build("/business/WiFiWebFragment").navigation() as WiFiWebFragment
        // The URL is set before the fragment is attached, so it is already in place when the view
        // is created.
        tab.setUrl("https://example.com/wifi")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the view exists for the lookups below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val webView = tab.requireView().findViewById<XYSdkWebView>(R.id.sign_fuli_webview)!!.webView
        assertEquals("https://example.com/wifi", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface(XYSdkWebView.interfaceName)
        assertTrue(bridge is BaseWebInterface)
        assertSame(webView, (bridge as BaseWebInterface).webView)
        // set up by WebViewHelper: the page's storage on, the view registered once
        assertTrue(webView.settings.domStorageEnabled && webView.settings.javaScriptEnabled)
        // Counting over the weak references catches a view registered twice, not only one that is
        // missing.
        assertEquals(1, WebViewHelper.webViews.count { it.get() === webView })
    }

    @Test
    fun theWebTabsNetworkBridgeAnswersThePageFromTheDevice() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("HomeNet")
        shadowOf(activity.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network gets Wi-Fi transport, so a capability check on it sees Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        // 4L shl 30 is 4 GiB, i.e. 4,294,967,296 bytes.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 }
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        val tab = ARouter.getInstance().build("/business/WiFiWebFragment").navigation() as WiFiWebFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val webView = tab.requireView().findViewById<XYSdkWebView>(R.id.sign_fuli_webview)!!.webView
        // The bridge is not exposed on the view, so the view's javaScriptNamespaceInterfaces map
        // is read by reflection.
        val objects = ReflectionHelpers.getField<Map<String, Any>>(webView, "javaScriptNamespaceInterfaces")
        val bridge = objects[""] as NetworkBridge
        val answers = LinkedBlockingQueue<String>()
        // Each answer goes into a blocking queue, so a reply that arrives on another thread can
        // still be waited for.
        val page = object : CompletionHandler {
            override fun complete(retValue: String) {
                answers.add(retValue)
            }

            override fun complete() {}

            override fun setProgressData(value: String) {}
        }

        // every key of the answers is a hidden "" string, so each answer shows its last value
        bridge.getWiFiName(null, page)
        assertEquals("{\"\":\"HomeNet\"}", answers.poll())
        bridge.isWifiConnected(JSONObject(), page)
        assertEquals("{\"\":true}", answers.poll())
        // The limit of 500 recorded here is what getMobileTrafficLimit must hand back.
        bridge.recordMobileTrafficLimit(JSONObject().put("", 500L))
        bridge.getMobileTrafficLimit(JSONObject(), page)
        assertEquals("{\"\":500}", answers.poll())
        bridge.getDeviceInfo(JSONObject(), page)
        val totalMemory = Formatter.formatFileSize(activity, 4L shl 30)
        // This poll waits up to 10 s in case the device info answers late. The expected text is
        // formatted with the same Formatter, so the size units match.
        assertEquals("{\"\":\"$totalMemory\"}", answers.poll(10, TimeUnit.SECONDS))
    }
}
