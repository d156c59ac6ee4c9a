/*
 * Defines the Room database behind the statistics cache, holding the Stat table at schema version
 * 1, with lazily created singletons for the database and its StatCacheDao.
 */
package unnamed;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

/** The statistics cache's database; its table is read and written by the hand-written StatCacheDao. */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so that the double-checked creation below publishes a fully built object to other
    // threads.
    private static volatile AppDatabase database;
    private static volatile StatCacheStore statDao;

    public static AppDatabase getDatabase() {
        // The first check skips the lock once the database exists. The second check, inside the
        // lock, stops two racing threads from both building it.
        if (database == null) {
            synchronized (AppDatabase.class) {
                if (database == null) {
                    // Built on the application context into a database named "stat_cache".
                    database = Room.databaseBuilder(AppInitializer.getAppContext(), AppDatabase.class, "stat_cache").build();
                }
            }
        }
        return database;
    }

    public static StatCacheStore getStatDao() {
        if (statDao == null) {
            synchronized (AppDatabase.class) {
                if (statDao == null) {
                    // Calls getDatabase while holding the same lock, which works because Java
                    // monitors are reentrant.
                    statDao = new StatCacheDao(getDatabase());
                }
            }
        }
        return statDao;
    }
}
