/*
 * Checks that pressing back on a freshly set-up FeedbackJumpActivity finishes it.
 */
package com.calvevan.major.business.shortcut.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackJumpActivityTest {

    @Test
    fun backFinishesThePage() {
        val activity = Robolectric.buildActivity(FeedbackJumpActivity::class.java).setup().get()
        // setup() runs create, start and resume, so back is pressed on a resumed page.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
