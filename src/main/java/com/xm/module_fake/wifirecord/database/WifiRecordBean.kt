package com.xm.module_fake.wifirecord.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saved Wi-Fi name and password of the password book. */
@Entity(tableName = "wifi_record_bean")
data class WifiRecordBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val wifiName: String,
    val wifiPwd: String,
    val isSelected: Boolean
)
