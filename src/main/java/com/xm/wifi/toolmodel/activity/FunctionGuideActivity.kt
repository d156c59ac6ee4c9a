/*
 * Runs a guide screen that lists pending guide items held by FunctionViewModel. Tapping an item
 * removes it from the view model, records an event and opens a web page. Half a second later the
 * adapter row is reset and the header is redrawn from the remaining count. A five-second timer
 * performs the WiFi defend action on its own unless the user has already tapped something, using
 * the shared clicked flag. adapter is assigned only in initView, and the timer and observer in
 * initData reach it, so initView has to run before those callbacks fire.
 */
package com.xm.wifi.toolmodel.activity

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.R
import com.xm.wifi.databinding.ActivityFunctionGuideBinding
import com.xm.wifi.toolmodel.adapter.FunctionGuideAdapter
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdRouter
import unnamed.EventTracker
import unnamed.PairUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.WebFragments
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/FunctionGuideActivity")
class FunctionGuideActivity: AbstractActivity<ActivityFunctionGuideBinding>() {
    /**
     * Set by the skip button and by every item tap, and read only by the five-second timer, so any
     * user action cancels the automatic defend step.
     */
    private var clicked = false

    private lateinit var adapter: FunctionGuideAdapter

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, true)
        EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        // Runs before any removeGuideItem call made from this screen, so the counts used by
        // updateView start from the reset state.
        FunctionViewModel.resetGuideItems()
        binding.skipButton.setOnClickListener {
            clicked = true
            finishWithTrack()
        }
        val recyclerView = binding.recyclerView
        adapter = FunctionGuideAdapter {
            clicked = true
            // The item is removed before the delayed refresh, so getGuideCount already excludes it
            // when updateView runs 500 ms later.
            FunctionViewModel.removeGuideItem(it.type)
            when (it.type) {
                FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                    WebFragments.navigate(StringDecoder.decode(""), PairUtils.extrasOf(StringDecoder.decode(""), true))
                    // Launched in lifecycleScope, so the delayed row reset and redraw are dropped
                    // if the activity is destroyed within the 500 ms.
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetWifiSafeItem()
                        updateView()
                    }
                }
                FunctionGuideItemType.TYPE_WIFI_DEFEND -> clickWiFiDefend()
                FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                    WebFragments.navigate(StringDecoder.decode(""), PairUtils.extrasOf(StringDecoder.decode(""), true))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.updateSignalOptItem()
                        updateView()
                    }
                }
                FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                    WebFragments.navigate(StringDecoder.decode(""), PairUtils.extrasOf(StringDecoder.decode(""), true))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetTrafficSafeItem()
                        updateView()
                    }
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        // Opens the WiFi defend item automatically if nothing was clicked within 5 seconds
        lifecycleScope.launch {
            // After 5000 ms the item is removed and clickWiFiDefend runs, which is the same path a
            // tap on the defend row takes.
            delay(5000)

            if (!clicked) {
                FunctionViewModel.removeGuideItem(FunctionGuideItemType.TYPE_WIFI_DEFEND)
                clickWiFiDefend()
            }
        }
        // Each callback reconciles the adapter rows against the view model through
        // updateGuideItems, then redraws the header.
        AdRouter.observe(StringDecoder.decode(""), this) {
            updateGuideItems()
        }
    }

    override fun onResume() {
        super.onResume()
        updateView()
    }

    /**
     * The back key and the skip button both leave through finishWithTrack, so AdRouter.showAd is
     * always called just before finish.
     */
    override fun onBackPressed() {
        finishWithTrack()
    }

    private fun finishWithTrack() {
        AdRouter.showAd(StringDecoder.decode(""), StringDecoder.decode(""))
        finish()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityFunctionGuideBinding {
        return ActivityFunctionGuideBinding.inflate(layoutInflater)
    }

    /**
     * A count above zero shows the exception background and the icon, and places the animation.
     * Zero cancels and hides the animation, shows guideButton and swaps in the finish background.
     */
    private fun updateView() {
        val count = FunctionViewModel.getGuideCount()
        binding.countView.text = count.toString()
        if (count > 0) {
            binding.guideButton.hide()
            binding.iconView.show()
            binding.bgView.setImageResource(R.drawable.wifi_bg_function_guide_exception)
            // 设置动画位置
            updateLottieMargin()
        } else {
            binding.lottieView.cancelAnimation()
            binding.lottieView.hide()
            binding.guideButton.show()
            binding.iconView.hide()
            binding.bgView.setImageResource(R.drawable.wifi_bg_function_guide_finish)
        }
    }

    /**
     * The animation's top margin follows the first remaining item. For example, if TYPE_SIGNAL_OPT
     * is first, topMargin becomes the pixel size of base_dp_246. The when has no else, so it
     * compiles only while its four branches cover every value getFirstGuideItem can return. A new
     * item type needs a margin branch here.
     */
    private fun updateLottieMargin() {
        val view = binding.lottieView
        val count = FunctionViewModel.getGuideCount()
        if (count > 0) {
            view.show()
            val layoutParams = binding.lottieView.layoutParams
            // With any other LayoutParams type the margin is left unchanged, but the params are
            // still reassigned below.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                with(layoutParams) {
                    topMargin = when (FunctionViewModel.getFirstGuideItem()) {
                        FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                            resources.getDimensionPixelSize(R.dimen.base_dp_34)
                        }
                        FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                            resources.getDimensionPixelSize(R.dimen.base_dp_140)
                        }
                        FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                            resources.getDimensionPixelSize(R.dimen.base_dp_246)
                        }
                        FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                            resources.getDimensionPixelSize(R.dimen.base_dp_352)
                        }
                    }
                }
            }
            // Reassigning layoutParams makes the view request a new layout, so the changed margin
            // takes effect.
            binding.lottieView.layoutParams = layoutParams
        }
    }

    /**
     * Reads a copy of the view model's items and resets every row whose type is gone. For example,
     * after the timer removes TYPE_WIFI_DEFEND, only resetWifiDefendItem runs.
     */
    private fun updateGuideItems() {
        val items = FunctionViewModel.getGuideItemsCopy()
        if (!items.contains(FunctionGuideItemType.TYPE_WIFI_DEFEND)) {
            adapter.resetWifiDefendItem()
        }
        if (!items.contains(FunctionGuideItemType.TYPE_WIFI_SAFE)) {
            adapter.resetWifiSafeItem()
        }
        if (!items.contains(FunctionGuideItemType.TYPE_SIGNAL_OPT)) {
            adapter.updateSignalOptItem()
        }
        if (!items.contains(FunctionGuideItemType.TYPE_TRAFFIC_SAFE)) {
            adapter.resetTrafficSafeItem()
        }
        updateView()
    }

    /**
     * Shared by the defend row tap and the five-second timer. Callers remove TYPE_WIFI_DEFEND from
     * the view model first.
     */
    private fun clickWiFiDefend() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        WebFragments.navigate(StringDecoder.decode(""), PairUtils.extrasOf(StringDecoder.decode(""), true))
        lifecycleScope.launch {
            delay(500)
            adapter.resetWifiDefendItem()
            updateView()
        }
    }
}
