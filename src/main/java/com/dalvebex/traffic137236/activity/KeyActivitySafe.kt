/*
 * Runs the safe-check page the same way as the defender page. initView starts the shared timed
 * check, and its end callback replaces the icon, hides the result list and shows the result text
 * and tip, storing nothing. The animator is kept only so onDestroy can stop it.
 */
package com.dalvebex.traffic137236.activity

import android.animation.ValueAnimator
import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.databinding.KeyActivitySafeBinding
import unnamed.hide
import unnamed.show

/** Wi-Fi safe check: the timed check, then the result. */
class KeyActivitySafe : AbstractActivity<KeyActivitySafeBinding>() {

    private var progressAnimator: ValueAnimator? = null

    override fun inflateBinding(inflater: LayoutInflater): KeyActivitySafeBinding {
        return KeyActivitySafeBinding.inflate(inflater)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvBack.setOnClickListener { finish() }
        binding.tvTip.hide()
        binding.llResult.show()
        progressAnimator = binding.run {
            startCheckProgress(ivLoading, pvSignal, tvSignal, listOf(ivMemory, ivDelay, ivWifi1, ivWifi2), ::showFinishResult)
        }
    }

    private fun showFinishResult() {
        binding.ivMain.setImageResource(R.drawable.key_icon_finish)
        binding.llResult.hide()
        binding.tvFlow.text = "当前WiFi安全，未发现风险"
        binding.tvTip.show()
    }

    override fun onDestroy() {
        // Without this, cancel would still reach doOnEnd, and showFinishResult would touch the
        // views of a destroyed page.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }
}
