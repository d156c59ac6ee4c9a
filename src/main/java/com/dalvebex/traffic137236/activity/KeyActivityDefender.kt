/*
 * Runs the defender page: initView wires both back controls to finish, hides the tip, shows the
 * result list and starts the shared timed check, keeping its animator for onDestroy. When the
 * check ends, showFinishResult swaps in the finished icon and text and passes true for
 * key_scan_result to SpUtils.putBoolean.
 */
package com.dalvebex.traffic137236.activity

import android.animation.ValueAnimator
import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.databinding.KeyActivityDefenderBinding
import unnamed.SpUtils
import unnamed.hide
import unnamed.show

/** Wi-Fi defender: the timed check, then the result, which unlocks the home tab's defender banner. */
class KeyActivityDefender : AbstractActivity<KeyActivityDefenderBinding>() {

    private var progressAnimator: ValueAnimator? = null

    override fun inflateBinding(inflater: LayoutInflater): KeyActivityDefenderBinding {
        return KeyActivityDefenderBinding.inflate(inflater)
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
        binding.tvFlow.text = "WiFi防护已开启"
        binding.tvTip.show()
        SpUtils.putBoolean("key_scan_result", true)
    }

    override fun onDestroy() {
        // Listeners are removed first because cancelling a ValueAnimator still fires its end
        // callback, which would otherwise run showFinishResult on a destroyed page.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }
}
