/*
 * Wraps a page size in a Function over a SupportSQLiteDatabase. It passes the stored value to
 * Room's auto-closing helper and returns null, since callers need no result.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PageSizeApplier implements Function {
    public final long pageSize;

    public PageSizeApplier(long pageSize) {
        this.pageSize = pageSize;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setPageSize$3(this.pageSize, (SupportSQLiteDatabase) obj);
        return null;
    }
}
