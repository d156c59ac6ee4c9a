/*
 * Brings a Robolectric MainActivity up to the point where it holds tab fragments, then hands it
 * back so tests can reach its presenter, views and fragments. Before the activity is built it sets
 * two preference flags and writes one cached tab list.
 */
package com.calvevan.major.module.main

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.calvevan.major.module.main.bean.MainTabBean
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppInfo
import unnamed.DeviceChecker
import unnamed.PreferenceCache
import unnamed.SpUtils

/** The main screen of an app in tool mode, started once its tabs are built and shown (the server fails here; a cache of an earlier start is read back, and tool mode builds its own). */
object ToolModeStart {

    fun start(): MainActivity {
        SpUtils.putBoolean(DeviceChecker.keyToolMode, true)
        SpUtils.putBoolean(AppInfo.keyVip, true)
        // The cached list holds one MainTabBean of type 4, serialized with fastjson.
        PreferenceCache(RuntimeEnvironment.getApplication()).setValue(JSON.toJSONString(listOf(MainTabBean().apply { type = 4 })))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This loop polls up to 800 times, sleeping 25 ms between rounds, for about 20 s of real
        // time. Each round drains the main looper first. The activity is returned even if no
        // fragment ever appeared.
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.fragments.isNotEmpty()) break
            Thread.sleep(25)
        }
        return activity
    }
}
