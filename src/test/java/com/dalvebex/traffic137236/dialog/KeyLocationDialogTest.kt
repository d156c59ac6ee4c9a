/*
 * Checks KeyLocationDialog's static show, which adds the dialog to the given manager under the tag
 * "BamboonLocationDialog". The title and tip must be bound to its views. Confirm must run the
 * callback and dismiss. Cancel must dismiss without running it.
 */
package com.dalvebex.traffic137236.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyLocationDialogTest {

    private fun show(onConfirm: () -> Unit): Pair<FragmentActivity, KeyLocationDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        KeyLocationDialog.show(activity.supportFragmentManager, "title", "tip", onConfirm)
        // The show commits asynchronously; without this idle the tag lookup returns null and the
        // cast throws.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("BamboonLocationDialog") as KeyLocationDialog
    }

    @Test
    fun confirmRunsTheCallbackAndCloses() {
        var confirmed = false
        val (activity, dialog) = show { confirmed = true }
        assertEquals("title", dialog.binding.titleText.text.toString())
        assertEquals("tip", dialog.binding.tipText.text.toString())
        dialog.binding.confirmButton.performClick()
        // Runs the dismissal transaction so that the tag lookup after it reflects the close.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("BamboonLocationDialog"))
    }

    @Test
    fun cancelOnlyCloses() {
        var confirmed = false
        val (activity, dialog) = show { confirmed = true }
        // Cancel goes through the same dismissal but must leave the confirm flag false.
        dialog.binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("BamboonLocationDialog"))
    }
}
