/*
 * Checks that CashRedPacketInsertAd, created by the main screen, loads its insert ad once per
 * enable. The fake network loader records each load: an AdRouter event fired twice yields one
 * load, and after enable() a third event yields a second. The static AdRouter observers map is
 * cleared before each test so pages from earlier tests no longer listen.
 */
package com.calvevan.major.business.ad

import android.os.Looper
import com.calvevan.major.module.main.MainActivity
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdConfig
import unnamed.AdRouter
import unnamed.StringDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CashRedPacketInsertAdTest {

    @Before
    fun forgetPagesOfEarlierTests() {
        val observers = AdRouter::class.java.getDeclaredField("observers").apply { isAccessible = true }
        (observers.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() {
        // directShow is static, so it is reset to false here to keep it from carrying into later
        // tests.
        AdConfig.directShow = false
    }

    @Test
    fun aRedPacketEventOnTheMainScreenShowsTheInsertAdOnceUntilEnabledAgain() {
        FakeNetworkLoader.register()
        FakeNetworkLoader.LOADS.clear()
        FakeNetworkLoader.saveConfig(StringDecoder.decode(""), FakeNetworkLoader.item("red-packet", 1, 10.0))
        AdConfig.directShow = true
        // the main screen makes the red packet's insert ad and has it observe its event
        Robolectric.buildActivity(MainActivity::class.java).setup()

        AdRouter.showAd(StringDecoder.decode(""), "event")
        // A second of looper time lets the posted load run before the next event arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AdRouter.showAd(StringDecoder.decode(""), "event")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("red-packet"), FakeNetworkLoader.LOADS)

        CashRedPacketInsertAd.enable()
        AdRouter.showAd(StringDecoder.decode(""), "event")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("red-packet", "red-packet"), FakeNetworkLoader.LOADS)
    }
}
