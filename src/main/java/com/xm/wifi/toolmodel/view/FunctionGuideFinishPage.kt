/*
 * Shows a completion screen that also points to a next function, with the same FinishPageView
 * contract and ad flow as FunctionFinishPage. Callers set the title, subtitle and tip.
 * setNextGuide then fills the guide card's icon and texts and the button label from a
 * FunctionViewModel.GuideItem, so setBtnText does not change the button. loadAndShowFinishFlowAd
 * stores the ad controller before loading, and release frees it.
 */
package com.xm.wifi.toolmodel.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.xm.wifi.databinding.LayoutFunctionGuideFinishPageBinding
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import unnamed.AdManager5
import unnamed.FinishPageView
import unnamed.RewardVideoManager
import unnamed.fadeIn

class FunctionGuideFinishPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), FinishPageView {

    private val binding =
        LayoutFunctionGuideFinishPageBinding.inflate(LayoutInflater.from(context), this, true)

    private var adController: RewardVideoManager? = null

    fun setFinishSubTitle(subTitle: String) {
        binding.subTitle.text = subTitle
    }

    fun setFinishTitle(title: String) {
        binding.title.text = title
    }

    override fun setFinishSubTitle(subTitle: SpannableStringBuilder) {
        binding.subTitle.text = subTitle
    }

    override fun setFinishTip(tip: String) {
        binding.tip.text = tip
    }

    override fun setFinishTitle(title: SpannableStringBuilder) {
        binding.title.text = title
    }

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    fun setNextGuide(item: FunctionViewModel.GuideItem) {
        //增加动画
        binding.layout.fadeIn()

        binding.icon.setImageResource(item.iconRes)
        binding.guideTitle.setText(item.title)
        binding.guideTip.setText(item.tip)
        binding.button.setText(item.btnText)
    }

    fun release() {
        adController?.release()
    }

    override fun loadAndShowFinishFlowAd(activity: Activity, adId: String) {
        // Assigning the field before loadAndTrack lets the onLoaded callback find the controller
        // and show the ad.
        val controller = AdManager5.createAd(activity, adId, binding.container, onLoaded = {
            adController?.showAdDefault(activity)
        })
        adController = controller
        AdManager5.loadAndTrack(controller)
    }

    override fun setBtnText(btnText: String) {
        // The button text is taken from the guide item in setNextGuide.
    }
}
