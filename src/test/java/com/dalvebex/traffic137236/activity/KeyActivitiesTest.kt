/*
 * Robolectric tests run the scan, speed, safety, defender, latency and device-info tool pages
 * through their timed loading phases. They step the main looper frame by frame with the
 * choreographer paused, so the pages' animations and delays advance with the clock. Assertions
 * check which group is visible before and after, the final texts and result icon, and the saved
 * scan flag that the defender page writes.
 */
package com.dalvebex.traffic137236.activity

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.dialog.KeyHelpDialog
import java.time.Duration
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
import org.robolectric.shadows.ShadowChoreographer
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class KeyActivitiesTest {

    /**
     * Runs before each test; with frames paused they come only as the looper clock moves, so a
     * page's timed steps take their full length.
     */
    @Before
    fun stepFramesWithTheClock() {
        // by default each frame moves the clock on, so an animation ends at once
        ShadowChoreographer.setPaused(true)
    }

    /** Runs the main looper frame by frame, so animations see the time pass. */
    private fun idle(seconds: Long) {
        // The end time comes from the shadow uptime clock, and each step advances it 16 ms; six
        // seconds is about 375 frames.
        val end = SystemClock.uptimeMillis() + seconds * 1000
        while (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun deviceScanShowsTheDevicesFoundAfterItsLoading() {
        val binding = Robolectric.buildActivity(KeyActivityNet::class.java).setup().get().binding
        assertEquals(View.VISIBLE, binding.groupLoading.visibility)
        assertEquals(View.GONE, binding.groupResult.visibility)
        // The scan's loading phase ends within six seconds, after which only the result group
        // shows.
        idle(6)
        assertEquals(View.GONE, binding.groupLoading.visibility)
        assertEquals(View.VISIBLE, binding.groupResult.visibility)
        assertTrue(binding.tvIpAddress.text.startsWith("本机："))
        // The header text is built from the adapter's own count, which must lie between 0 and 5.
        val count = binding.rlvDevice.adapter!!.itemCount
        assertTrue(count in 0..5)
        assertEquals("发现${count}台设备连接此WiFi", binding.tvDeviceNum.text.toString())
    }

    @Test
    fun speedBoostEndsInItsResult() {
        val binding = Robolectric.buildActivity(KeyActivitySpeed::class.java).setup().get().binding
        assertEquals(View.GONE, binding.tvTip.visibility)
        // The boost finishes within 17 seconds, ending at 100 percent with the finish icon and
        // tip.
        idle(17)
        assertEquals("100%", binding.tvSignal.text.toString())
        assertEquals(R.drawable.key_icon_finish, shadowOf(binding.ivMain.drawable).createdFromResId)
        assertEquals(View.VISIBLE, binding.tvTip.visibility)
    }

    @Test
    fun safeCheckEndsInItsResult() {
        val binding = Robolectric.buildActivity(KeyActivitySafe::class.java).setup().get().binding
        // The check is not done at 5 seconds but is by 11; its result list stays hidden even then.
        idle(5)
        assertEquals(View.GONE, binding.tvTip.visibility)
        idle(6)
        assertEquals("100%", binding.tvSignal.text.toString())
        assertEquals(View.VISIBLE, binding.tvTip.visibility)
        assertEquals(View.GONE, binding.llResult.visibility)
    }

    @Test
    fun defenderResultUnlocksTheHomeBanner() {
        // Set to false first so that a true value later can only have come from this page.
        SpUtils.putBoolean("key_scan_result", false)
        val binding = Robolectric.buildActivity(KeyActivityDefender::class.java).setup().get().binding
        idle(5)
        // Still false at 5 seconds, so the flag is written only when the scan completes, between 5
        // and 11 seconds.
        assertFalse(SpUtils.getBoolean("key_scan_result", false))
        idle(6)
        assertEquals(View.VISIBLE, binding.tvTip.visibility)
        assertTrue(SpUtils.getBoolean("key_scan_result", false))
    }

    @Test
    fun latencyPageTakesItsTypeFromTheIntentAndShowsHelp() {
        val app = RuntimeEnvironment.getApplication()
        // pageType 1 selects the video latency page, whose title the test checks.
        val activity = Robolectric.buildActivity(
            KeyDetailActivity::class.java,
            Intent(app, KeyDetailActivity::class.java).putExtra("pageType", 1)
        ).setup().get()
        idle(1)
        assertEquals("视频测速", activity.binding.tvPageTitle.text.toString())
        // none of the supported apps is installed here
        assertEquals(View.GONE, activity.binding.flLoading.visibility)
        assertEquals(View.VISIBLE, activity.binding.llEmpty.visibility)

        activity.binding.ivHelp.performClick()
        // Showing the help dialog commits asynchronously, so the looper must run before the tag
        // lookup; the same holds for its dismissal after confirm.
        shadowOf(Looper.getMainLooper()).idle()
        val help = activity.supportFragmentManager.findFragmentByTag("AllHelpDialog") as KeyHelpDialog
        help.binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("AllHelpDialog"))
    }

    @Test
    fun deviceInfoShowsThisDevice() {
        val binding = Robolectric.buildActivity(KeyInfoActivity::class.java).setup().get().binding
        // The brand field shows the platform's Build.MODEL as Robolectric reports it.
        assertEquals(Build.MODEL, binding.tvBrand.text.toString())
        assertTrue(binding.tvTotalStorage.text.isNotEmpty())
        assertTrue(binding.tvMemory.text.isNotEmpty())
    }
}
