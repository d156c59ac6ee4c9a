/*
 * Declares a service contract exposed through ARouter as an IProvider. It covers giving the app
 * context, showing agreement and privacy dialogs that answer through a Callback, toggling privacy
 * and features, reporting events, and resetting or preloading state.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 路由服务管理接口
 */
interface IRouterService : IProvider {

    fun initAppContext(context: Context)

    fun showAgreement(
        context: Context,
        showCancel: Boolean,
        cancelable: Boolean,
        callback: Callback<CallbackResult>,
    )

    fun setPrivacyEnabled(enabled: Boolean)

    /**
     * 显示隐私协议弹窗
     */
    fun showPrivacyDialog(
        context: Context,
        showCancel: Boolean,
        cancelable: Boolean,
        callback: Callback<CallbackResult>,
    )

    fun enableFeature(context: Context, enabled: Boolean)

    fun reportEvent(flag: Boolean, value: String)

    fun reset()
    fun preload(context: Context)
}
