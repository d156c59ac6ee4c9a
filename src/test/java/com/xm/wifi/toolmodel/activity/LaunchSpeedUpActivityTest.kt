/*
 * Builds LaunchSpeedUpActivity and checks its icon, page visibility and exit at fixed times. The
 * loading icon shows first, the result page comes within a second, the finish icon appears by 4.5
 * s and the activity finishes itself by 5.1 s. Back is pressed early to show it is ignored while
 * the page loads.
 */
package com.xm.wifi.toolmodel.activity

import android.view.View
import com.xm.wifi.R
import com.xm.wifi.toolmodel.ShadowHiddenColor
import com.xm.wifi.toolmodel.WifiTestEnv
import com.xm.wifi.toolmodel.WifiTestEnv.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiddenColor::class])
class LaunchSpeedUpActivityTest {

    @Before
    fun setUp() = WifiTestEnv.setUp()

    @Test
    fun iconsTurnInTurnTheResultShowsAndThePageExits() {
        val activity = Robolectric.buildActivity(LaunchSpeedUpActivity::class.java).setup().get()
        val binding = activity.binding
        // createdFromResId identifies a drawable by the resource it came from, so the icon swap
        // can be checked without comparing bitmaps.
        assertEquals(R.drawable.wifi_icon_launch_speed_up_loading, shadowOf(binding.loadingIcon.drawable).createdFromResId)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // this build has no reward ad for the page's slot: its failure brings the result page at once
        idle(1000)
        assertEquals(View.VISIBLE, binding.rootLayout.visibility)
        assertEquals(View.VISIBLE, binding.finishPage.visibility)
        assertEquals(View.GONE, binding.adButton.visibility)

        // The icon has turned to its finish state by 4.5 s, but the page still waits; 0.6 s more
        // crosses its exit delay.
        idle(3500)
        assertEquals(R.drawable.wifi_icon_launch_speed_up_finish, shadowOf(binding.loadingIcon.drawable).createdFromResId)
        assertFalse(activity.isFinishing)
        idle(600)
        assertTrue(activity.isFinishing)
    }
}
