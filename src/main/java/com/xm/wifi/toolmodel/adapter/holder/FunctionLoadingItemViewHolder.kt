/*
 * Shows one step of a loading list: its title, a loading or finished icon chosen by isLoading, and
 * a spin on that icon while isAnimating is true. Icon and animation are decided separately, so a
 * finished icon can still spin.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemFunctionLoadingBinding
import unnamed.FunctionItem

class FunctionLoadingItemViewHolder(
    val binding: RecycleItemFunctionLoadingBinding
) : RecyclerView.ViewHolder(binding.root) {

    // 启动旋转动画
    fun View.startRotateAnimation(duration: Long) {
        // Rotates the view about its own center. With one repeat it plays twice, so a duration of
        // 500 gives two turns over 1000 ms.
        val rotateAnimation = RotateAnimation(
            0f,  // fromDegrees 起始角度
            360f,  // toDegrees 目标角度（顺时针旋转360度）
            Animation.RELATIVE_TO_SELF, 0.5f,  // 以自身中心为基准点
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.duration = duration  // 动画持续时间（毫秒）
            repeatCount = 1  // 重复一次
        }

        startAnimation(rotateAnimation)
    }

    fun bind(item: FunctionItem) {
        binding.title.text = item.title()

        // 根据加载状态设置图标
        if (item.isLoading()) {
            binding.icon.setImageResource(R.drawable.wifi_icon_item_loading)
        } else  {
            binding.icon.setImageResource(R.drawable.wifi_icon_item_finish)
        }

        if (item.isAnimating()){
            binding.icon.startRotateAnimation(item.duration())
        }else{
            binding.icon.clearAnimation()
        }
    }
}
