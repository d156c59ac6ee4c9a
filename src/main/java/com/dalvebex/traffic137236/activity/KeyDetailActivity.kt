/*
 * Shows the results for one category of apps, chosen by pageType. initData observes the view
 * model's delayResult, shows the loading layer and passes the category's apps to setApps.
 * onDelayListChanged later hides the layer and shows either the list or an empty tip. The refresh
 * button repeats the same show-loading-then-setApps step. The adapter is only created in
 * initListener, so it must exist before the first non-empty list arrives.
 */
package com.dalvebex.traffic137236.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blizzard.tool.base.activity.AbstractActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.dalvebex.traffic137236.adapter.KeyAppDelayAdapter
import com.dalvebex.traffic137236.databinding.KeyActivityDetailBinding
import com.dalvebex.traffic137236.dialog.KeyHelpDialog
import com.xm.module_fake.appdelay.AppDelayViewModel

import kotlin.jvm.JvmField

import unnamed.DelayAppInfo
import unnamed.hide
import unnamed.show

class KeyDetailActivity : AbstractActivity<KeyActivityDetailBinding>() {
    /**
     * Picks the category: 0, 1 and 3 have their own titles, and any other value, 2 included, gets
     * the online-shopping title.
     */
    @Autowired
    @JvmField
    var pageType: Int = 0

    private val viewModel: AppDelayViewModel by viewModels()
    /**
     * Assigned in initListener; onDelayListChanged touches it only for non-empty lists, so an
     * empty result is safe even before then.
     */
    lateinit var mAdapter: KeyAppDelayAdapter

    override fun inflateBinding(inflater: LayoutInflater): KeyActivityDetailBinding {
        return KeyActivityDetailBinding.inflate(inflater)
    }

    override fun initData() {
        // Each list posted here hides the loading layer that is shown on the next line and again
        // in onRefreshClick.
        viewModel.delayResult.observe(this, ::onDelayListChanged)
        binding.flLoading.show()
        viewModel.setApps(viewModel.getAppsByType(pageType))
        refreshTitle()
    }

    private fun refreshTitle() {
        binding.tvPageTitle.text = when(pageType) {
            0 -> "游戏测速"
            1 -> "视频测速"
            3 -> "资讯测速"
            else -> "网购测速"
        }

        // Each app name is followed by a full-width comma, so apps A and B give the prefix, then
        // "A，B，", then the install reminder.
        val builder = StringBuilder()
        builder.append("找不到相关应用，该功能仅支持以下应用进行测速：")
        for (app in viewModel.getAppsByType(pageType)) {
            builder.append(app.name)
            builder.append("，")
        }
        builder.append("请确保本机已安装")
        binding.tvEmptyTip.text = builder
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.ivHelp.setOnClickListener(::onHelpClick)
        binding.rlvDelayInfo.apply {
            mAdapter = KeyAppDelayAdapter()
            layoutManager = LinearLayoutManager(this@KeyDetailActivity)
            adapter = mAdapter
        }
        // 加载层拦截点击
        binding.flLoading.setOnClickListener(::onLoadingClick)
        binding.tvRefresh.setOnClickListener(::onRefreshClick)
    }

    @SensorsDataInstrumented
    private fun onHelpClick(view: View) {
        KeyHelpDialog.show(supportFragmentManager)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLoadingClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * An empty list hides the RecyclerView but leaves the adapter's previous data in place.
     */
    private fun onDelayListChanged(list: List<DelayAppInfo>) {
        binding.flLoading.hide()
        // 根据情况显示
        if(list.isNotEmpty()) {
            binding.rlvDelayInfo.show()
            binding.llEmpty.hide()
            mAdapter.setData(list)
        } else {
            binding.rlvDelayInfo.hide()
            binding.llEmpty.show()
        }
    }

    @SensorsDataInstrumented
    private fun onRefreshClick(view: View?) {
        binding.flLoading.show()
        viewModel.setApps(viewModel.getAppsByType(pageType))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
