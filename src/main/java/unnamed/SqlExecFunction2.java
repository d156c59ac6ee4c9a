/*
 * A Function that runs the stored SQL statement against the SupportSQLiteDatabase passed to apply,
 * through Room's auto-closing helper, and always returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlExecFunction2 implements Function {
    public final String sql;

    public SqlExecFunction2(String str) {
        this.sql = str;
    }

    @Override
    public final Object apply(Object database) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$execSQL$7(this.sql, (SupportSQLiteDatabase) database);
        return null;
    }
}
