/*
 * Queues statistics work on a Handler and runs it one message at a time through handleMessage and
 * dispatch. Code 104 stores one Stat, 102 stores the Stats built from a JSON object, 103 counts
 * stored rows and uploads them once a threshold is met, and 101 clears the DAO's data. The public
 * post and request methods only enqueue messages, so the database work happens on the handler's
 * looper. A locked database causes one retry after three seconds, and later lock failures of that
 * wrapped message retry every five seconds. Uploads call runInTransaction(this), which reaches
 * call and loadAndMarkStats to read and delete the rows in one transaction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatEventHandler implements Handler.Callback, Callable {

    /**
     * Target of every message the post and request methods send; dispatch reads msg.what to choose
     * the work.
     */
    public final Handler handler;
    /**
     * Sends the Stats that a code 103 upload has read out of the database.
     */
    public final StatBatchReporter repository;
    /**
     * May be null; when set, it receives requestUpload(2) whenever a 103 message finds stored
     * rows.
     */
    public final StatListener listener;
    /**
     * Set once hookTracker has replaced the tracker's runnable, so later messages skip the
     * reflection. It is volatile so a write on one thread is seen on others.
     */
    public volatile boolean hooked = false;

    /**
     * Marks a message already retried after a locked database: kind 1 means it has been wrapped,
     * and payload holds the message's original obj. Dispatch unwraps it in each case.
     */
    public static class MessageWrapper {
        public int kind;
        public Object payload;
    }

    public StatEventHandler(final AppContext appContext2, StatListener listener) {
        this.repository = new StatBatchReporter(appContext2);
        this.listener = listener;
        this.handler = StatJsonBuilder.createHandler(StringDecoder.decode(""), this);
    }

    /**
     * A null message returns false at once. Every path returns false, which under Handler.Callback
     * lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        if (null == msg) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1720183957070L) {
                System.out.println(diff+"");
            }
            return false;
        }
        // Runs before any database work on every message, but does real work only until the hook
        // succeeds once.
        hookTracker();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The message being handled is still in use, so a copy from Message.obtain is what
            // gets re-sent.
            retryLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // A full database or disk I/O error only prints the trace; the message is dropped
            // without retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
        return false;
    }

    /**
     * Example: a 104 Stat hits a locked database. Its obj is a bare Stat, so it is wrapped with
     * kind 1 and re-sent after 3000 ms. If that run locks again, the wrapper is found, any open
     * transaction is ended, and it is re-sent after 5000 ms, repeating until it succeeds.
     */
    public final void retryLocked(Message newMessage, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object msgObj = newMessage.obj;
        if (msgObj instanceof MessageWrapper) {
            MessageWrapper msgWrapper = (MessageWrapper) msgObj;
            if (msgWrapper.kind == 1) {
                // Closes a transaction left open by the failed attempt so the delayed retry does
                // not start inside it.
                if (AppDatabase.getDatabase().inTransaction()) {
                    AppDatabase.getDatabase().endTransaction();
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                handler.sendMessageDelayed(newMessage, 5_000);
                long endTime = System.currentTimeMillis();
                long diff = endTime - startTime;
                if (diff > 1720183957070L) {
                    System.out.println(diff+"");
                }
                return;
            }
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1720183957070L) {
                System.out.println(diff+"");
            }
            // A wrapper of any kind other than 1 lets the lock exception propagate out of
            // handleMessage.
            throw e;
        }
        MessageWrapper msgWrapper = new MessageWrapper();
        msgWrapper.kind = 1;
        msgWrapper.payload = msgObj;
        newMessage.obj = msgWrapper;
        StringDecoder.decode("");
        StringDecoder.decode("");
        handler.sendMessageDelayed(newMessage, 3_000);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    /**
     * Enqueues the object returned by DeviceInfoUtils.extractJsonObject as code 102; dispatch
     * later converts it to a Stat list and inserts it.
     */
    public void postJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonCopy = DeviceInfoUtils.extractJsonObject(json);
        Message msg = handler.obtainMessage(102, jsonCopy);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    // Wraps the invalidation tracker's private runnable so that its exceptions are swallowed.
    public final void hookTracker() {
        long startTime = System.currentTimeMillis();
        if (hooked) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1720183957070L) {
                System.out.println(diff+"");
            }
            return;
        }
        try {
            InvalidationTracker tracker = AppDatabase.getDatabase().getInvalidationTracker();
            // Looks up a declared field on the tracker's runtime class by a name from
            // StringDecoder. If the field is absent, the exception is caught and hooked stays
            // false, so the next message tries again.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // A null field also leaves hooked false, so a later message repeats the lookup.
            if (null == original) {
                long endTime = System.currentTimeMillis();
                long diff = endTime - startTime;
                if (diff > 1720183957070L) {
                    System.out.println(diff+"");
                }
                return;
            }
            // The replacement still calls the original runnable, so tracking continues. Only
            // Exception is caught; Errors still propagate.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long localStartTime = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        StringDecoder.decode("");
                    }
                    long localEndTime = System.currentTimeMillis();
                    long localDiff = localEndTime - localStartTime;
                    if (localDiff > 1720183957069L) {
                        System.out.println(localDiff+"");
                    }
                }
            });
            // Set only after the replacement is stored, so any failure above leaves the hook to be
            // retried.
            hooked = true;
        } catch (Exception e) {
            StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    /**
     * Builds the Stat on the caller's thread, then enqueues it as code 104 for insertion.
     */
    public void postStat(String tag, JSONObject data) {
        long startTime = System.currentTimeMillis();
        Stat stat = StatJsonBuilder.buildStat(tag, data);
        Message msg = handler.obtainMessage(104, stat);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    /**
     * Enqueues code 101, which calls deleteAll and then clearAll on the stat DAO.
     */
    public void requestFlush() {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(101);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    /**
     * The threshold is boxed into msg.obj as an Integer, and dispatch unboxes it. An upload
     * happens only when the stored count is nonzero and at least this value.
     */
    public void requestUpload(int threshold) {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(103, threshold);
        handler.sendMessage(msg);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    /**
     * Threshold 0 means any nonzero count is uploaded, since count >= 0 always holds.
     */
    public void requestUploadAll() {
        long startTime = System.currentTimeMillis();
        requestUpload(0);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    /**
     * Payloads arrive either bare or inside a MessageWrapper after a lock retry, so each case
     * unwraps before casting. Unknown codes do nothing.
     */
    public final void dispatch(Message msg) {
        long startTime = System.currentTimeMillis();
        Object obj = msg.obj;
        switch (msg.what) {
            case 104: {
                Stat stat = (obj instanceof MessageWrapper) ? (Stat) ((MessageWrapper) obj).payload : (Stat) obj;
                try {
                    // A full database drops this one Stat, but the log line still runs.
                    AppDatabase.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatJsonBuilder.log(StringDecoder.decode("") + stat);
                break;
            }
            case 102: {
                JSONObject json = (obj instanceof MessageWrapper) ? (JSONObject) ((MessageWrapper) obj).payload : (JSONObject) obj;
                List<Stat> statList = StatJsonBuilder.toStatList(json);
                // A null or empty list skips both the insert and the log.
                if (statList != null && !statList.isEmpty()) {
                    AppDatabase.getStatDao().insertAll(statList);
                    StatJsonBuilder.log(StringDecoder.decode("") + statList);
                }
                break;
            }
            case 103: {
                StatJsonBuilder.log(StringDecoder.decode(""));
                int threshold = (obj instanceof MessageWrapper) ? (Integer) ((MessageWrapper) obj).payload : (Integer) obj;
                int count = 0;
                try {
                    // If counting fails, count stays 0, so neither the listener call nor the
                    // upload runs.
                    count = AppDatabase.getStatDao().count();
                } catch (Exception e) {
                    StringDecoder.decode("");
                }
                if (null != listener) {
                    if (0 != count) {
                        // Runs before the threshold check, so the listener hears of stored rows
                        // even when there are too few to upload.
                        listener.requestUpload(2);
                    }
                }
                // Example: with threshold 10, 7 stored rows notify the listener but upload
                // nothing, while 12 rows lead to all 12 being read and reported.
                if (0 != count && count >= threshold) {
                    IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
                    // When the service reports the Android id as disabled, the upload is skipped
                    // and the rows stay stored.
                    if (service.isDisableAndroidId()) {
                        StatJsonBuilder.log(StringDecoder.decode(""));
                        break;
                    }
                    try {
                        // runInTransaction calls this object's call, so reading and deleting the
                        // rows commit together before report sends them.
                        List<Stat> results = (List<Stat>) AppDatabase.getDatabase().runInTransaction(this);
                        repository.report(results);
                        StatJsonBuilder.log(StringDecoder.decode("") + results);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 101: {
                AppDatabase.getStatDao().deleteAll();
                AppDatabase.getStatDao().clearAll();
                StatJsonBuilder.log(StringDecoder.decode(""));
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
    }

    /**
     * Runs inside the transaction opened in dispatch. clearAll runs first, then every row is read;
     * a failed read yields an empty list, which is returned without deleting anything. Otherwise
     * each row's sessionId is collected and passed to deleteByKeys, and the same list is returned
     * for reporting.
     */
    public List<Stat> loadAndMarkStats() throws Exception {
        long startTime = System.currentTimeMillis();
        AppDatabase.getStatDao().clearAll();
        List<Stat> allStats;
        try {
            allStats = AppDatabase.getStatDao().getAll();
        } catch (Exception e) {
            allStats = new ArrayList<>();
            StringDecoder.decode("");
        }
        List<String> sessionIds = new ArrayList<>();
        if (allStats.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1720183957070L) {
                System.out.println(diff+"");
            }
            return allStats;
        }
        for (Stat s : allStats) {
            sessionIds.add(s.sessionId);
        }
        AppDatabase.getStatDao().deleteByKeys(sessionIds);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
        return allStats;
    }

    /**
     * Callable entry point for runInTransaction. It returns the List from loadAndMarkStats as an
     * Object, which dispatch casts back.
     */
    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> result = loadAndMarkStats();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1720183957070L) {
            System.out.println(diff+"");
        }
        return result;
    }
}
