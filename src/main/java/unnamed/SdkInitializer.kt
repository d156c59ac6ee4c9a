/*
 * Sets up crash reporting and the Umeng analytics and share SDKs for an application. App ids, keys
 * and secrets come from services reached through ServiceRouter, and the channel comes from
 * DeviceIdHelper. Umeng runs in two stages: a preInit call with the key and channel, then a full
 * init that also configures sharing and WeChat. The async and delayed helpers hand these calls to
 * TaskExecutor.
 */
package unnamed

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

object SdkInitializer {

    fun init( application: Application?) {
    }

    @JvmStatic
    fun initCrashReport( application: Application?) {
        val strategy = CrashReport.UserStrategy(application)
        strategy.setAppChannel(DeviceIdHelper.getChannel(application))
        strategy.deviceModel = DeviceInfo2.getModel()
        // The !! on accountService throws NullPointerException if that service is null, so
        // ServiceRouter must be populated before this runs.
        CrashReport.initCrashReport(
            application,
            ServiceRouter.getInstance().accountService!!.appId,
            isDebug,
            strategy
        )
    }

    @JvmStatic
    fun initUmeng(preInit: Boolean,application: Application?) {
        // With preInit true, only the key and channel are registered. The full init, share config
        // and WeChat keys are applied only on a call with false.
        if (preInit) {
            UMConfigure.preInit(
                application,
                ServiceRouter.getInstance().accountService!!.umengKey, DeviceIdHelper.getChannel(application)
            )
            UMConfigure.setLogEnabled(isDebug)
        } else {
            UMConfigure.setLogEnabled(isDebug)
            UMConfigure.init(
                application, ServiceRouter.getInstance().accountService!!.umengKey,
                DeviceIdHelper.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE,
                ServiceRouter.getInstance().accountService!!.pushSecret
            )
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(config)
            PlatformConfig.setWeixin(
                ServiceRouter.getInstance().shareService!!.weixinAppId,
                ServiceRouter.getInstance().shareService!!.weixinSecret
            )
            // application must be non-null here, or !! throws. The file provider value is built
            // from the package name.
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decode(""))
        }
    }

    fun initCrashReportAsync( application: Application?) {
        TaskExecutor.post { initCrashReport(application) }
    }

    fun initUmengDelayed( application: Application?, preInit: Boolean) {
        // 3000 is passed as the delay, so Umeng setup does not run at the moment this method
        // returns.
        TaskExecutor.postDelayed({ initUmeng(preInit,application) }, 3000)
    }
}
