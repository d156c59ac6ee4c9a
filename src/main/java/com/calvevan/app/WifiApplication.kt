package com.calvevan.app

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network.ip.IpChangeReceiver
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.cyridor.yun.major.adcore.ad.loader.AdLoader
import unnamed.AccountCache
import unnamed.ActivityLifecycleHelper
import unnamed.AdCallbackCounter
import unnamed.AdExecutors
import unnamed.AdRevenueReporter
import unnamed.AdRevenueTracker
import unnamed.AdScheduler
import unnamed.AppStartMonitor
import unnamed.CrashHandler
import unnamed.NewUserAdManager
import unnamed.PushNotifyManager

/**
 * The app's start. ARouter finds its generated route tables by scanning the dex files or through
 * the calls its register plugin writes; this build has neither, so the start registers the
 * generated classes itself (LogisticsCenter.register is private) before ARouter.init().
 */
class WifiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // once a process: a second install would hand crashes to itself (Robolectric starts the app per test)
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) CrashHandler.getInstance().install(this)
        registerRoutes()
        ARouter.init(this)
        AccountCache.init(this)
        registerReceiver(IpChangeReceiver(this), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        AdLoader.addRevenueListener(AdExecutors.getInstance())
        AdLoader.addRevenueListener(AdRevenueTracker())
        AdLoader.addRevenueListener(AdRevenueReporter())
        AdLoader.addRevenueListener(AdCallbackCounter())
        AdScheduler.start()
        AppStartMonitor().start()
        PushNotifyManager.startTimer()
        ActivityLifecycleHelper.register(this)
        ActivityLifecycleHelper.addListener(NewUserAdManager.getInstance())
    }

    companion object {
        private val ROUTE_CLASSES = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app",
        )

        @Volatile
        private var registered = false

        @Synchronized
        fun registerRoutes() {
            if (registered) return
            val register = LogisticsCenter::class.java
                .getDeclaredMethod("register", String::class.java)
                .apply { isAccessible = true }
            // Interceptors$$app exists only once the app has an @Interceptor
            ROUTE_CLASSES.filter { runCatching { Class.forName(it) }.isSuccess }
                .forEach { register.invoke(null, it) }
            registered = true
        }
    }
}
