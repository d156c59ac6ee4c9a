package com.xm.wifi.speedtest.speedinit

import android.app.Activity
import android.net.TrafficStats
import android.os.SystemClock
import android.view.View
import com.calvevan.major.module.main.ToolModeStart
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.xm.wifi.toolmodel.ShadowHiddenColor
import com.xm.wifi.toolmodel.WifiTestEnv
import com.xm.wifi.toolmodel.WifiTestEnv.idle
import com.xm.wifi.web.adView.PreLoadAdWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.AdListener3

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiddenColor::class, SpeedTestInitViewTest.ShadowCounters::class])
class SpeedTestInitViewTest {

    /** Byte counters moving at 50 Mbps down (819,200 B/s) and 10 Mbps up, as the page scales them. */
    @Implements(TrafficStats::class)
    class ShadowCounters {
        companion object {
            @JvmStatic
            @Implementation
            fun getTotalRxBytes(): Long = SystemClock.uptimeMillis() * 8192 / 10

            @JvmStatic
            @Implementation
            fun getTotalTxBytes(): Long = SystemClock.uptimeMillis() * 8192 / 50
        }
    }

    @Test
    fun onToolModesSpeedTabStartShowsTheMeasuredSpeedsAndStopEndsTheTest() {
        val activity = ToolModeStart.start()
        WifiTestEnv.setUp()
        val view = activity.fragments[0].requireView() as SpeedTestInitView
        val b = view.binding

        // the button's two labels are hidden strings, both empty here: a label of its own makes it a start
        b.startButton.text = "start"
        b.startButton.performClick()
        idle(500)
        assertTrue(view.viewModel.testing)
        assertEquals("6", b.speedValueView.text.toString())
        assertEquals("50", b.downloadValueView.text.toString())
        assertEquals("10", b.uploadValueView.text.toString())
        assertEquals(50, b.progressView.progress)

        b.startButton.performClick()
        assertFalse(view.viewModel.testing)
        idle(6000)
        assertEquals(View.VISIBLE, b.startButton.visibility)
        assertEquals(View.GONE, b.resultText.visibility)
    }

    /** The listener an ad network reports to: a worker's own, as the loaders hold it. */
    private fun listenerOf(worker: XYAdHandler): AdListener3 =
        XYAdHandler::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(worker) as AdListener3

    /** A worker in place of [worker] that counts its shows. */
    private class CountingWorker(activity: Activity, worker: XYAdHandler) : PreLoadAdWorker(activity, worker.adRequest, null, null) {
        var shown = 0
        override fun show(activity: Activity) {
            shown++
        }
    }

    @Test
    fun anAdWhoseVideoEndedLeadsOnOnceWhenItIsThenClosed() {
        val activity = ToolModeStart.start()
        val viewModel = (activity.fragments[0].requireView() as SpeedTestInitView).viewModel
        val interstitial = listenerOf(viewModel.interstitialAdWorker)
        val rewardListener = listenerOf(viewModel.rewardAdWorker)
        val reward = CountingWorker(activity, viewModel.rewardAdWorker)
        val banner = CountingWorker(activity, viewModel.splashAdWorker)
        viewModel.rewardAdWorker = reward
        viewModel.splashAdWorker = banner
        var finished = 0
        viewModel.setFinishListener { finished++ }

        // the interstitial's video ends and it closes: the reward ad shows once
        interstitial.onVideoCompleted()
        interstitial.onAdClosed()
        assertEquals(1, reward.shown)
        // the reward video ends and it closes: the test ends and the banner shows once
        rewardListener.onVideoCompleted()
        rewardListener.onAdClosed()
        assertEquals(1, finished)
        assertEquals(1, banner.shown)
    }
}
