/*
 * Supplies the supported apps for a page type and gives each installed one a random latency. The
 * page path passes getAppsByType's list to setApps, which filters and scores it on a background
 * dispatcher and then publishes the result in delayResult. The web path calls getAppDelays, which
 * does the same work at once on the caller's thread. Both go through delaysOf, so every call draws
 * new values, and two calls for the same app seldom agree.
 */
package com.xm.module_fake.appdelay

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DelayAppInfo
import kotlin.random.Random

/**
 * The app-latency page's model: the supported apps of a page type, and the latency of those that
 * are installed here. The latency is not measured: each installed app gets a value of 20..119 ms.
 */
class AppDelayViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written only by setApps. It holds the installed apps in the order they were given, or an
     * empty list when none of them is installed.
     */
    val delayResult = MutableLiveData<List<DelayAppInfo>>()

    /** 0 games, 1 video, 3 news, any other type shopping (the detail page's titles). */
    fun getAppsByType(type: Int): List<DelayAppInfo> = when (type) {
        0 -> listOf(DelayAppInfo("王者荣耀", "com.tencent.tmgp.sgame"), DelayAppInfo("和平精英", "com.tencent.tmgp.pubgmhd"))
        1 -> listOf(DelayAppInfo("抖音", "com.ss.android.ugc.aweme"), DelayAppInfo("快手", "com.smile.gifmaker"))
        3 -> listOf(DelayAppInfo("今日头条", "com.ss.android.article.news"))
        else -> listOf(DelayAppInfo("淘宝", "com.taobao.taobao"), DelayAppInfo("京东", "com.jingdong.app.mall"))
    }

    fun setApps(apps: List<DelayAppInfo>) {
        val pm = getApplication<Application>().packageManager
        viewModelScope.launch {
            val installed = withContext(Dispatchers.Default) { delaysOf(pm, apps) }
            // Assigning value rather than calling postValue works here because viewModelScope
            // resumes on the main dispatcher after withContext returns.
            delayResult.value = installed
        }
    }

    /** The installed apps of page [type] with their latency, at once (the web page's call). */
    fun getAppDelays(type: Int): List<DelayAppInfo> =
        delaysOf(getApplication<Application>().packageManager, getAppsByType(type))

    /**
     * Keeps the input order. copy sets only delay and leaves name and package as they were, so the
     * list passed in is not changed.
     */
    private fun delaysOf(pm: PackageManager, apps: List<DelayAppInfo>) =
        apps.filter { isInstalled(pm, it.packageName) }
            .map { it.copy(delay = Random.nextInt(20, 120)) }

    /**
     * Any package the PackageManager cannot return, including one not visible to this app, counts
     * as not installed. Flags 0 asks for no extra package data.
     */
    private fun isInstalled(pm: PackageManager, packageName: String): Boolean = try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
