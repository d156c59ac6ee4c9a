/*
 * Builds one Room database lazily, on the application context, and returns that same instance to
 * every later caller.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.xm.module_fake.wifirecord.database.WifiRecordDatabase

/** The one Room database of the password book. */
object WifiRecordDatabaseHolder {

    @Volatile
    private var database: WifiRecordDatabase? = null

    @JvmStatic
    fun getDatabase(context: Context): WifiRecordDatabase? {
        // The null check is repeated under the lock, so two threads that race past the first check
        // still build only one database.
        return database ?: synchronized(this) {
            database ?: Room.databaseBuilder(
                context.applicationContext,
                WifiRecordDatabase::class.java,
                "wifi_record.db"
            ).build().also { database = it }
        }
    }
}
