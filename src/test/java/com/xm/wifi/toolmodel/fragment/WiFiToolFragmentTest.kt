/*
 * Opens the tool home fragment through ARouterShellActivity and checks its six tools, laid out in
 * a two-column grid. Every tool starts in exception state unless SpUtils holds a use time for
 * today. Clicking a tool writes that time and turns the tool normal a moment later. Both tests
 * share one SpUtils key, so each sets it before the fragment is built.
 */
package com.xm.wifi.toolmodel.fragment

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.activity.ARouterShellActivity
import com.xm.wifi.toolmodel.ShadowHiddenColor
import com.xm.wifi.toolmodel.WifiTestEnv
import com.xm.wifi.toolmodel.WifiTestEnv.idle
import com.xm.wifi.toolmodel.adapter.ToolAdapter
import com.xm.wifi.toolmodel.adapter.holder.ToolItemViewHolder
import com.xm.wifi.toolmodel.type.ItemState
import com.xm.wifi.toolmodel.type.ToolType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.SpUtils
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiddenColor::class])
class WiFiToolFragmentTest {

    // every tool's use is kept under the hidden prefix plus its hidden key, both empty here
    private val useKey = StringDecoder.decode("") + StringDecoder.decode("")

    @Before
    fun setUp() = WifiTestEnv.setUp()

    /**
     * Builds the shell activity for the tool home route and idles 100 ms so the list is bound
     * before it is read; single() throws if the shell holds any number of fragments other than
     * one.
     */
    private fun openToolHome(): WiFiToolFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ARouterShellActivity::class.java)
            .putExtra(ARouterShellActivity.KEY_PATH, "/wifi/WiFiToolHomeFragment")
        val activity = Robolectric.buildActivity(ARouterShellActivity::class.java, intent).setup().get()
        idle(100)
        return activity.supportFragmentManager.fragments.single() as WiFiToolFragment
    }

    @Test
    fun toolsShowTheirExceptionUntilUsedAndAClickRecordsTheUse() {
        // A use time of 0 lies long before today, so every tool starts in exception.
        SpUtils.putLong(useKey, 0)
        val list: RecyclerView = openToolHome().binding.toolList
        val adapter = list.adapter as ToolAdapter
        assertEquals(6, adapter.itemCount)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertTrue(adapter.items.all { it.state() == ItemState.STATE_EXCEPTION })

        (list.findViewHolderForAdapterPosition(0) as ToolItemViewHolder).binding.title.performClick()
        // The click stores a positive time at once, but the row's state changes only after a short
        // delay: still exception now, normal 0.5 s later.
        assertTrue(SpUtils.getLong(useKey, 0) > 0)
        assertEquals(ItemState.STATE_EXCEPTION, adapter.items[0].state())
        idle(500)
        // Only the clicked speed-up tool turns normal; its neighbour stays in exception.
        assertEquals(ToolType.TYPE_SPEED_UP, adapter.items[0].type)
        assertEquals(ItemState.STATE_NORMAL, adapter.items[0].state())
        assertEquals(ItemState.STATE_EXCEPTION, adapter.items[1].state())
    }

    @Test
    fun toolsUsedTodayStartNormal() {
        // the app's activity lifecycle helper counts started pages under the same hidden key: write after it
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Lifecycle callbacks run in the order they were registered, so this write on every
            // start comes after the app's own and leaves today's time under the key when the
            // fragment reads it.
            override fun onActivityStarted(activity: Activity) = SpUtils.putLong(useKey, System.currentTimeMillis())
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val adapter = openToolHome().binding.toolList.adapter as ToolAdapter
        // With a use time from today, all six tools open normal and none in exception.
        assertTrue(adapter.items.all { it.state() == ItemState.STATE_NORMAL })
    }
}
