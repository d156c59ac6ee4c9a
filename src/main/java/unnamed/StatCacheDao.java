/*
 * Implements StatCacheStore for Stat records on a Room database, with every SQL text and column
 * name taken from TextHelper.text. Writes open a transaction with beginTransaction and mark it
 * successful only after the statement finishes. They end it in a finally block, so a thrown
 * exception leaves the work rolled back. Inserts share one insertion adapter that binds a Stat's
 * seven fields by position, and the two no-argument deletes share cached statements that are
 * acquired and released around each call. Deletes by list compile a fresh statement sized to the
 * list, and reads map cursor rows back into new Stat objects.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every StatCacheStore method here calls Room's assertNotSuspendingTransaction before touching the
 * database, and the write methods all follow the same begin, mark successful, end-in-finally
 * pattern.
 */
public final class StatCacheDao implements StatCacheStore {
    /**
     * The one database that the adapter, both shared statements and every query below run against.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor so the compiled insert statement can be reused by insert and
     * insertAll instead of being compiled per call.
     */
    public final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;
    /**
     * Shared statement for clearAll; acquire hands out a cached compiled statement, so each
     * acquire must be matched by release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * Shared statement for deleteAll, kept and reused on the same acquire and release terms as the
     * clearAll statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StatCacheDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, Stat value) {
                long j = System.currentTimeMillis();
                // Binding is delegated to bindStat so the positional order lives in one place.
                bindStat(stmt, value);
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1720183957072L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                long j = System.currentTimeMillis();
                String sb = TextHelper.text("");
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1720183957072L) {
                    System.out.println(currentTimeMillis + "");
                }
                return sb;
            }

            // Fills positions 1 to 7 with id, sessionId, eventName, content, statCacheTime,
            // uploadEnable and uploadSuccess; reordering these without changing the query would
            // write values into the wrong columns.
            public void bindStat(SupportSQLiteStatement stmt, Stat value) {
                long j = System.currentTimeMillis();
                stmt.bindLong(1, value.id);
                // The three string fields may be null, so NULL is bound explicitly rather than
                // passing null to bindString.
                if (value.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                stmt.bindLong(5, value.statCacheTime);
                // Booleans are stored as 1 or 0; getAll reads them back with a nonzero test, so
                // true round-trips as 1 and false as 0.
                stmt.bindLong(6, value.uploadEnable ? 1L : 0L);
                stmt.bindLong(7, value.uploadSuccess ? 1L : 0L);
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1720183957072L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        };
        // Statement used by clearAll; it takes no bind arguments, so the same compiled form can be
        // reused across calls.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                long j = System.currentTimeMillis();
                TextHelper.text("");
                String sb = TextHelper.text("");
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1720183957072L) {
                    System.out.println(currentTimeMillis + "");
                }
                return sb;
            }
        };
        // Statement used by deleteAll, built the same way as the clearAll statement but from its
        // own query text.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                long j = System.currentTimeMillis();
                TextHelper.text("");
                String sb = TextHelper.text("");
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1720183957072L) {
                    System.out.println(currentTimeMillis + "");
                }
                return sb;
            }
        };
    }

    @Override // unnamed.StatCacheStore
    public void insert(Stat stat) {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter acquires its shared statement, calls bind for this Stat, executes the
            // insert and releases the statement.
            this.__insertionAdapterOfStat.insert(stat);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183957072L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    @Override // unnamed.StatCacheStore
    public void insertAll(List<Stat> stats) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStat.insert(stats);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // unnamed.StatCacheStore
    public void deleteAll() {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so it returns to the shared slot even when execution throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The affected-row count returned here is discarded; callers learn nothing about how
            // many rows went.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183957073L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    @Override // unnamed.StatCacheStore
    public void clearAll() {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, execute and release sequence as deleteAll, differing only in which shared
        // statement and query text is used.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(acquire);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183957073L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    @Override // unnamed.StatCacheStore
    public List<Stat> getAll() {
        long currentTimeMillis = System.currentTimeMillis();
        TextHelper.text("");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(TextHelper.text(""), 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
            // throws if a name is absent, and the seven indices map in order onto the fields set
            // below.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, TextHelper.text(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, TextHelper.text(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, TextHelper.text(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, TextHelper.text(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, TextHelper.text(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, TextHelper.text(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, TextHelper.text(""));
            // The list is presized to the cursor's row count so adding every row needs no
            // regrowth.
            List<Stat> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Stat stat = new Stat();
                stat.id = query.getInt(columnIndexOrThrow);
                // Each string column is checked with isNull first so a NULL cell becomes a null
                // field instead of going through getString.
                if (query.isNull(columnIndexOrThrow2)) {
                    stat.sessionId = null;
                } else {
                    stat.sessionId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    stat.eventName = null;
                } else {
                    stat.eventName = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    stat.content = null;
                } else {
                    stat.content = query.getString(columnIndexOrThrow4);
                }
                stat.statCacheTime = query.getLong(columnIndexOrThrow5);
                // Any nonzero stored value reads as true, so 1, 2 or -1 all give true and only 0
                // gives false.
                stat.uploadEnable = query.getInt(columnIndexOrThrow6) != 0;
                stat.uploadSuccess = query.getInt(columnIndexOrThrow7) != 0;
                arrayList.add(stat);
            }
            return arrayList;
        } finally {
            // Cursor close and query release run in finally, so both happen on a normal return and
            // when mapping a row throws.
            query.close();
            acquire.release();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183957073L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    @Override // unnamed.StatCacheStore
    public void deleteByIds(List<String> ids) {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append(TextHelper.text(""));
        // For ids of size 3, appendPlaceholders writes "?,?,?" between the two text pieces.
        StringUtil.appendPlaceholders(newStringBuilder, ids.size());
        newStringBuilder.append(TextHelper.text(""));
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        // SQLite parameter positions start at 1, so the first element binds to 1 and the third to
        // 3.
        int i = 1;
        for (String str : ids) {
            // A null element is bound as NULL at its position, keeping later elements at their
            // expected indices.
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        // Compiling and binding happen outside the transaction; only execution and commit are
        // inside it.
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183957073L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    @Override // unnamed.StatCacheStore
    public void deleteByKeys(List<String> keys) {
        long currentTimeMillis = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append(TextHelper.text(""));
        StringUtil.appendPlaceholders(newStringBuilder, keys.size());
        newStringBuilder.append(TextHelper.text(""));
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (String str : keys) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183957073L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    @Override // unnamed.StatCacheStore
    public int count() {
        long currentTimeMillis = System.currentTimeMillis();
        TextHelper.text("");
        String sb = TextHelper.text("");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sb, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // moveToFirst is false on an empty result, which sends control to the return of 0.
            if (query.moveToFirst()) {
                return query.getInt(0);
            }
            return 0;
        } finally {
            query.close();
            acquire.release();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183957073L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }

    /**
     * Returns an empty list, telling Room this DAO needs no type converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<?>> emptyList = Collections.emptyList();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183957073L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return emptyList;
    }
}
