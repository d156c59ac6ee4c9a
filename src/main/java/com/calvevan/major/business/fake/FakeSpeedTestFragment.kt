/*
 * Inflates a layout whose root is a SpeedTestInitView and wraps that root in a lambda ViewBinding.
 * initView hands the view the page's viewModel, its ad container, lifecycle observation and click
 * listeners, and onFinish is forwarded to the view.
 */
package com.calvevan.major.business.fake

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvevan.major.business.R
import com.xm.wifi.speedtest.speedinit.SpeedTestInitView

/** The fake speed-test page (tool mode's home tab): the tool module's speed-test view, run by this page's model. */
class FakeSpeedTestFragment : BaseFakeSpeedTestFragment<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fake_speed_test, container, false)
        // ViewBinding's single method, getRoot, lets a lambda stand in for a real binding class.
        return ViewBinding { root }
    }

    override fun initView() {
        // Works only while fake_speed_test's root element is a SpeedTestInitView.
        val speedView = binding.root as SpeedTestInitView
        // Set before observing, so the view observes the page's model and not one of its own.
        speedView.viewModel = viewModel
        viewModel.initAds(speedView.binding.adContainer)
        // Tied to the view's lifecycle, so observers stop when the view is destroyed even if the
        // fragment lives on.
        speedView.observeViewModel(viewLifecycleOwner)
        speedView.bindClickListener()
    }

    override fun onFinish() = (binding.root as SpeedTestInitView).onFinish()
}
