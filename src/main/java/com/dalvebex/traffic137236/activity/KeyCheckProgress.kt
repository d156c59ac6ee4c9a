/*
 * Keeps the one timed check shared by both Key pages, so their bar, percent text and row ticks
 * advance the same way.
 */
package com.dalvebex.traffic137236.activity

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.animation.doOnEnd
import com.dalvebex.traffic137236.R

/**
 * The timed check of the safe and defender pages: [loading] spins while the progress runs 0..100 %
 * over 10 s and the four [rows] tick off one by one; then [onFinish]. The caller cancels the
 * returned animator when its page goes.
 */
internal fun startCheckProgress(
    loading: View,
    progressBar: ProgressBar,
    progressText: TextView,
    rows: List<ImageView>,
    onFinish: () -> Unit
): ValueAnimator {
    loading.startAnimation(AnimationUtils.loadAnimation(loading.context, R.anim.common_fake_page_loading_rotate))
    rows.forEach { it.setImageResource(R.drawable.key_icon_signal_loading_small) }
    return ValueAnimator.ofInt(0, 100).apply {
        duration = 10000L
        addUpdateListener { animator ->
            val progress = animator.animatedValue as Int
            progressBar.progress = progress
            progressText.text = "$progress%"
            // Rows tick by quarters: progress / 25 is 0 below 25, 1 from 25 to 49 and 4 only at
            // 100, so the last row turns finished on the final frame; take stops at the list size
            // for any row count.
            rows.take(progress / 25).forEach { it.setImageResource(R.drawable.key_icon_signal_finish_small) }
        }
        // doOnEnd also fires on cancel, so onFinish runs unless the caller has removed the
        // listeners first.
        doOnEnd {
            loading.clearAnimation()
            onFinish()
        }
        start()
    }
}
