package com.calvevan.major.business.web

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
import unnamed.WebViewHelper

@RunWith(RobolectricTestRunner::class)
class WiFiWebFragmentTest {

    @Test
    fun theRoutedWebTabLoadsItsUrlWithItsInterfaceOnThePage() {
        // as the main screen builds it: by its route, then the tab's URL
        val tab = ARouter.getInstance().build("/business/WiFiWebFragment").navigation() as WiFiWebFragment
        tab.setUrl("https://example.com/wifi")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val webView = tab.requireView().findViewById<XYSdkWebView>(R.id.sign_fuli_webview)!!.webView
        assertEquals("https://example.com/wifi", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface(XYSdkWebView.interfaceName)
        assertTrue(bridge is BaseWebInterface)
        assertSame(webView, (bridge as BaseWebInterface).webView)
        // set up by WebViewHelper: the page's storage on, the view registered once
        assertTrue(webView.settings.domStorageEnabled && webView.settings.javaScriptEnabled)
        assertEquals(1, WebViewHelper.webViews.count { it.get() === webView })
    }
}
