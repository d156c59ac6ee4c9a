/*
 * Runs a speed test on the tool mode's first tab with no active network. It then checks the end
 * state: result text and offline panel shown, start button and progress hidden.
 */
package com.calvevan.major.business.fake

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.calvevan.major.module.main.ToolModeStart
import com.xm.wifi.speedtest.speedinit.SpeedTestInitView
import com.xm.wifi.toolmodel.WifiTestEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FakeSpeedTestTest {

    @Test
    fun onToolModesSpeedTabATestEndingOfflineShowsTheResultAndTheOfflinePanel() {
        val activity = ToolModeStart.start()
        WifiTestEnv.setUp()
        val b = (activity.fragments[0].requireView() as SpeedTestInitView).binding
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the device look offline to the test.
        shadowOf(cm).setActiveNetworkInfo(null)

        // the button's two labels are hidden strings, both empty here: a label of its own makes it a start
        b.startButton.text = "start"
        b.startButton.performClick()
        // WifiTestEnv.idle advances 2100 ms so the run can finish before the visibility checks.
        WifiTestEnv.idle(2100)
        assertEquals(View.VISIBLE, b.resultText.visibility)
        assertEquals(View.VISIBLE, b.offlineLayout.visibility)
        assertEquals(View.GONE, b.startButton.visibility)
        assertEquals(View.GONE, b.progressView.visibility)
    }
}
