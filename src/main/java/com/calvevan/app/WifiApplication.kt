/*
 * Starts the process in a fixed order: utilities and the crash handler, route registration and
 * ARouter, services, the connectivity receiver, ad revenue listeners, timers, activity tracking,
 * then the SDKs. registerRoutes lives in the companion and is synchronized behind a volatile flag,
 * so the reflective registration happens at most once per process even when onCreate runs more
 * than once. sdkConfig builds the SDK settings from the account and share services.
 */
package com.calvevan.app

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network.ip.IpChangeReceiver
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.calvevan.major.module.lauch.LaunchActivity
import com.calvevan.major.module.main.MainActivity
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
import unnamed.AppInfo
import unnamed.AppInitializer
import unnamed.ChannelHelper
import unnamed.NewUserAdManager
import unnamed.PushNotifyManager
import unnamed.SdkBootstrap
import unnamed.SdkInitializer
import unnamed.ServiceLocator
import unnamed.ServiceRouter
import unnamed.StringDecoder

/**
 * The app's start. ARouter finds its generated route tables by scanning the dex files or through
 * the calls its register plugin writes; this build has neither, so the start registers the
 * generated classes itself (LogisticsCenter.register is private) before ARouter.init().
 */
class WifiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs first because CommonApp and other helpers reach the application through
        // Utils.getApp().
        Utils.init(this)
        // once a process: a second install would hand crashes to itself (Robolectric starts the app per test)
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) CrashHandler.getInstance().install(this)
        registerRoutes()
        // Every ARouter lookup, including the inject in AbstractActivity, needs init to have
        // finished first.
        ARouter.init(this)
        ServiceLocator.init(this)
        AccountCache.init(this)
        // Registered on the application, so the receiver lives as long as the process.
        registerReceiver(IpChangeReceiver(this), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        AdLoader.addRevenueListener(AdExecutors.getInstance())
        AdLoader.addRevenueListener(AdRevenueTracker())
        AdLoader.addRevenueListener(AdRevenueReporter())
        AdLoader.addRevenueListener(AdCallbackCounter())
        AdScheduler.start()
        AppStartMonitor().start()
        PushNotifyManager.startTimer()
        // The Application starts before any activity, so a listener added here hears the first
        // page's lifecycle events.
        ActivityLifecycleHelper.register(this)
        ActivityLifecycleHelper.addListener(NewUserAdManager.getInstance())
        SdkInitializer.initCrashReportAsync(this)
        SdkInitializer.initUmengDelayed(this, true)
        // The object overrides nothing, so the callback's default behaviour applies.
        SdkBootstrap.initApplication(this, sdkConfig(), object : SdkBootstrap.InitCallback {})
        // a user who agreed before: what the agreement starts, whichever page starts the process
        if (AppInfo.isAgreed()) AppInitializer.initWithDebug(this, false)
    }

    /** The SDK's start settings as the app's account and share services keep them; keys it keeps nowhere stay hidden. */
    private fun sdkConfig(): SdkBootstrap.SdkConfig {
        // The !! makes start-up fail at once with a NullPointerException if either service is
        // missing, instead of handing null settings to the SDK.
        val account = ServiceRouter.getInstance().accountService!!
        val share = ServiceRouter.getInstance().shareService!!
        return SdkBootstrap.SdkConfig(
            productId = share.prdId, isDebugMode = AppInfo.isDebug(), defaultChannel = ChannelHelper.defaultChannel,
            buglyAppId = account.appId, umengAppKey = account.umengKey,
            saServerUrl = account.releaseUrl, saServerUrlTest = account.debugUrl,
            xmAppId = StringDecoder.decode(""), xmAppKey = StringDecoder.decode(""), appIconId = applicationInfo.icon,
            wxAppId = share.weixinAppId, wxAppSecret = share.weixinSecret,
            oppoAppKey = StringDecoder.decode(""), oppoAppSecret = StringDecoder.decode(""),
            meizuAppId = StringDecoder.decode(""), meizuAppKey = StringDecoder.decode(""),
            debug = AppInfo.isDebug(), hwAppId = StringDecoder.decode(""),
            originalLaunchCls = LaunchActivity::class.java, newLaunchCls = MainActivity::class.java,
        )
    }

    companion object {
        /**
         * Only the tables of the arouterapi and app modules are registered here. A route declared
         * in any other module is never found. The $$ is escaped so that Kotlin does not read it as
         * a template.
         */
        private val ROUTE_CLASSES = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app",
        )

        @Volatile
        private var registered = false

        /**
         * Locks the companion object, so two threads calling at the same time still register the
         * routes only once.
         */
        @Synchronized
        fun registerRoutes() {
            if (registered) return
            // A private method reached by reflection: Java throws NoSuchMethodException if
            // LogisticsCenter declares no register(String).
            val register = LogisticsCenter::class.java
                .getDeclaredMethod("register", String::class.java)
                .apply { isAccessible = true }
            // Interceptors$$app exists only once the app has an @Interceptor
            ROUTE_CLASSES.filter { runCatching { Class.forName(it) }.isSuccess }
                .forEach { register.invoke(null, it) }
            // Set only after every invoke has succeeded. If one throws, the flag stays false and
            // the next call tries again.
            registered = true
        }
    }
}
