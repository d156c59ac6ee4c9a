package com.calvevan.major.business.fake

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.xm.wifi.toolmodel.WifiTestEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FakeSpeedTestTest {

    /** A page on the fake speed test, as the app's speed-test pages extend it. */
    class SpeedPage : BaseFakeSpeedTestFragment<ViewBinding>() {
        var finished = 0
        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
            val root = FrameLayout(inflater.context)
            return ViewBinding { root }
        }
        override fun onFinish() { finished++ }
    }

    @Test
    fun aTestEndingOfflineTellsThePage() {
        WifiTestEnv.setUp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = SpeedPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)

        page.viewModel.startSpeedTest()
        WifiTestEnv.idle(2100)
        assertEquals(1, page.finished)
        WifiTestEnv.idle(5000)
        // the 5 s finish check, still offline, tells it again
        assertEquals(2, page.finished)
    }
}
