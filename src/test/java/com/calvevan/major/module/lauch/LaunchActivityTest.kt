/*
 * Drives LaunchActivity through the privacy dialog and the splash ad, using a fake ad loader. Each
 * test starts unagreed, with the splash slot pointed at a config that loads one fake ad, and then
 * checks agreeing, refusing, an earlier agreement and a failing ad. launchAndAnswer clicks a
 * dialog button, startedActivity reads the next started activity, and splashAdThenMainScreen steps
 * the looper through the ad's load, its show and the move to MainActivity.
 */
package com.calvevan.major.module.lauch

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SPUtils
import com.calvevan.major.module.main.MainActivity
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import unnamed.AppInfo
import unnamed.AppInitializer
import unnamed.SplashAdManager
import java.time.Duration

// SplashAdManager times the ad by System.currentTimeMillis: instrumented, it follows the looper's clock,
// which starts too close to 0 for its 2 s guard between requests (hence advanceBy)
@Config(instrumentedPackages = ["unnamed.SplashAdManager"])
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Before
    fun notAgreedYetWithASplashAd() {
        // utilcode's SPUtils keeps its preferences object across tests
        SPUtils.getInstance().clear()
        SplashAdManager.instance = null
        // 5 s is more than the 2 s guard, so the first request is not refused.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        FakeNetworkLoader.register()
        // The config is saved before the slot id points at it, and LOADS is cleared last so setup
        // leaves no recorded load.
        FakeNetworkLoader.saveConfig("splash-slot", FakeNetworkLoader.item("splash-ad", 1, 10.0))
        AppInitializer.getConfig().splashId = "splash-slot"
        FakeNetworkLoader.LOADS.clear()
    }

    private fun launchAndAnswer(button: Int): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        assertTrue(dialog is ZhenzhenPrivacyDialog)
        // No ad may load while the dialog is still unanswered.
        assertTrue(FakeNetworkLoader.LOADS.isEmpty())
        (dialog.dialog as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun startedActivity(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** The splash ad loads behind the transition, shows after 2 s and, once closed, the main screen opens. */
    private fun splashAdThenMainScreen(activity: LaunchActivity) {
        val manager = SplashAdManager.getInstance()
        // The loading dialog must be up while the ad loads behind it.
        assertTrue(manager.loadingDialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("splash-ad"), FakeNetworkLoader.LOADS)
        assertTrue(manager.adHandler.isReady)
        // After 1 s the ad is loaded but not yet shown: nothing has started and the launcher is
        // still open.
        assertNull(startedActivity())
        assertFalse(activity.isFinishing)

        // Two more seconds, 3 s in total, cover the show and the close, after which the manager
        // drops its dialog reference.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(manager.loadingDialog)
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreeingRecordsItThenTheSplashAdThenTheMainScreen() {
        UMConfigure.initialized = false
        val activity = launchAndAnswer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppInfo.isAgreed())
        splashAdThenMainScreen(activity)
        // the analytics SDK's full start follows the agreement (3 s on)
        assertTrue(UMConfigure.initialized)
    }

    @Test
    fun refusingClosesTheAppWithoutAnAd() {
        val activity = launchAndAnswer(DialogInterface.BUTTON_NEGATIVE)
        // Refusing records no agreement and finishes the launcher at once.
        assertFalse(AppInfo.isAgreed())
        assertTrue(activity.isFinishing)
        // Three seconds later there is still no load and no started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(FakeNetworkLoader.LOADS.isEmpty())
        assertNull(startedActivity())
    }

    @Test
    fun anAgreementGivenBeforeGoesStraightToTheAd() {
        AppInfo.setAgreed(true)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // With the earlier agreement, no privacy dialog fragment is added.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        splashAdThenMainScreen(activity)
    }

    @Test
    fun aSplashAdThatFailsLeadsToTheMainScreenAtOnce() {
        // Replaces the slot's config with one whose ad fails.
        FakeNetworkLoader.saveConfig("splash-slot", FakeNetworkLoader.item("fail-splash", 1, 10.0))
        AppInfo.setAgreed(true)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Half a second is enough for the failure to start MainActivity, without waiting for the 2
        // s show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("fail-splash"), FakeNetworkLoader.LOADS)
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertTrue(activity.isFinishing)
    }
}
