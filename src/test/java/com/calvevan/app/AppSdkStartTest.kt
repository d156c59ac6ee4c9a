/*
 * Checks what the app's own startup handed to the SDKs. After resetting CrashReport's strategy and
 * UMConfigure's state, 3 s of the start's posted work run on the main looper. The test then
 * compares the crash strategy's channel and model, the analytics channel and the SdkBootstrap
 * config builder with the app's own values.
 */
package com.calvevan.app

import android.os.Looper
import com.calvevan.major.module.lauch.LaunchActivity
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChannelHelper
import unnamed.DeviceInfo3
import unnamed.SdkBootstrap
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppSdkStartTest {

    @Test
    fun theAppsStartHandsTheSdksTheirSettings() {
        val app = RuntimeEnvironment.getApplication()
        // the app has started in this test's sandbox: its SDK starts wait on the main looper (what earlier tests left is cleared)
        CrashReport.strategy = null
        UMConfigure.channel = null
        UMConfigure.initialized = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(ChannelHelper.getChannel(app), CrashReport.strategy.appChannel)
        assertEquals(DeviceInfo3.getModel(), CrashReport.strategy.deviceModel)
        assertEquals(ChannelHelper.getChannel(app), UMConfigure.channel)
        // Only the channel is expected to be set; the full analytics start must not have run by
        // this point.
        assertFalse(UMConfigure.initialized)

        val config = SdkBootstrap.getConfigBuilder()
        assertEquals(LaunchActivity::class.java, config.originalLaunchCls)
        assertEquals(app.applicationInfo.icon, config.appIconId)
        assertEquals(1, config.mode)
        assertNotNull(config.callback)
    }
}
