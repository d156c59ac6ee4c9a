/*
 * Fills a home tool card from a ToolItem and passes taps on its title back to the caller with that
 * item. The extra line is hidden when its text is null or empty, and the badge text color is
 * picked from one of two decoded strings by whether the state is STATE_EXCEPTION.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemHomeToolBinding
import com.xm.wifi.toolmodel.type.ItemState
import unnamed.StringDecoder
import unnamed.ToolItem
import unnamed.hide
import unnamed.show

class ToolItemViewHolder(
    val binding: RecycleItemHomeToolBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ToolItem,onClick: (ToolItem) -> Unit) {
        binding.icon.setImageResource(item.iconRes())
        binding.name.setText(item.label())
        binding.title.setText(item.title())
        binding.subtitle.setText(item.subtitle())
        binding.badge.setText(item.badge())

        binding.extra.setText(item.extra())
        if (TextUtils.isEmpty(item.extra())){
            binding.extra.hide()
        }else{
            binding.extra.show()
        }

        // Only the title gets a listener here, so taps elsewhere on the card do nothing from this
        // holder.
        binding.title.setOnClickListener {
            onClick.invoke(item)
        }

        if (item.state() == ItemState.STATE_EXCEPTION) {
            binding.badge.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            binding.badge.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }
}
