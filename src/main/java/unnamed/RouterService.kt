/*
 * Implements IRouterService with mostly empty methods. showAgreement reuses showPrivacyDialog,
 * setPrivacyEnabled stores consent through AppInfo.setAgreed, and enableFeature passes the context
 * and flag to WidgetUpdater.applyActions with an empty block. showPrivacyDialog needs a
 * FragmentActivity for its fragment manager. Agreeing in the dialog records consent, while
 * disagreeing, dismissing or showing changes nothing.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * The app's own IRouterService, which ProviderManager gives when its route finds none: the mine
 * page's add-widget row asks WidgetUpdater to pin the widget that is missing; the agreement and
 * privacy dialogs are the app's privacy dialog. Callback has no member, so the dialogs tell it nothing.
 */
class RouterService : IRouterService {

    override fun init(context: Context) {}

    override fun initAppContext(context: Context) {}

    override fun showAgreement(context: Context, showCancel: Boolean, cancelable: Boolean, callback: Callback<CallbackResult>) =
        showPrivacyDialog(context, showCancel, cancelable, callback)

    override fun setPrivacyEnabled(enabled: Boolean) = AppInfo.setAgreed(enabled)

    override fun showPrivacyDialog(context: Context, showCancel: Boolean, cancelable: Boolean, callback: Callback<CallbackResult>) {
        // An Application or other non-FragmentActivity context returns here and shows no dialog at
        // all.
        val activity = context as? FragmentActivity ?: return
        PrivacyDialogHelper.showDialogForChannel(activity, activity.supportFragmentManager, object : PrivacyDialogHelper.PrivacyDialogListener {
            override fun onAgree() = setPrivacyEnabled(true)
            override fun onDisagree() {}
            override fun onDismiss() {}
            override fun onShow() {}
        })
    }

    override fun enableFeature(context: Context, enabled: Boolean) = WidgetUpdater().applyActions(context, enabled) {}

    override fun reportEvent(flag: Boolean, value: String) {}

    override fun reset() {}

    override fun preload(context: Context) {}
}
