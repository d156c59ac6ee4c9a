/*
 * Runs a timed scan screen. startScan resets the widgets and starts a 15-second progress animator
 * that drives pvSignal and tvSignal. It also spins ivMemory, ivDelay, ivWifi1 and ivWifi2 one
 * after another, each starting from the previous one's end callback. After the last spin,
 * showFinishResult stops the animator, sets progress to full and fills in random figures. The
 * shared progressAnimator and loadingAnimation link the two phases.
 */
package com.dalvebex.traffic137236.activity

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation

import androidx.lifecycle.lifecycleScope

import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.databinding.KeyActivitySpeedBinding

import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.hide
import unnamed.show

class KeyActivitySpeed : AbstractActivity<KeyActivitySpeedBinding>() {

    /**
     * Runs from 500 to 10000; updateProgress divides by 100, so the label moves from 5% to 100%.
     */
    private val progressAnimator: ValueAnimator = ValueAnimator.ofInt(500, 10000)

    /**
     * Lazy, so the resource is loaded with the activity as context only when startScan first uses
     * it.
     */
    private val loadingAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.common_fake_page_loading_rotate)
    }


    override fun inflateBinding(layoutInflater: LayoutInflater): KeyActivitySpeedBinding {
        return KeyActivitySpeedBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initListener() {
        // The scan begins here, before the back buttons get their listeners.
        startScan()

        binding.tvBack.setOnClickListener {
            finish()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /** 开始扫描 **/
    private fun startScan() {
        binding.llResult.show()
        binding.ivLoading.hide()
        binding.tvSignal.hide()
        // Resets the label so an earlier value does not show before the first animator update.
        binding.tvSignal.text = "0%"
        binding.pvSignal.hide()
        binding.llMemory.hide()
        binding.tvTip.hide()
        binding.llDelay.show()

        binding.llWifi1.show()
        binding.llWifi2.show()

        startProgressAnimation()

        binding.ivLoading.startAnimation(loadingAnimation)

        binding.ivMemory.setImageResource(R.drawable.key_icon_signal_loading_small)
        // Each stage runs inside the previous stage's end callback, so the four icons spin
        // strictly in sequence. Each stage first swaps the finished icon to its done image and
        // hides the next row's layout, then starts that row spinning.
        binding.ivMemory.startAnimation {
            binding.ivMemory.setImageResource(R.drawable.key_icon_signal_finish_small)

            binding.llDelay.hide()

            binding.ivDelay.setImageResource(R.drawable.key_icon_signal_loading_small)
            binding.ivDelay.startAnimation {
                binding.ivDelay.setImageResource(R.drawable.key_icon_signal_finish_small)

                binding.llWifi1.hide()

                binding.ivWifi1.setImageResource(R.drawable.key_icon_signal_loading_small)
                binding.ivWifi1.startAnimation {
                    binding.ivWifi1.setImageResource(R.drawable.key_icon_signal_finish_small)

                    binding.llWifi2.hide()

                    binding.ivWifi2.setImageResource(R.drawable.key_icon_signal_loading_small)
                    binding.ivWifi2.startAnimation {
                        binding.ivWifi2.setImageResource(R.drawable.key_icon_signal_finish_small)

                        showFinishResult()
                    }
                }
            }
        }
    }

    private fun showFinishResult() {
        binding.ivMain.setImageResource(R.drawable.key_icon_finish)
        binding.llResult.hide()
        binding.ivLoading.clearAnimation()

        binding.tvTip.show()

        // nextInt(30) returns 0 to 29, so the shown gain is 1 to 30.
        val flowValue = Random().nextInt(30) + 1
        binding.tvFlow.text = "网络速度已提升${flowValue}%"

        // Gives 1 to 8 completed items.
        val flowTipValue = Random().nextInt(8) + 1
        binding.tvFlowTip.text = "已完成${flowTipValue}项网络加速"

        binding.tvSignal.text = "100%"
        binding.tvSignal.show()
        // Matches the animator's end value. Cancelling next stops later updates from overwriting
        // 100%.
        binding.pvSignal.progress = 10000
        progressAnimator.cancel()
        binding.pvSignal.show()

        binding.llMemory.show()
        binding.llDelay.show()
        binding.llWifi1.show()
        binding.llWifi2.show()
    }

    /** 开始动画 **/
    private fun View.startAnimation(callback: () -> Unit) {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            // Each run lasts 1000 or 2000 ms, and repeatCount 1 plays it twice, so one stage takes
            // 2 to 4 s. All four take 8 to 16 s, so the result can appear before or after the
            // 15-second progress run ends.
            duration = (Random().nextInt(2) + 1) * 1000L
            repeatCount = 1

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Launched in lifecycleScope, so the next stage does not run once the activity
                    // is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        callback()
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        startAnimation(rotateAnimation)
    }

    /** 开始进度动画 **/
    private fun startProgressAnimation() {
        progressAnimator.duration = 15000L
        progressAnimator.interpolator = AccelerateDecelerateInterpolator()

        // Adds a listener on every call, and startScan calls this once.
        progressAnimator.addUpdateListener { animator ->
            updateProgress(animator)
        }

        progressAnimator.start()
    }

    private fun updateProgress(animator: ValueAnimator) {
        binding.pvSignal.progress = animator.animatedValue as Int
        // For example, 7350 / 100 gives "73%" through integer division.
        binding.tvSignal.text = "${(animator.animatedValue as Int) / 100}%"
    }

    companion object
}
