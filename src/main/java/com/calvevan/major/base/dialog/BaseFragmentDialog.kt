/*
 * Inflates the binding in onCreateView and runs initView, then initData, once the view exists.
 * Every onStart re-applies the window settings: a transparent background, touch-outside cancelling
 * from isCancelOnTouchOutside, a reduced width and a height that fits the content. onViewDestroyed
 * is the subclass hook that runs after the view is gone.
 */
package com.calvevan.major.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** Base of the app's dialogs: a binding, a width of the screen less [getDialogOffset] on each side. */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    /**
     * Null until whoever shows the dialog sets it, so call it with ?.invoke().
     */
    var onItemClick: (() -> Unit)? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // There is no dialog when the fragment is used as a plain embedded fragment; the window
        // settings are then skipped.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isCancelOnTouchOutside())
        dialog.window?.apply {
            // Replaces the default window frame, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The offset is in pixels and applies to both sides. For example, a 1080 px screen
            // with an offset of 40 gives 1000 px.
            setLayout(resources.displayMetrics.widthPixels - 2 * getDialogOffset(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the view is already destroyed when the hook is called.
        onViewDestroyed()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun onViewDestroyed() {}

    open fun getDialogOffset(): Int = 0

    open fun isCancelOnTouchOutside(): Boolean = false
}
