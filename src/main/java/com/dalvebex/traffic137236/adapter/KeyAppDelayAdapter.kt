/*
 * setData copies the given list into the adapter's own and redraws every row, so later changes to
 * the caller's list do not show. Each row reads the name, two spaces, then the delay with ms, e.g.
 * "Foo  35ms" for name Foo and delay 35.
 */
package com.dalvebex.traffic137236.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.traffic137236.R
import unnamed.DelayAppInfo

/** The installed apps of the latency page with their latency. */
class KeyAppDelayAdapter : RecyclerView.Adapter<KeyAppDelayAdapter.AppDelayViewHolder>() {

    private val apps = mutableListOf<DelayAppInfo>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DelayAppInfo>) {
        apps.clear()
        apps.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = apps.size

    /**
     * The row layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppDelayViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.key_recycle_item_text, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: AppDelayViewHolder, position: Int) {
        val app = apps[position]
        holder.text.text = "${app.name}  ${app.delay}ms"
    }

    class AppDelayViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
