/*
 * Shows each string of the list as one text row at the same position. setData copies the list into
 * the adapter's own and redraws all rows, so the caller's later changes show only after the next
 * setData.
 */
package com.dalvebex.traffic137236.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.traffic137236.R

/** The IP addresses found on the Wi-Fi, one row each. */
class KeyDeviceAdapter : RecyclerView.Adapter<KeyDeviceAdapter.DeviceViewHolder>() {

    private val devices = mutableListOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<String>) {
        devices.clear()
        devices.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = devices.size

    /**
     * The inflated root is cast straight to TextView, so the row layout must have a TextView root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.key_recycle_item_text, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.text.text = devices[position]
    }

    class DeviceViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
