/*
 * Runs the function result pages (WiFi safe, defend, network safe and bodyguard) on the paused
 * clock. At set times it checks the loading layout, the finish page and the guide finish page, and
 * whether back or a timer finishes the activity. The guide-mode tests reset FunctionViewModel's
 * guide items first and pass a boolean extra; with it, the page shows the next guide and closes
 * itself five seconds later. Each idle adds to the time already passed in its test.
 */
package com.xm.wifi.toolmodel.activity

import android.content.Intent
import android.view.View
import com.xm.wifi.toolmodel.ShadowHiddenColor
import com.xm.wifi.toolmodel.WifiTestEnv
import com.xm.wifi.toolmodel.WifiTestEnv.idle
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
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiddenColor::class])
class FunctionPagesTest {

    @Before
    fun setUp() = WifiTestEnv.setUp()

    @Test
    fun pageLoadsUntilTheRewardAdEndsThenShowsItsResult() {
        val activity = Robolectric.buildActivity(WiFiSafeActivity::class.java).setup().get()
        val binding = activity.binding
        idle(2000)
        // At 2 s the bar lies in a range rather than at one value, since each frame step lands the
        // clock a little past its target.
        assertTrue(binding.loadingLayout.progressBar.progress in 15..25)
        assertEquals(View.VISIBLE, binding.loadingLayout.root.visibility)
        assertEquals(View.GONE, binding.finishPage.visibility)
        // Back is ignored while loading, so the activity stays open.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // the reward ad is asked for after 3 s; this build has no ad for its slot, so it fails at once
        idle(2000)
        // By 4 s the failed ad has ended the loading: the finish page shows, and outside guide
        // mode the guide page stays hidden.
        assertEquals(View.GONE, binding.loadingLayout.root.visibility)
        assertEquals(View.VISIBLE, binding.finishPage.visibility)
        assertEquals(View.GONE, binding.guideFinishPage.visibility)
        // A further 7 s fills the bar to 100, and only now does back finish the page.
        idle(7000)
        assertEquals(100, binding.loadingLayout.progressBar.progress)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun guideModeShowsTheNextGuideAndOpensItAfterFiveSeconds() {
        // Resetting first fills the guide count whatever earlier tests used up, so the later count
        // of 3 means this page took exactly one item.
        FunctionViewModel.resetGuideItems()
        val intent = Intent().putExtra(StringDecoder.decode(""), true)
        val activity = Robolectric.buildActivity(WiFiDefendActivity::class.java, intent).setup().get()
        val binding = activity.binding
        idle(4000)
        assertEquals(View.VISIBLE, binding.guideFinishPage.visibility)
        assertEquals(View.GONE, binding.finishPage.visibility)
        assertFalse(activity.isFinishing)
        // The guide page's own five-second timer finishes the activity somewhere between 4 s and 9
        // s.
        idle(5000)
        assertTrue(activity.isFinishing)
        assertEquals(3, FunctionViewModel.getGuideCount())
    }

    @Test
    fun networkSafeFadesItsLoadingOut() {
        val binding = Robolectric.buildActivity(NetworkSafeActivity::class.java).setup().get().binding
        // At 3.1 s the finish page is already up beneath the loading layout, which fades out and
        // is gone by 3.5 s.
        idle(3100)
        assertEquals(View.VISIBLE, binding.finishPage.visibility)
        assertEquals(View.VISIBLE, binding.loadingLayout.root.visibility)
        idle(400)
        assertEquals(View.GONE, binding.loadingLayout.root.visibility)
    }

    @Test
    fun bodyguardInGuideModeShowsTheNextGuideInsteadOfExiting() {
        FunctionViewModel.resetGuideItems()
        val intent = Intent().putExtra(StringDecoder.decode(""), true)
        val activity = Robolectric.buildActivity(WiFiBodyguardActivity::class.java, intent).setup().get()
        // The timing matches defend: the guide page shows at 4 s and the activity finishes by 9 s,
        // not straight after the result.
        idle(4000)
        assertEquals(View.VISIBLE, activity.binding.guideFinishPage.visibility)
        assertFalse(activity.isFinishing)
        idle(5000)
        assertTrue(activity.isFinishing)
    }
}
