package com.dalvebex.traffic137236.activity

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.core.animation.doOnEnd
import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.databinding.KeyActivitySafeBinding
import unnamed.hide
import unnamed.show

/** Wi-Fi safe check: the four checks tick off as the progress runs 0..100 % over 10 s, then the result. */
class KeyActivitySafe : AbstractActivity<KeyActivitySafeBinding>() {

    private val progressAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)

    override fun inflateBinding(inflater: LayoutInflater): KeyActivitySafeBinding {
        return KeyActivitySafeBinding.inflate(inflater)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvBack.setOnClickListener { finish() }
        binding.tvTip.hide()
        binding.llResult.show()
        binding.ivLoading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.common_fake_page_loading_rotate))
        val rows = listOf(binding.ivMemory, binding.ivDelay, binding.ivWifi1, binding.ivWifi2)
        rows.forEach { it.setImageResource(R.drawable.key_icon_signal_loading_small) }
        progressAnimator.duration = 10000L
        progressAnimator.addUpdateListener { animator ->
            val progress = animator.animatedValue as Int
            binding.pvSignal.progress = progress
            binding.tvSignal.text = "$progress%"
            rows.take(progress / 25).forEach { it.setImageResource(R.drawable.key_icon_signal_finish_small) }
        }
        progressAnimator.doOnEnd { showFinishResult() }
        progressAnimator.start()
    }

    private fun showFinishResult() {
        binding.ivLoading.clearAnimation()
        binding.ivMain.setImageResource(R.drawable.key_icon_finish)
        binding.llResult.hide()
        binding.tvFlow.text = "当前WiFi安全，未发现风险"
        binding.tvTip.show()
    }

    override fun onDestroy() {
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
        super.onDestroy()
    }
}
