/*
 * Builds a bare TextView from the message argument and pins the window to the top in onStart. show
 * is the only way a message gets in: it puts the text into the arguments bundle, so the text
 * survives the system recreating the fragment, and then shows the dialog under a fixed tag.
 */
package com.calvevan.major.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Tells, at the top of the screen, why a permission is asked while the system asks for it. */
class PermissionComplianceTipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 16 dp in pixels; at density 3 this is 48 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            // With a missing argument the text is empty instead of a crash. Legacy mode renders
            // HTML tags such as <b> in the message.
            text = HtmlCompat.fromHtml(arguments?.getString(KEY_MESSAGE) ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.TOP)
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun show(manager: FragmentManager, message: String): PermissionComplianceTipDialog? {
            val dialog = PermissionComplianceTipDialog()
            dialog.arguments = bundleOf(KEY_MESSAGE to message)
            // The fixed tag lets findFragmentByTag find it. Like any DialogFragment.show, it
            // throws if the manager's state is already saved.
            dialog.show(manager, "PermissionComplianceTipDialog")
            return dialog
        }
    }
}
