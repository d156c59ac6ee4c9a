/*
 * Shows a privacy dialog whose style depends on the channel that ApkChannelReader reports.
 * showDialogForChannel reads the channel through getChannel and matches it against the decoded
 * channel constants. It then passes a new dialog of the matching style to showDialog, which
 * attaches the listener, puts the channel into the dialog's arguments and shows the dialog.
 * isUnlistedChannel checks the same set of constants, so a caller can find out beforehand whether
 * showDialogForChannel will display anything. The dialog reports back to the caller through
 * PrivacyDialogListener.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog
import com.privacy.toolprivacydialog.style.BodianPrivacyDialog
import com.privacy.toolprivacydialog.style.HaiyuanyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HeyuPrivacyDialog
import com.privacy.toolprivacydialog.style.HezexinPrivacyDialog
import com.privacy.toolprivacydialog.style.LangranPrivacyDialog
import com.privacy.toolprivacydialog.style.LanyingPrivacyDialog
import com.privacy.toolprivacydialog.style.LonglongPrivacyDialog
import com.privacy.toolprivacydialog.style.QianShuoPrivacyDialog
import com.privacy.toolprivacydialog.style.RuitengPrivacyDialog
import com.privacy.toolprivacydialog.style.ShuhongPrivacyDialog
import com.privacy.toolprivacydialog.style.TanfengPrivacyDialog
import com.privacy.toolprivacydialog.style.XiangxinPrivacyDialog
import com.privacy.toolprivacydialog.style.XinglijuPrivacyDialog
import com.privacy.toolprivacydialog.style.YingyuPrivacyDialog
import com.privacy.toolprivacydialog.style.YouBoYiPrivacyDialog
import com.privacy.toolprivacydialog.style.YouhaoPrivacyDialog
import com.privacy.toolprivacydialog.style.YouyuPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenHaPrivacyDialog
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog

import kotlin.jvm.JvmStatic

object PrivacyDialogHelper {

    /**
     * This is the Bundle key under which showDialog stores the channel, and it is the only
     * constant here that is never compared with a channel.
     */
    @JvmField
    val channelArgKey =
        TextHelper.decode("")
    /**
     * These values are decoded once, when the object is first initialized, and are compared with
     * getChannel's result by String equality.
     */
    @JvmField
    val zhenzhenChannel =
        TextHelper.decode("")
    @JvmField
    val hezexinChannel =
        TextHelper.decode("")
    @JvmField
    val shuhongChannel =
        TextHelper.decode("")
    @JvmField
    val heyuChannel =
        TextHelper.decode("")
    /**
     * This channel has its own branch in showDialogForChannel, but isUnlistedChannel leaves it out
     * of the listed expression and tests it separately in its return.
     */
    @JvmField
    val haiyuanyuChannel =
        TextHelper.decode("")
    @JvmField
    val tanfengChannel =
        TextHelper.decode("")
    /**
     * This value shares TanfengPrivacyDialog with tanfengChannel.
     */
    @JvmField
    val tanfengAltChannel =
        TextHelper.decode("")
    @JvmField
    val longlongChannel =
        TextHelper.decode("")
    @JvmField
    val youhaoChannel =
        TextHelper.decode("")
    @JvmField
    val bodianChannel =
        TextHelper.decode("")
    @JvmField
    val xinglijuChannel =
        TextHelper.decode("")
    @JvmField
    val youyuChannel =
        TextHelper.decode("")
    @JvmField
    val qianshuoChannel =
        TextHelper.decode("")
    @JvmField
    val zhenhaChannel =
        TextHelper.decode("")
    @JvmField
    val youboyiChannel =
        TextHelper.decode("")
    @JvmField
    val langranChannel =
        TextHelper.decode("")
    @JvmField
    val lanyingChannel =
        TextHelper.decode("")
    @JvmField
    val yingyuChannel =
        TextHelper.decode("")
    @JvmField
    val ruitengChannel =
        TextHelper.decode("")
    @JvmField
    val xiangxinChannel =
        TextHelper.decode("")
    /**
     * This value shares XiangxinPrivacyDialog with xiangxinChannel.
     */
    @JvmField
    val xiangxinAltChannel =
        TextHelper.decode("")

    @JvmStatic
    fun showDialog(
        context: Context,
        manager: FragmentManager,
        dialog: AbstractPrivacyDialog<*>,
        listener: PrivacyDialogListener
    ) {
        // The listener is set before show is called, so the dialog has it from its first display.
        dialog.setListener(listener)

        // Reusing the existing arguments keeps any values already set on the dialog, and only the
        // channel entry is added or replaced.
        val arguments = dialog.arguments ?: Bundle()
        // The reader's raw result is stored here, not the toString form that getChannel uses for
        // matching.
        arguments.putString(channelArgKey, ApkChannelReader.getChannel(context))
        dialog.arguments = arguments

        dialog.show(manager, TextHelper.decode(""))
    }

    /**
     * Returns true only when the channel equals none of the twenty-one constants that
     * showDialogForChannel matches, which is exactly the case where that method shows nothing. For
     * example, a channel equal to bodianChannel makes listed true, so the result is false.
     */
    @JvmStatic
    fun isUnlistedChannel(context: Context): Boolean {
        val channel = getChannel(context)
        val listed = (channel == zhenzhenChannel ||
                channel == youhaoChannel ||
                channel == hezexinChannel ||
                channel == shuhongChannel ||
                channel == heyuChannel ||
                channel == tanfengChannel ||
                channel == tanfengAltChannel ||
                channel == longlongChannel ||
                channel == xinglijuChannel ||
                channel == bodianChannel ||
                channel == youyuChannel ||
                channel == qianshuoChannel ||
                channel == zhenhaChannel ||
                channel == youboyiChannel ||
                channel == langranChannel ||
                channel == lanyingChannel ||
                channel == yingyuChannel ||
                channel == ruitengChannel ||
                channel == xiangxinChannel ||
                channel == xiangxinAltChannel
        )
        // Unlisted: neither a channel above nor the haiyuanyu channel, each of which has its own dialog
        return !listed && channel != haiyuanyuChannel
    }

    @JvmStatic
    fun showDialogForChannel(
        context: Context,
        manager: FragmentManager,
        listener: PrivacyDialogListener
    ) {
        // There is no else branch, so an unmatched channel returns without showing a dialog or
        // calling the listener. If two constants decode to equal strings, the first matching
        // branch wins.
        when (getChannel(context)) {
            zhenzhenChannel -> showDialog(context, manager, ZhenzhenPrivacyDialog(), listener)
            hezexinChannel -> showDialog(context, manager, HezexinPrivacyDialog(), listener)
            shuhongChannel -> showDialog(context, manager, ShuhongPrivacyDialog(), listener)
            heyuChannel -> showDialog(context, manager, HeyuPrivacyDialog(), listener)
            haiyuanyuChannel -> showDialog(context, manager, HaiyuanyuPrivacyDialog(), listener)
            // Both channel values open the same dialog style.
            tanfengChannel, tanfengAltChannel -> showDialog(
                context,
                manager,
                TanfengPrivacyDialog(),
                listener
            )

            longlongChannel -> showDialog(context, manager, LonglongPrivacyDialog(), listener)
            bodianChannel -> showDialog(context, manager, BodianPrivacyDialog(), listener)
            youhaoChannel -> showDialog(context, manager, YouhaoPrivacyDialog(), listener)
            xinglijuChannel -> showDialog(context, manager, XinglijuPrivacyDialog(), listener)
            youyuChannel -> showDialog(context, manager, YouyuPrivacyDialog(), listener)
            qianshuoChannel -> showDialog(context, manager, QianShuoPrivacyDialog(), listener)
            zhenhaChannel -> showDialog(context, manager, ZhenHaPrivacyDialog(), listener)
            youboyiChannel -> showDialog(context, manager, YouBoYiPrivacyDialog(), listener)
            langranChannel -> showDialog(context, manager, LangranPrivacyDialog(), listener)
            lanyingChannel -> showDialog(context, manager, LanyingPrivacyDialog(), listener)
            yingyuChannel -> showDialog(context, manager, YingyuPrivacyDialog(), listener)
            ruitengChannel -> showDialog(context, manager, RuitengPrivacyDialog(), listener)
            xiangxinChannel, xiangxinAltChannel -> showDialog(
                context,
                manager,
                XiangxinPrivacyDialog(),
                listener
            )
        }
    }

    /**
     * A dialog receives these callbacks through setListener in showDialog, and the dialog classes
     * decide which event triggers each one.
     */
    interface PrivacyDialogListener {
        fun onAgree()

        fun onDisagree()

        fun onDismiss()

        fun onShow()
    }

    /**
     * Unlike the other functions, this one has no JvmStatic, so Java callers reach it through
     * INSTANCE. Calling toString makes both the when match and isUnlistedChannel compare String
     * values.
     */
    fun getChannel(context: Context): String = ApkChannelReader.getChannel(context).toString()
}
