/*
 * Requests Android runtime permissions through the blankj PermissionUtils library while a
 * compliance tip dialog is shown. Each request method first requires a non-empty preference key
 * and grants at once if every permission is already held. Otherwise it may stop early, when an
 * earlier denial is stored under the key and the network check fails. Before requesting, it stores
 * the key, the denial toast text and the dialog on the PermissionCallback2. That callback's
 * onDenied and onGranted dismiss the dialog, and onDenied also records the denial so later
 * requests take the network branch.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvevan.major.base.dialog.PermissionComplianceTipDialog

object PermissionRequester {
    val permissions = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode("")
    )
    val extraPermissions = arrayOf(
        StringDecoder.decode("")
    )
    val defaultPermissions = arrayOf(
        StringDecoder.decode("")
    )

    fun requestPermissions(
        activity: FragmentActivity,
        message: String,
        key: String,
        callback: PermissionCallback2
    ) {
        checkNotEmpty(key)
        val permissions = permissions
        if (hasPermissions(activity, permissions)) {
            // The subclass's onGranted runs at once, before prefKey, deniedToast or dialog have
            // been set on this callback by this call.
            callback.onGranted()
            return
        }
        // A request that was denied before is only repeated when the network check passes
        if (!SpUtils.getBoolean(key, true)) {
            if (!NetworkUtils2.isNetworkAvailable()) {
                ToastUtils.showLong(StringDecoder.decode(""))
                return
            }
        }
        callback.prefKey = key
        callback.deniedToast = StringDecoder.decode("")
        callback.dialog = showComplianceDialog(activity, message)
        // The dialog is shown before the system prompt and stays open until one of the callback
        // methods dismisses it.
        PermissionUtils.permission(*permissions)
            .callback(callback)
            .request()
    }


    fun requestDefaultPermissions(
        activity: FragmentActivity,
        message: String,
        key: String,
        callback: PermissionCallback2
    ) {
        checkNotEmpty(key)
        val permissions = defaultPermissions
        if (hasPermissions(activity, permissions)) {
            callback.onGranted()
            return
        }
        // A request that was denied before is only repeated when the network check passes
        if (!SpUtils.getBoolean(key, true)) {
            if (!NetworkUtils2.isNetworkAvailable()) {
                ToastUtils.showLong(StringDecoder.decode(""))
                return
            }
        }
        callback.prefKey = key
        callback.deniedToast = StringDecoder.decode("")
        callback.dialog = showComplianceDialog(activity, message)
        PermissionUtils.permission(*permissions)
            .callback(callback)
            .request()
    }

    fun showComplianceDialog(
        activity: FragmentActivity,
        message: String
    ): PermissionComplianceTipDialog? {
        val fm = activity.supportFragmentManager
        return PermissionComplianceTipDialog.show(fm, message)
    }

    /**
     * An override of onGranted or onDenied that does not call super leaves the dialog open; for
     * onDenied it also leaves the denial unrecorded.
     */
    abstract class PermissionCallback2 : PermissionUtils.SimpleCallback {
        var dialog: PermissionComplianceTipDialog? = null
        var prefKey = ""
        var deniedToast = ""

        override fun onDenied() {
            dialog?.dismissAllowingStateLoss()
            if (prefKey.isNotEmpty()) {
                SpUtils.putBoolean(prefKey, false)
            }
            if (deniedToast.isNotEmpty()) {
                ToastUtils.showLong(deniedToast)
            }
        }

        override fun onGranted() {
            dialog?.dismissAllowingStateLoss()
        }
    }

    fun hasPermissions(context: Context, permissions: Array<out String>): Boolean {
        // all returns true for an empty array, so an empty permission list counts as granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Throws instead of returning, so a request with an empty key never reaches the dialog or the
     * permission prompt.
     */
    fun checkNotEmpty(key: String) {
        if (key.isEmpty()) {
            throw Exception(StringDecoder.decode(""))
        }
    }

}
