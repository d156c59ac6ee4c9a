/*
 * A RecyclerView adapter shows a list of FunctionItem rows and plays a mock loading animation over
 * them in sequence. updateItems replaces the backing list and redraws every row.
 * startLoadingAnimation then walks the rows one at a time, flagging each as loading and spinning
 * for one or two seconds before clearing it. Each flag change goes through notifyItemChanged, so
 * the holder rebinds from the changed item.
 */
package com.xm.wifi.toolmodel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemFunctionLoadingBinding
import com.xm.wifi.toolmodel.adapter.holder.FunctionLoadingItemViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FunctionItem
import java.util.Random

class FunctionLoadingAdapter: RecyclerView.Adapter<FunctionLoadingItemViewHolder>() {

    /**
     * Shared by updateItems, binding and the animation coroutine, which mutates entries in place.
     */
    private val items = arrayListOf<FunctionItem>()

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<FunctionItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionLoadingItemViewHolder {
        return FunctionLoadingItemViewHolder(RecycleItemFunctionLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FunctionLoadingItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun startLoadingAnimation(owner: LifecycleOwner) {
        // With no rows there is nothing to animate, so no coroutine is launched.
        if (items.isEmpty()) return
        // lifecycleScope is cancelled when the owner is destroyed, which ends the loop at its next
        // delay.
        owner.lifecycleScope.launch {
            // The size is read again on every pass, so the list may change while waiting
            var index = 0
            while (index < items.size) {
                // Random interval of 1 or 2 s
                val mockDuration = (Random().nextInt(2) + 1) * 1000L

                // Show loading animation
                items[index].apply {
                    isLoading = true
                    isSpinning = true
                    duration = mockDuration
                }
                // Rebinding lets bind see the new flags; without this the row would keep its old
                // look.
                notifyItemChanged(index)

                // Wait for loading to complete
                delay(mockDuration)

                // Stop loading animation
                items[index].apply {
                    isSpinning = false
                    isLoading = false
                }
                notifyItemChanged(index)
                index++
            }
        }
    }
}
