/*
 * Lazily builds the Room database named net_stat once and returns that same instance on every
 * call.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.xm.netstat.database.NetStatDatabase

object NetStatDatabaseProvider {
      private  var database: NetStatDatabase? = null

    /**
     * Synchronized so concurrent first calls build a single instance; later calls ignore the
     * context they pass.
     */
    @Synchronized
    fun getDatabase(context: Context): NetStatDatabase? {
        if (database == null) {
            database = Room.databaseBuilder(context, NetStatDatabase::class.java, "net_stat").build()
        }
        return database
    }
}
