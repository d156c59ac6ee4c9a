/*
 * Builds FunctionGuideActivity and follows its list of four guide checks, all starting in
 * exception state. Left untouched, the first check opens by itself after five seconds; once a
 * check is clicked, that one opens and none opens on its own. FunctionViewModel's guide count and
 * guide items copy are read as the state the page updates.
 */
package com.xm.wifi.toolmodel.activity

import com.xm.wifi.toolmodel.ShadowHiddenColor
import com.xm.wifi.toolmodel.WifiTestEnv
import com.xm.wifi.toolmodel.WifiTestEnv.idle
import com.xm.wifi.toolmodel.adapter.FunctionGuideAdapter
import com.xm.wifi.toolmodel.adapter.holder.FunctionGuideItemViewHolder
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.type.ItemState
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiddenColor::class])
class FunctionGuideActivityTest {

    @Before
    fun setUp() = WifiTestEnv.setUp()

    @Test
    fun withoutAClickTheFirstCheckOpensAfterFiveSeconds() {
        val activity = Robolectric.buildActivity(FunctionGuideActivity::class.java).setup().get()
        val adapter = activity.binding.recyclerView.adapter as FunctionGuideAdapter
        assertEquals(4, adapter.itemCount)
        assertTrue(adapter.items.all { it.state() == ItemState.STATE_EXCEPTION })
        assertEquals("4", activity.binding.countView.text.toString())

        // At 4.9 s the count is still 4; another 0.7 s crosses the five-second mark, so the first
        // item, WiFi defend, turns normal and the count drops to 3.
        idle(4900)
        assertEquals(4, FunctionViewModel.getGuideCount())
        idle(700)
        assertEquals(FunctionGuideItemType.TYPE_WIFI_DEFEND, adapter.items[0].type)
        assertEquals(ItemState.STATE_NORMAL, adapter.items[0].state())
        assertEquals("3", activity.binding.countView.text.toString())

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClickedCheckOpensAndNothingOpensByItself() {
        val activity = Robolectric.buildActivity(FunctionGuideActivity::class.java).setup().get()
        // A short idle lets the RecyclerView lay out its rows, so a holder exists at position 2.
        idle(100)
        val list = activity.binding.recyclerView
        val adapter = list.adapter as FunctionGuideAdapter
        (list.findViewHolderForAdapterPosition(2) as FunctionGuideItemViewHolder).binding.actionButton.performClick()
        // The clicked row leaves the view model's guide list at once, and defend, safe and
        // traffic-safe remain in that order.
        assertEquals(listOf(FunctionGuideItemType.TYPE_WIFI_DEFEND, FunctionGuideItemType.TYPE_WIFI_SAFE,
            FunctionGuideItemType.TYPE_TRAFFIC_SAFE), FunctionViewModel.getGuideItemsCopy())
        idle(500)
        assertEquals(ItemState.STATE_NORMAL, adapter.items[2].state())
        // Five more seconds without another click leave the count at 3 and the first item still in
        // exception: after a click, no check opens by itself.
        idle(5000)
        assertEquals(3, FunctionViewModel.getGuideCount())
        assertEquals(ItemState.STATE_EXCEPTION, adapter.items[0].state())

        activity.binding.skipButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
