package com.calvevan.major.business.shortcut.ui

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackJumpActivityTest {

    @Test
    fun backTracksTheCloseAndFinishesThePage() {
        val activity = Robolectric.buildActivity(FeedbackJumpActivity::class.java).setup().get()
        val tracked = SensorsDataAPI.trackCount
        activity.onBackPressed()
        assertEquals(tracked + 2, SensorsDataAPI.trackCount)
        assertTrue(activity.isFinishing)
    }
}
