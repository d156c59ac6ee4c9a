/*
 * Stand-in for the privacy-dialog library's base dialog (served by no registry here): a plain
 * dialog with an agree and a refuse button that call the listener as the library would.
 */
package com.privacy.toolprivacydialog.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import unnamed.PrivacyDialogHelper

abstract class AbstractPrivacyDialog<T> : DialogFragment() {

    private var listener: PrivacyDialogHelper.PrivacyDialogListener? = null

    fun setListener(listener: PrivacyDialogHelper.PrivacyDialogListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        listener?.onShow()
        return AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onAgree() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onDisagree() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
