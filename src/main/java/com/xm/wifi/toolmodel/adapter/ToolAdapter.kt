/*
 * Backs a RecyclerView with a fixed list of six tool entries, each built with its own drawable and
 * some counts drawn at random. Each row gets its own inflated binding, and the holder receives
 * that row's entry together with the click callback passed to the constructor. Each reset method
 * finds the entry of one tool type, moves it to the normal state, replaces its value and redraws
 * only that row. Entries are updated in place rather than replaced, so row positions stay fixed.
 */
package com.xm.wifi.toolmodel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemHomeToolBinding
import com.xm.wifi.toolmodel.adapter.holder.ToolItemViewHolder
import com.xm.wifi.toolmodel.type.ItemState
import com.xm.wifi.toolmodel.type.ToolType
import java.util.Random
import unnamed.StringDecoder
import unnamed.ToolItem

/**
 * The random fourth arguments are drawn once per adapter: speed-up gets 100 to 299, traffic-safe 3
 * to 10 and network-safe 1 to 10, since nextInt(n) returns 0 to n-1. The listener is never invoked
 * here, only handed to each holder on bind.
 */
class ToolAdapter(
    val listener: (ToolItem) -> Unit
) : RecyclerView.Adapter<ToolItemViewHolder>() {

    // Every tool starts in the exception state until its check has run
    val items: List<ToolItem> = arrayListOf(
        ToolItem(ToolType.TYPE_SPEED_UP, StringDecoder.decode(""), R.drawable.wifi_icon_guide_speed_up, (Random().nextInt(200) + 100).toString(), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), ItemState.STATE_EXCEPTION),
        ToolItem(ToolType.TYPE_TRAFFIC_SAFE, StringDecoder.decode(""), R.drawable.wifi_icon_guide_traffic_safe, (3 + Random().nextInt(8)).toString(), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), ItemState.STATE_EXCEPTION),
        ToolItem(ToolType.TYPE_WIFI_DEFEND, StringDecoder.decode(""), R.drawable.wifi_icon_guide_wifi_defend, StringDecoder.decode(""), "",
            StringDecoder.decode(""), StringDecoder.decode(""), ItemState.STATE_EXCEPTION),
        ToolItem(ToolType.TYPE_SIGNAL_OPT, StringDecoder.decode(""), R.drawable.wifi_icon_guide_signal_opt, StringDecoder.decode(""), "",
            StringDecoder.decode(""), StringDecoder.decode(""), ItemState.STATE_EXCEPTION),
        ToolItem(ToolType.TYPE_WIFI_BODYGUARD, StringDecoder.decode(""), R.drawable.wifi_icon_guide_wifi_bodyguard, StringDecoder.decode(""), "",
            StringDecoder.decode(""), StringDecoder.decode(""), ItemState.STATE_EXCEPTION),
        ToolItem(ToolType.TYPE_NETWORK_SAFE, StringDecoder.decode(""), R.drawable.wifi_icon_guide_network_safe, (1 + Random().nextInt(10)).toString(), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), ItemState.STATE_EXCEPTION)
    )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself, and
        // attaching it here as well would give the view two parents.
        val binding = RecycleItemHomeToolBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ToolItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToolItemViewHolder, position: Int) {
        // Rebinding reads the entry's current state, so changes made by the reset methods show up
        // once the row is notified.
        holder.bind(items[position], listener)
    }

    /**
     * Does nothing when no speed-up entry exists. Otherwise the new value is 10 to 49, lower than
     * the initial 100 to 299.
     */
    fun resetSpeedUp() {
        items.firstOrNull { it.type == ToolType.TYPE_SPEED_UP }?.let {
            it.updateState(ItemState.STATE_NORMAL)
            it.updateValue((10 + Random().nextInt(40)).toString())
            // indexOf matches this exact entry, so only its row is rebound rather than the whole
            // list. For speed-up, which is created first, the position is 0.
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun resetTrafficSafe() {
        items.firstOrNull { it.type == ToolType.TYPE_TRAFFIC_SAFE }?.let {
            it.updateState(ItemState.STATE_NORMAL)
            it.updateValue(StringDecoder.decode(""))
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun resetWifiDefend() {
        items.firstOrNull { it.type == ToolType.TYPE_WIFI_DEFEND }?.let {
            it.updateState(ItemState.STATE_NORMAL)
            it.updateValue(StringDecoder.decode(""))
            // Among the reset methods, only this one also rewrites the extra field.
            it.updateExtra(StringDecoder.decode(""))
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun resetSignalOpt() {
        items.firstOrNull { it.type == ToolType.TYPE_SIGNAL_OPT }?.let {
            it.updateState(ItemState.STATE_NORMAL)
            it.updateValue(StringDecoder.decode(""))
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun resetWifiBodyguard() {
        items.firstOrNull { it.type == ToolType.TYPE_WIFI_BODYGUARD }?.let {
            it.updateState(ItemState.STATE_NORMAL)
            it.updateValue(StringDecoder.decode(""))
            notifyItemChanged(items.indexOf(it))
        }
    }

    fun resetNetworkSafe() {
        items.firstOrNull { it.type == ToolType.TYPE_NETWORK_SAFE }?.let {
            it.updateState(ItemState.STATE_NORMAL)
            it.updateValue(StringDecoder.decode(""))
            notifyItemChanged(items.indexOf(it))
        }
    }


}
