/*
 * Collects app-specific keys and flags in SdkConfig, turns them into an InitConfigBuilder through
 * createInitConfig, and passes the built config to ConfigLoader.setup when initApplication runs.
 * The other static members forward directly to helper objects for platform setup, channel lookup,
 * debug flags, an extra tag, loading the stored config and lifecycle listeners.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * SDK 初始化引导逻辑
 */
object SdkBootstrap {
    /**
     * Holds two separate debug flags: isDebugMode goes to setDebugMode, while debug only chooses
     * the value passed to setMode.
     */
    data class SdkConfig(
        val productId: String, val isDebugMode: Boolean, val defaultChannel: String,
        val buglyAppId: String, val umengAppKey: String, val saServerUrl: String,
        val saServerUrlTest: String, val xmAppId: String, val xmAppKey: String,
        val appIconId: Int, val wxAppId: String, val wxAppSecret: String,
        val oppoAppKey: String, val oppoAppSecret: String, val meizuAppId: String,
        val meizuAppKey: String, val debug: Boolean, val hwAppId: String,
        val originalLaunchCls: Class<*>, val newLaunchCls: Class<*>
    )

    interface InitCallback : BaseInitCallback

    /**
     * Copies each SdkConfig field into the builder and adds fixed values that no config field can
     * change: crash reporting, analytics and HTTPS are always on, and the code id is always 49.
     */
    @JvmStatic
    fun createInitConfig(ctx: Context, c: SdkConfig, callback: InitCallback): InitConfigBuilder {
        return InitConfigBuilder.Builder()
            .setProductId(c.productId)
            .setDebugMode(c.isDebugMode)
            .setDefaultChannel(c.defaultChannel)
            .setBuglyAppId(c.buglyAppId)
            .setUmengAppKey(c.umengAppKey)
            .setTagPrefix(StringDecoder.decode("") + c.productId + "_")
            .setStatProductId(c.productId)
            .setSaServerUrl(c.saServerUrl)
            .setSaServerUrlTest(c.saServerUrlTest)
            .setXmAppId(c.xmAppId)
            .setXmAppKey(c.xmAppKey)
            .setAppIconId(c.appIconId)
            .setWxAppId(c.wxAppId)
            .setWxAppSecret(c.wxAppSecret)
            .setOppoAppKey(c.oppoAppKey)
            .setOppoAppSecret(c.oppoAppSecret)
            .setMeizuAppId(c.meizuAppId)
            .setMeizuAppKey(c.meizuAppKey)
            .setEnableCrashReport(true)
            .setEnableAnalytics(true)
            .setMode(if (c.debug) 0 else 1)
            .setHwAppId(c.hwAppId)
            .setPlatformTag(StringDecoder.decode(""))
            .setPrivacyTag(StringDecoder.decode(""))
            .setOriginalLaunchCls(c.originalLaunchCls)
            .setNewLaunchCls(c.newLaunchCls)
            .setEmptyChannel(ChannelHelper.getChannel(ctx).equals(StringDecoder.decode("")))
            .setCodeId(49)
            .setRegion(StringDecoder.decode(""))
            .setUseHttps(true)
            .setCallback(callback)
            .build()
    }

    @JvmStatic fun initPlatform(context: Context) = PlatformInitializer.initialize(context)
    @JvmStatic fun fetchChannel(): String = AppInfo.getAppChannel()
    /**
     * The application is the Context used for the channel check inside createInitConfig.
     */
    @JvmStatic fun initApplication(application: Application, c: SdkConfig, callback: InitCallback) {
        ConfigLoader.setup(application, createInitConfig(application, c, callback))
    }
    @JvmStatic fun isDebugEnabled(): Boolean = AppInfo.isDebug()
    @JvmStatic fun setDebugEnabled(v: Boolean) { AbTestHelper.setDebug(v) }
    @JvmStatic fun setChannelId(id: String) { DeviceInfoParams.setExtraTag(id) }
    /**
     * Returns whatever ConfigLoader.load gives back; no new builder is made from an SdkConfig
     * here.
     */
    @JvmStatic fun getConfigBuilder(): InitConfigBuilder = ConfigLoader.load()
    /**
     * Only forwards the listener to ActivityLifecycleHelper.addListener and touches no config.
     */
    @JvmStatic fun registerConfig(l: ActivityLifecycleHelper.ActivityLifecycleListener) = ActivityLifecycleHelper.addListener(l)
}
