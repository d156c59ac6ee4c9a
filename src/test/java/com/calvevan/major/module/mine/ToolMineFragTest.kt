/*
 * These Robolectric tests cover the mine tab of the main screen in tool mode. openMineTab starts
 * the screen through ToolModeStart, clicks the tab-bar button at the presenter's mine index, and
 * returns the fragment at that same index. Each test then checks the rendered view, and what a row
 * click leads to. One click leads to a started intent for the app-details settings screen. The
 * other leads to a widget id that the shadow AppWidgetManager records.
 */
package com.calvevan.major.module.mine

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.calvevan.major.R
import com.calvevan.major.module.main.ToolModeStart
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DeviceChecker
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class ToolMineFragTest {

    /** The main screen in tool mode, with a launcher that takes widget pins: its mine tab, clicked. */
    private fun openMineTab(): ToolMineFrag {
        val app = RuntimeEnvironment.getApplication()
        // This is set before the activity starts. The add-widget test depends on it, because it
        // expects a pin request to be accepted and then listed as one widget id.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        val activity = ToolModeStart.start()

        val mineIndex = activity.presenter.mineTabIndex
        // The tab-bar child and the fragment are taken at the same index. Idling afterwards runs
        // the fragment switch that the click posted, which has to happen before the cast.
        activity.findViewById<LinearLayout>(R.id.main_tab_bar)!!.getChildAt(mineIndex).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.fragments[mineIndex] as ToolMineFrag
    }

    @Test
    fun theMineTabShowsTheVersionAndTheWidgetRowAndItsFeedbackRowOpensTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        // This resets the flag stored under this key before the tab opens. The last assertion
        // expects the feedback click to turn it true.
        SpUtils.putBoolean("", false)
        val mine = openMineTab()
        assertTrue(mine.isVisible)
        val view = mine.requireView()
        // AppUtils reads the package's own version name, and the tab is expected to show that same
        // text.
        assertEquals(AppUtils.getAppVersionName(), view.findViewById<TextView>(R.id.tv_app_version)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mine_layout_add_widget)!!.visibility)
        // no widget on the home screen yet: the widget-coin row asks for one
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_widget_coin)!!.visibility)

        view.findViewById<View>(R.id.mine_layout_feedback)!!.performClick()
        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // takes the next one from that record.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(SpUtils.getBoolean(""))
    }

    @Test
    fun theAddWidgetRowAsksTheLauncherToPinTheMissingBubbleWidget() {
        val app = RuntimeEnvironment.getApplication()
        val view = openMineTab().requireView()
        // the Wi-Fi link widget's pin action and the bubble's are both hidden strings, equal here: the bubble's branch runs
        val bubble = ComponentName(app, if (DeviceChecker.isNewDevice()) GreenPackageWidget::class.java else TrafficRedPacketWidget::class.java)
        val widgets = AppWidgetManager.getInstance(app)
        // No instance of the widget exists before the click, so a count of one after it shows that
        // the click pinned exactly one.
        assertTrue(widgets.getAppWidgetIds(bubble).isEmpty())

        view.findViewById<View>(R.id.mine_layout_add_widget)!!.performClick()
        assertEquals(1, widgets.getAppWidgetIds(bubble).size)
    }
}
