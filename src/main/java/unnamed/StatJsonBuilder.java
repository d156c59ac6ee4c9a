/*
 * createHandler starts a named HandlerThread and returns a Handler bound to its looper, which
 * gives the statistics cache a worker. toStatList and buildStat turn an event object into Stat
 * rows, and build folds rows back into one JSON batch. log writes to Logcat only in debug mode.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The statistics cache's helpers: its worker thread, and events to rows and rows to an upload batch. */
public class StatJsonBuilder {

    public static Handler createHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        // Started first, because getLooper returns null for a thread that is not yet alive.
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    public static void log(String message) {
        if (AppInitializer.isDebugMode()) {
            Log.d(StatJsonBuilder.class.getSimpleName(), message);
        }
    }

    /** One row for each event of the object: its name and its data. */
    public static List<Stat> toStatList(JSONObject events) {
        List<Stat> stats = new ArrayList<>();
        if (events == null) {
            return stats;
        }
        for (Iterator<String> it = events.keys(); it.hasNext(); ) {
            String name = it.next();
            // optJSONObject gives null for a value that is not an object, so such an event is
            // stored with empty data, not dropped.
            JSONObject data = events.optJSONObject(name);
            stats.add(buildStat(name, data != null ? data : new JSONObject()));
        }
        return stats;
    }

    public static Stat buildStat(String eventName, JSONObject data) {
        Stat stat = new Stat();
        // A fresh random UUID for each row, so two rows of the same event stay distinct.
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        stat.content = data.toString();
        stat.statCacheTime = System.currentTimeMillis();
        stat.uploadEnable = true;
        return stat;
    }

    /** The upload batch: the events with their names and times, and when the uploader started. */
    public static JSONObject build(List<Stat> stats, long createdAt) {
        JSONObject batch = new JSONObject();
        JSONArray list = new JSONArray();
        try {
            for (Stat stat : stats) {
                // Stored content that does not parse throws JSONException, and one such row makes
                // the whole batch null, so callers must handle null.
                JSONObject event = new JSONObject(stat.content);
                event.put(StringDecoder.decode(""), stat.eventName);
                event.put(StringDecoder.decode(""), stat.statCacheTime);
                list.put(event);
            }
            batch.put(StringDecoder.decode(""), list);
            batch.put(StringDecoder.decode(""), createdAt);
        } catch (JSONException e) {
            return null;
        }
        return batch;
    }
}
