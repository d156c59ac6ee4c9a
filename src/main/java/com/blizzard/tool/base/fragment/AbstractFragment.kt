/*
 * Inflates the subclass's binding in onCreateView, then runs initView, setClickListeners,
 * observeData and initData in that order once the view exists. onLazyLoad runs on the first
 * onResume of this fragment instance only.
 */
package com.blizzard.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Base of the app's binding fragments; [onLazyLoad] runs on the first resume. */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    /**
     * Never reset, so a view that is destroyed and rebuilt on the same instance does not load
     * again; only a new instance loads again.
     */
    private var loaded = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on every onCreateView, so it always points at the newest view.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClickListeners()
        observeData()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    open fun initView() {}

    open fun setClickListeners() {}

    open fun observeData() {}

    open fun initData() {}

    open fun onLazyLoad() {}
}
