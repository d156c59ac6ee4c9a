/*
 * Robolectric tests of MainActivity's tab bar. A test can point the app's server setting at a
 * local HttpServer that answers every request with the same JSON, then start the activity and run
 * the main looper until the tabs or the bar's visibility appear. setUp clears the float-window
 * singleton and stores the tool-mode and VIP flags, and a test that needs the other branch
 * overwrites them before the activity starts. The tests cover the tool-mode tabs, an answer that
 * arrives after the screen went to the background, cached tabs when no server answers, and
 * float-window groups that set the bar's visibility.
 */
package com.calvevan.major.module.main

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.alibaba.fastjson.JSON
import com.calvevan.major.R
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean
import com.calvevan.major.business.fake.FakeSpeedTestFragment
import com.calvevan.major.business.fake.wifilist.FakeWifiListFragment
import com.calvevan.major.business.web.fake.NewFakeFragment
import com.calvevan.major.module.fragment.EmptyFragment
import com.calvevan.major.module.main.bean.MainTabBean
import com.calvevan.major.module.mine.ToolMineFrag
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppInfo
import unnamed.DeviceChecker
import unnamed.FloatWindowManager
import unnamed.MainTabCallback
import unnamed.MainTabPresenter
import unnamed.PreferenceCache
import unnamed.SpUtils
import unnamed.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private var server: HttpServer? = null

    @Before
    fun setUp() {
        // Clears the singleton so a group or pending flag left by an earlier test does not decide
        // the bar's visibility here.
        FloatWindowManager.instance = null
        SpUtils.putBoolean(DeviceChecker.keyToolMode, true)
        // no float-window A/B test but in its own test: its store shares the tab cache's hidden key here
        SpUtils.putBoolean(AppInfo.keyVip, true)
    }

    @After
    fun tearDown() {
        server?.stop(0)
        // Clears the property so the next test starts without this server's address.
        System.clearProperty("app.server")
    }

    /** The app's API server on this machine: every request gets [data] as the answer's data, once [gate] opens. */
    private fun serve(data: Any, gate: CountDownLatch? = null) {
        // The body is serialized once with fastjson, and every request, whatever its path, gets
        // these same bytes with status 200.
        val body = JSON.toJSONString(mapOf("" to data)).toByteArray()
        // Port 0 lets the system pick a free loopback port, which is read back from http.address
        // when the property is set.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            gate?.await()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        server = http
        // the app's server setting points its hosts at this server
        System.setProperty("app.server", "http://localhost:${http.address.port}/")
    }

    private fun tab(id: Int, index: Int, type: Int, title: String, style: String = "") = MainTabBean().apply {
        this.id = id
        this.index = index
        this.type = type
        this.title = title
        this.style = style
    }

    /** Runs the main looper until the server's answer (or its failure) has come back and been shown. */
    private fun startAndWait(until: (MainActivity) -> Boolean): MainActivity =
        waitFor(Robolectric.buildActivity(MainActivity::class.java).setup().get(), until)

    private fun waitFor(activity: MainActivity, until: (MainActivity) -> Boolean): MainActivity {
        // Makes up to 800 passes with a 25 ms sleep each, about 20 s, and runs the queued
        // main-looper work on every pass so the answer posted from the network thread gets
        // handled. The final idle runs whatever the last check left queued.
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(activity)) break
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.bar() = findViewById<android.widget.LinearLayout>(R.id.main_tab_bar)!!

    @Test
    fun inToolModeTheToolTabsAreBuiltShownAndSelectedByClick() {
        // The server offers one type-4 tab, yet tool mode gives three fixed fragments, and the
        // server's title shows up only in the cache.
        serve(listOf(tab(7, 0, 4, "server tab")))
        val activity = startAndWait { it.fragments.isNotEmpty() }

        val fragments = activity.fragments
        assertEquals(3, fragments.size)
        assertTrue(fragments[0] is FakeSpeedTestFragment)
        assertTrue(fragments[1] is FakeWifiListFragment)
        assertTrue(fragments[2] is ToolMineFrag)
        // The mine fragment is the last of the three, at index 2.
        assertEquals(2, activity.presenter.mineTabIndex)
        assertEquals(3, activity.bar().childCount)
        assertTrue(fragments[0].isVisible && fragments[0].userVisibleHint)
        assertFalse(fragments[2].isVisible)
        // the server's answer is kept for a start when it fails
        assertTrue(PreferenceCache(activity).getValue().contains("server tab"))

        // Clicking the third bar child selects index 2 and swaps both isVisible and
        // userVisibleHint between the first and third fragments.
        activity.bar().getChildAt(2).performClick()
        assertEquals(2, activity.presenter.selectedTab)
        assertTrue(fragments[2].isVisible && fragments[2].userVisibleHint)
        assertFalse(fragments[0].isVisible || fragments[0].userVisibleHint)
        assertTrue(activity.bar().getChildAt(2).isSelected)
        assertFalse(activity.bar().getChildAt(0).isSelected)
    }

    @Test
    fun tabsThatArriveAfterTheScreenWentToTheBackgroundAreStillBuilt() {
        // The latch holds the server's answer until the activity has paused, saved its state and
        // stopped.
        val answer = CountDownLatch(1)
        serve(listOf(tab(7, 0, 4, "server tab")), answer)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().saveInstanceState(Bundle()).stop()
        answer.countDown()
        val activity = waitFor(controller.get()) { it.fragments.isNotEmpty() }
        assertEquals(3, activity.fragments.size)
    }

    @Test
    fun whenTheServerFailsTheCachedTabsAreShownInTheirOrder() {
        // Leaves tool mode so the tabs come from the cache, and with no server set up the request
        // fails.
        SpUtils.putBoolean(DeviceChecker.keyToolMode, false)
        val app = RuntimeEnvironment.getApplication()
        // The cached list puts index 1 before index 0, and the bar shows the tabs sorted by index:
        // "first", then "second".
        PreferenceCache(app).setValue(JSON.toJSONString(listOf(tab(8, 1, 4, "second", "dark"), tab(9, 0, 2, "first"))))
        val activity = startAndWait { it.fragments.isNotEmpty() }

        assertEquals(listOf("first", "second"), (0 until 2).map { (activity.bar().getChildAt(it) as android.widget.TextView).text.toString() })
        assertTrue(activity.fragments[0] is NewFakeFragment)
        assertTrue(activity.fragments[1] is EmptyFragment)
        assertEquals(0, activity.presenter.selectedTab)

        // a type-4 tab's click hands its style to the user info and leaves the selection
        activity.bar().getChildAt(1).performClick()
        // The click on the type-4 tab at position 1 stores its style "dark" under the user-info
        // key, while the selection stays at 0.
        assertEquals("dark", SpUtils.getString(UserInfoStore.keyUserInfo))
        assertEquals(0, activity.presenter.selectedTab)
    }

    @Test
    fun aFloatWindowGroupOtherThanTheTestsHidesTheTabBar() {
        // With VIP off, the float-window answer from the server, group "B" with times 1, takes
        // effect.
        SpUtils.putBoolean(AppInfo.keyVip, false)
        serve(mapOf("group" to "B", "times" to 1))
        // Waits for the bar to be hidden rather than for fragments to appear.
        val activity = startAndWait { it.bar().visibility == View.GONE }
        assertEquals(View.GONE, activity.bar().visibility)
        assertEquals("B", FloatWindowManager.getInstance().currentBean.group)
    }

    @Test
    fun aFloatWindowBeanOfTheTestsGroupSetsTheTabBarsVisibility() {
        SpUtils.putBoolean(AppInfo.keyVip, false)
        val seen = mutableListOf<Boolean>()
        // A view that only records each visibility change the presenter reports.
        val view = object : MainTabCallback {
            override fun onTabsLoaded(tabBeanList: List<MainTabBean>, isCahce: Boolean) {}
            override fun onReady() {}
            override fun onPageSelected(tabPosition: Int) {}
            override fun onVisibilityChanged(isVisible: Boolean) { seen.add(isVisible) }
        }
        // the test's group is a hidden name, "" here
        FloatWindowManager.getInstance().apply { pending = false; currentBean = FloatWindowABBean().apply { group = "" } }

        // No request is pending and the group is already set, so after the looper runs,
        // loadAbTest("shown") must have reported exactly one change, to visible.
        MainTabPresenter(RuntimeEnvironment.getApplication(), view).loadAbTest("shown")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), seen)
    }
}
