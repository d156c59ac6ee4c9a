/*
 * A confirm/cancel dialog. The title and tip travel in the fragment arguments and are read lazily
 * when initView fills the texts, while show sets the confirm callback directly on the instance.
 * Confirm runs that callback and then closes; cancel only closes.
 */
package com.dalvebex.traffic137236.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.databinding.KeyLocationDialogBinding
import unnamed.put

class KeyLocationDialog : BaseFragmentDialog<KeyLocationDialogBinding>() {

  // String arguments; anything missing or not a String reads as ""
  private val title: String by lazy(LazyThreadSafetyMode.NONE) {
    val value = arguments?.get("key_title")
    if (value is String) value else ""
  }

  private val tip: String by lazy(LazyThreadSafetyMode.NONE) {
    val value = arguments?.get("key_tip")
    if (value is String) value else ""
  }

  override fun createBinding(inflater: LayoutInflater, root: ViewGroup?) = KeyLocationDialogBinding.inflate(inflater)

  override fun getDialogOffset() = resources.getDimensionPixelOffset(R.dimen.base_dp_37)

  override fun initView(savedInstanceState: Bundle?) {
    binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    binding.cancelButton.setOnClickListener { onCancelClick(it) }
    binding.titleText.text = title
    binding.tipText.text = tip
  }

  override fun onViewDestroyed() {
  }

  private fun onConfirmClick(view: View) {
    // The callback runs before the dialog closes, and it is skipped when none was set.
    onItemClick?.invoke()
    // Allowing state loss means a click that arrives after the host saved its state still closes
    // the dialog without throwing.
    dismissAllowingStateLoss()
  }

  private fun onCancelClick(view: View) {
    dismissAllowingStateLoss()
  }

  companion object {
    fun show(manager: FragmentManager, title: String, tip: String, onItemClick: () -> Unit) {
      val dialog = KeyLocationDialog()
      // These keys must match the ones the lazy title and tip read, or both texts show empty.
      dialog.put("key_title" to title, "key_tip" to tip)
      dialog.onItemClick = onItemClick
      dialog.show(manager, "BamboonLocationDialog")
    }
  }
}
