package com.calvevan.major.module.lauch

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.calvevan.major.module.main.MainActivity
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import unnamed.AppInfo

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    // utilcode's SPUtils keeps its preferences object across tests
    @Before
    fun notAgreedYet() = AppInfo.setAgreed(false)

    private fun launchAndAnswer(button: Int): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        assertTrue(dialog is ZhenzhenPrivacyDialog)
        (dialog.dialog as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun startedActivity(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun agreeingRecordsItAndOpensTheMainScreen() {
        val activity = launchAndAnswer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppInfo.isAgreed())
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusingClosesTheApp() {
        val activity = launchAndAnswer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(AppInfo.isAgreed())
        assertNull(startedActivity())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAgreementGivenBeforeGoesStraightOn() {
        AppInfo.setAgreed(true)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals(MainActivity::class.java.name, startedActivity())
    }
}
