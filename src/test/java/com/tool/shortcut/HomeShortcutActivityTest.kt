package com.tool.shortcut

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.xm.wifi.toolmodel.ShadowHiddenColor
import com.xm.wifi.toolmodel.WifiTestEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SpUtils
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiddenColor::class])
class HomeShortcutActivityTest {

    @Before
    fun setUp() {
        WifiTestEnv.setUp()
        FakeNetworkLoader.register()
        FakeNetworkLoader.delay = 100
        // a home-screen app to hold the shortcuts
        val home = ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "launcher"; name = "Home" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home)
        // the splash ad's saved position is read under the hidden key "", where other pages keep a flag
        SpUtils.putString(StringDecoder.decode(""), "")
        // both ads use the hidden position "", as other ads do: let loads the app's start made end,
        // then drop the ad they left cached for it
        FakeNetworkLoader.saveConfig("")
        WifiTestEnv.idle(300)
        XYAdHandler(RuntimeEnvironment.getApplication(), XYAdRequest(""), null, null).load()
        FakeNetworkLoader.LOADS.clear()
    }

    private fun start() = Robolectric.buildActivity(HomeShortcutActivity::class.java).setup()

    @Test
    fun loadingBurstsIntoContentThenBothAdsShowAndCloseIntoTheEndState() {
        FakeNetworkLoader.saveConfig("", FakeNetworkLoader.item("ad", 1, 10.0))
        val activity = start().get()
        val b = activity.binding
        WifiTestEnv.idle(100)
        assertEquals(View.VISIBLE, b.loadingLayout.visibility)
        assertEquals(View.GONE, b.contentLayout.visibility)
        WifiTestEnv.idle(400)
        // the burst draws over the ad container and hides the icon it flies from
        assertEquals(1, b.adContainer.childCount)
        assertEquals(View.GONE, b.loadingIcon.visibility)
        WifiTestEnv.idle(1350)
        assertEquals(0, b.adContainer.childCount)
        assertEquals(View.VISIBLE, b.contentLayout.visibility)
        assertEquals(listOf("ad", "ad"), FakeNetworkLoader.LOADS)
        // each ad shows in its container and hides there once closed; the last close ends the page's ads
        WifiTestEnv.idle(300)
        assertEquals(View.GONE, b.splashContainer.visibility)
        assertEquals(View.GONE, b.feedContainer.visibility)
        assertEquals(View.VISIBLE, b.errorLayout.visibility)
        assertEquals(View.GONE, b.loadingLayout.visibility)
    }

    @Test
    fun aFailedLoadOrAnAdThatCannotBeShownEndsInTheErrorStateAndResumingLoadsAgain() {
        for (adId in listOf("fail", "spent")) {
            FakeNetworkLoader.LOADS.clear()
            FakeNetworkLoader.saveConfig("", FakeNetworkLoader.item(adId, 1, 10.0))
            val controller = start()
            val b = controller.get().binding
            WifiTestEnv.idle(2400)
            assertEquals(View.VISIBLE, b.errorLayout.visibility)
            assertEquals(View.GONE, b.contentLayout.visibility)
            controller.pause().resume()
            WifiTestEnv.idle(300)
            assertEquals(adId, 4, FakeNetworkLoader.LOADS.size)
        }
    }

    @Test
    fun aVideoAdThatEndsAndIsThenClosedCountsOnceSoThePageWaitsForTheOtherAd() {
        // the splash ad's own position (saved once the page has started) plays its video to the end and
        // closes; the feed ad never answers
        FakeNetworkLoader.saveConfig("splash", FakeNetworkLoader.item("ad", 1, 10.0))
        FakeNetworkLoader.saveConfig("", FakeNetworkLoader.item("hang", 1, 10.0))
        val b = start().get().binding
        SpUtils.putString(StringDecoder.decode(""), "splash")
        WifiTestEnv.idle(2400)
        assertEquals(listOf("ad", "hang"), FakeNetworkLoader.LOADS)
        assertEquals(View.GONE, b.splashContainer.visibility)
        assertEquals(View.GONE, b.errorLayout.visibility)
        WifiTestEnv.idle(10000)
        assertEquals(View.VISIBLE, b.errorLayout.visibility)
    }

    @Test
    fun backAndCloseFinishThePage() {
        for (button in listOf<(HomeShortcutActivity) -> View>({ it.binding.backButton }, { it.binding.closeButton })) {
            val activity = start().get()
            button(activity).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
