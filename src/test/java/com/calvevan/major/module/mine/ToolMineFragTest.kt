package com.calvevan.major.module.mine

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.calvevan.major.R
import com.calvevan.major.module.main.MainActivity
import com.calvevan.major.module.main.bean.MainTabBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppInfo
import unnamed.DeviceChecker
import unnamed.PreferenceCache
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class ToolMineFragTest {

    @Test
    fun theMineTabShowsTheVersionAndTheWidgetRowAndItsFeedbackRowOpensTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        SpUtils.putBoolean(DeviceChecker.keyToolMode, true)
        SpUtils.putBoolean(AppInfo.keyVip, true)
        SpUtils.putBoolean("", false)
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        // the tabs of an earlier start, read back when the server fails; tool mode builds its own
        PreferenceCache(app).setValue(JSON.toJSONString(listOf(MainTabBean().apply { type = 4 })))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.fragments.isNotEmpty()) break
            Thread.sleep(25)
        }

        val mineIndex = activity.presenter.mineTabIndex
        activity.findViewById<LinearLayout>(R.id.main_tab_bar)!!.getChildAt(mineIndex).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.fragments[mineIndex] as ToolMineFrag
        assertTrue(mine.isVisible)
        val view = mine.requireView()
        assertEquals(AppUtils.getAppVersionName(), view.findViewById<TextView>(R.id.tv_app_version)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mine_layout_add_widget)!!.visibility)
        // no widget on the home screen yet: the widget-coin row asks for one
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_widget_coin)!!.visibility)

        view.findViewById<View>(R.id.mine_layout_feedback)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(SpUtils.getBoolean(""))
    }
}
