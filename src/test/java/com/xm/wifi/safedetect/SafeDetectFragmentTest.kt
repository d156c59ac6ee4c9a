/*
 * Robolectric tests for the safety-detection fragment, opened inside the shell activity by its
 * route path, with WifiTestEnv.setUp run before each test. The first test advances the main looper
 * with idle, checks which layouts show at each stage, and closes the second ad through its
 * worker's listener. The second test swaps that worker for a counting subclass, then drives the
 * first worker's listener, read by reflection, through a finished video and a close.
 */
package com.xm.wifi.safedetect

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.xm.wifi.activity.ARouterShellActivity
import com.xm.wifi.toolmodel.ShadowHiddenColor
import com.xm.wifi.toolmodel.WifiTestEnv
import com.xm.wifi.toolmodel.WifiTestEnv.idle
import com.xm.wifi.web.adView.PreLoadAdWorker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AdListener
import unnamed.AdListener3

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiddenColor::class])
class SafeDetectFragmentTest {

    @Before
    fun setUp() = WifiTestEnv.setUp()

    /** The listener an ad network reports to: a worker's own, as the loaders hold it. */
    private fun listenerOf(worker: XYAdHandler): AdListener =
        XYAdHandler::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(worker) as AdListener

    @Test
    fun detectionRunsItsListThenSlidesUpTheResultWhichShowsOnceTheSecondAdCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ARouterShellActivity::class.java)
            .putExtra(ARouterShellActivity.KEY_PATH, "/wifi/SafetyDetectFragment")
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists before its binding is read.
        val activity = Robolectric.buildActivity(ARouterShellActivity::class.java, intent).setup().get()
        // single() throws unless exactly one fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.single() as SafeDetectFragment
        val b = fragment.binding

        // At 2.1 s of looper time the list holds five rows, the progress layout still shows and
        // the slide view is still hidden.
        idle(2100)
        assertEquals(5, b.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.progressLayout.visibility)
        assertEquals(View.GONE, b.slideView.visibility)
        assertEquals(View.VISIBLE, b.dismissView.visibility)

        // At 5.1 s in all, the slide view is up and its loading view waits on the ad.
        idle(3000)
        assertEquals(View.VISIBLE, b.slideView.visibility)
        assertEquals(View.GONE, b.progressLayout.visibility)
        assertEquals(View.VISIBLE, b.loadingView.visibility)

        // Only closing the well worker's ad, through its own listener, makes the loading view give
        // way to the result.
        listenerOf(fragment.viewModel.adWorkerWell).onAdClosed()
        idle(100)
        assertEquals(View.GONE, b.loadingView.visibility)
        assertEquals(View.VISIBLE, b.resultView.visibility)

        // the rings spin ten turns of a second, then their cover goes
        idle(5000)
        assertEquals(View.GONE, b.dismissView.visibility)
    }

    @Test
    fun theSecondAdShowsOnceWhenTheFirstAdsVideoEndsAndTheAdIsClosed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ARouterShellActivity::class.java)
            .putExtra(ARouterShellActivity.KEY_PATH, "/wifi/SafetyDetectFragment")
        val activity = Robolectric.buildActivity(ARouterShellActivity::class.java, intent).setup().get()
        val viewModel = (activity.supportFragmentManager.fragments.single() as SafeDetectFragment).viewModel
        var shown = 0
        // The substitute reuses the old worker's request, and only calls made after this swap
        // reach the counter.
        viewModel.adWorkerWell = object : PreLoadAdWorker(activity, viewModel.adWorkerWell.adRequest, null, null) {
            override fun show(activity: Activity) {
                shown++
            }
        }

        val first = listenerOf(viewModel.adWorker) as AdListener3
        first.onVideoCompleted()
        first.onAdClosed()
        // A finished video and the close after it count as one, so the second ad shows once, not
        // twice.
        assertEquals(1, shown)
    }
}
