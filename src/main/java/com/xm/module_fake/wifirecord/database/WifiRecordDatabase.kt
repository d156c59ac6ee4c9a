/*
 * Room database with the single WifiRecordBean table at schema version 1, exporting no schema
 * file. wifiRecordDao gives access to that table.
 */
package com.xm.module_fake.wifirecord.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.WifiRecordDao

@Database(entities = [WifiRecordBean::class], version = 1, exportSchema = false)
abstract class WifiRecordDatabase : RoomDatabase() {
    abstract fun wifiRecordDao(): WifiRecordDao
}
