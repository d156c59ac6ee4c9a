/*
 * Shows a completion screen inside a FrameLayout, where callers set the title, subtitle, tip and
 * button text. Title and subtitle accept plain strings, or styled SpannableStringBuilder text
 * through FinishPageView. loadAndShowFinishFlowAd creates an ad that renders into the layout's
 * container, stores its controller, and then starts loading. release frees that controller.
 */
package com.xm.wifi.toolmodel.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.xm.wifi.databinding.LayoutFunctionFinishPageBinding
import unnamed.AdManager5
import unnamed.FinishPageView
import unnamed.RewardVideoManager

class FunctionFinishPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), FinishPageView {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout when it is constructed.
     */
    private val binding =
        LayoutFunctionFinishPageBinding.inflate(LayoutInflater.from(context), this, true)

    private var adController: RewardVideoManager? = null

    fun setFinishSubTitle(subTitle: String) {
        binding.subTitle.text = subTitle
    }

    fun setFinishTitle(title: String) {
        binding.title.text = title
    }

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    fun release() {
        adController?.release()
    }

    override fun setBtnText(btnText: String) {
        binding.button.text = btnText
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

    override fun loadAndShowFinishFlowAd(activity: Activity, adId: String) {
        // The onLoaded callback reads the adController field, not the local value, so the field
        // must be set before loading starts, as it is below.
        val controller = AdManager5.createAd(activity, adId, binding.container, onLoaded = {
            adController?.showAdDefault(activity)
        })
        adController = controller
        AdManager5.loadAndTrack(controller)
    }
}
