/*
 * Fills one guide card from a FunctionGuideItem, picking badge text, badge and button backgrounds,
 * and button text color by the item's state. The normal and exception branches set the same title,
 * description and button fields and differ only in styling. Any other state changes nothing, so a
 * recycled holder keeps what the previous item set. Button taps pass the bound item back through
 * onClick so the caller knows which card was hit.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemGuideFunctionBinding
import com.xm.wifi.toolmodel.type.ItemState
import unnamed.FunctionGuideItem
import unnamed.StringDecoder

class FunctionGuideItemViewHolder(
    val binding: RecycleItemGuideFunctionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FunctionGuideItem,onClick: (FunctionGuideItem) -> Unit) {
        when (item.state()){
            ItemState.STATE_NORMAL -> {
                binding.badge.text = StringDecoder.decode("")
                binding.badge.setBackgroundResource(R.drawable.wifi_bg_item_function_guide_normal)
                binding.title.text = item.title()
                binding.description.text = item.description()
                binding.actionButton.text = item.buttonText()
                binding.actionButton.setBackgroundResource(R.drawable.shape_corn8_e8ffe9)
                // The color comes from a decoded string; Color.parseColor throws
                // IllegalArgumentException if that text is not a color it can parse.
                binding.actionButton.setTextColor(Color.parseColor(StringDecoder.decode("")))

                // The listener is replaced on each bind, so a reused holder reports the item bound
                // most recently.
                binding.actionButton.setOnClickListener {
                    onClick.invoke(item)
                }
            }
            ItemState.STATE_EXCEPTION -> {
                binding.badge.text = StringDecoder.decode("")
                binding.badge.setBackgroundResource(R.drawable.wifi_bg_item_function_guide_exception)
                binding.title.text = item.title()
                binding.description.text = item.description()
                binding.actionButton.text = item.buttonText()
                binding.actionButton.setBackgroundResource(R.drawable.shape_corn8_ff5a3a)
                binding.actionButton.setTextColor(Color.WHITE)

                binding.actionButton.setOnClickListener {
                    onClick.invoke(item)
                }
            }
            else -> {}
        }

    }
}
