/*
 * Shows saved Wi-Fi name and password records in a RecyclerView, one row per record. The adapter
 * keeps its own list, replaced in full by setWifiRecords, and each bound row sends edit clicks to
 * the caller's callback and delete clicks to a removal from the record database. Deleting never
 * touches the adapter's list, so the row stays on screen until setWifiRecords is called again.
 */
package com.dalvebex.traffic137236.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.traffic137236.databinding.KeyRecycleItemWifiRecordBinding
import com.xm.module_fake.wifirecord.database.WifiRecordBean
import unnamed.ThreadUtils2
import unnamed.WifiRecordDatabaseHolder

class KeyWifiRecordAdapter(private val onEditClick: (WifiRecordBean) -> Unit) :
    RecyclerView.Adapter<KeyWifiRecordAdapter.WifiRecordViewHolder>() {

    /**
     * Only setWifiRecords changes this list, so it holds the caller's entries as of the last call.
     */
    private val wifiRecords: MutableList<WifiRecordBean> = mutableListOf()


    override fun getItemCount(): Int {
        return wifiRecords.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiRecordViewHolder {
        val binding = KeyRecycleItemWifiRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WifiRecordViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setWifiRecords(list: List<WifiRecordBean>) {
        wifiRecords.clear()
        wifiRecords.addAll(list)
        // The whole content may differ, so every row is redrawn rather than notifying single
        // items.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WifiRecordViewHolder, position: Int) {
        holder.bind(wifiRecords[position], onEditClick)
    }

    class WifiRecordViewHolder(private val binding: KeyRecycleItemWifiRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            wifiBean: WifiRecordBean,
            onEditClick: (WifiRecordBean) -> Unit
        ) {
            binding.tvWifiName.text = wifiBean.wifiName
            binding.tvWifiPwd.text = wifiBean.wifiPwd

            // Listeners are set again on each bind, so a recycled holder reports its current
            // record.
            binding.btnEdit.setOnClickListener {
                onEditClick(wifiBean)
            }
            binding.btnDelete.setOnClickListener {
                // The database delete is passed to ThreadUtils2.execute and not run in the click
                // handler.
                ThreadUtils2.execute {
                    deleteRecord(this, wifiBean)
                }
            }
        }

        companion object {

            // Removes the record from the Wi-Fi record database, if one is available
            private fun deleteRecord(
                myViewHolder: WifiRecordViewHolder,
                wifiBean: WifiRecordBean
            ) {
                WifiRecordDatabaseHolder.getDatabase(myViewHolder.binding.root.context)
                    ?.wifiRecordDao()
                    ?.delete(wifiBean)
            }

        }
    }

}
