/*
 * Offers six fixed lengths, 6 to 16 in steps of 2, with 8 preselected at index 1. A tap reports
 * the row's position and item to onItemClick but changes no marking. The owner then calls
 * setSelectedPosition, which rebinds every row so the old and new rows update their selected
 * state.
 */
package com.dalvebex.traffic137236.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.traffic137236.R

/** The password lengths to choose from; the selected one is marked. */
class KeyPwdNumAdapter(private val onItemClick: (Int, PwdNum) -> Unit) :
    RecyclerView.Adapter<KeyPwdNumAdapter.PwdNumViewHolder>() {

    data class PwdNum(val length: Int)

    private val items = listOf(6, 8, 10, 12, 14, 16).map { PwdNum(it) }

    private var selectedPosition = items.indexOfFirst { it.length == 8 }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PwdNumViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.key_recycle_item_text, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: PwdNumViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = "${item.length}位"
        holder.text.isSelected = position == selectedPosition
        // The position is read at tap time, not captured at bind, so it stays right after rows
        // move; it can be NO_POSITION, -1, after notifyDataSetChanged until the next layout.
        holder.text.setOnClickListener { onItemClick(holder.bindingAdapterPosition, item) }
    }

    class PwdNumViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
