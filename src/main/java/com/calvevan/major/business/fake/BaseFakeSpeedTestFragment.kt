/*
 * Gives speed-test fragments a FakeSpeedTestModel scoped to the fragment's own viewModelStore, and
 * registers the fragment with it as the SpeedTestCallback when the view is created.
 */
package com.calvevan.major.business.fake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import unnamed.SpeedTestCallback

abstract class BaseFakeSpeedTestFragment<VB : ViewBinding> : AbstractFragment<VB>(), SpeedTestCallback {

    private val viewModelLazy = createViewModelLazy(
        FakeSpeedTestModel::class,
        {
            viewModelStore
        }
    )

    val viewModel: FakeSpeedTestModel get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding comes before super.onViewCreated, so the callback is already set when the base
        // view setup runs.
        viewModel.bind(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
