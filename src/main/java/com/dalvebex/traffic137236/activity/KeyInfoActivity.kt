/*
 * Shows device details. initData observes FakeDeviceViewModel.deviceInfo first and then asks the
 * view model to load the info with this activity. Each posted DeviceInfo4 fills four text views in
 * onInfoChanged. The back button only finishes the activity.
 */
package com.dalvebex.traffic137236.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels

import com.blizzard.tool.base.activity.AbstractActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.dalvebex.traffic137236.databinding.KeyActivityInfoBinding
import com.xm.module_fake.device.vm.FakeDeviceViewModel

import unnamed.DeviceInfo4

class KeyInfoActivity: AbstractActivity<KeyActivityInfoBinding>() {
    private val viewModel: FakeDeviceViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): KeyActivityInfoBinding {
        return KeyActivityInfoBinding.inflate(inflater)
    }

    override fun initData() {
        // 加载数据
        viewModel.deviceInfo.observe(this, ::onInfoChanged)
        viewModel.loadDeviceInfo(this)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(::onBackClick)
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Values are shown as given with no formatting, so any unit text must already be in the
     * strings; tvBrand receives hardwareModel.
     */
    private fun onInfoChanged(deviceInfo: DeviceInfo4) {
        binding.tvBrand.text = deviceInfo.hardwareModel
        binding.tvTotalStorage.text = deviceInfo.totalStorage
        binding.tvFreeStorage.text = deviceInfo.freeStorage
        binding.tvMemory.text = deviceInfo.totalMemory
    }
}
