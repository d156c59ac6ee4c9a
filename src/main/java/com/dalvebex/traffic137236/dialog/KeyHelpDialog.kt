/*
 * A help dialog: it inflates its layout, makes the single confirm button close it, and is opened
 * only through the companion's show under a fixed fragment tag.
 */
package com.dalvebex.traffic137236.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.databinding.KeyDialogHelpBinding

class KeyHelpDialog : BaseFragmentDialog<KeyDialogHelpBinding>() {

  override fun createBinding(inflater: LayoutInflater, root: ViewGroup?) = KeyDialogHelpBinding.inflate(inflater)

  override fun getDialogOffset() = resources.getDimensionPixelOffset(R.dimen.base_dp_34)

  override fun initView(savedInstanceState: Bundle?) {
    binding.tvConfirm.setOnClickListener { onCloseClick(it) }
  }

  override fun onViewDestroyed() {
  }

  private fun onCloseClick(view: View) {
    // A plain dismiss commits normally, so calling it after the host has saved its state throws an
    // exception, unlike dismissAllowingStateLoss.
    dismiss()
  }

  companion object {
    fun show(manager: FragmentManager) {
      KeyHelpDialog().show(manager, "AllHelpDialog")
    }
  }
}
