/*
 * Function object that runs an SQL statement with bind arguments on the database passed to apply.
 * It delegates to AutoClosingRoomOpenHelper's execSQL helper and always returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlExecFunction implements Function {
    @Override
    public final Object apply(Object it) {
        // The argument must be a SupportSQLiteDatabase, or the cast throws ClassCastException.
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$execSQL$8(this.sql, this.bindArgs, (SupportSQLiteDatabase)it);
        return null;
    }

    public final String sql;
    public final Object[] bindArgs;

    public SqlExecFunction(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
