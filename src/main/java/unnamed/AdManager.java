/*
 * A singleton with two separate maps: listeners by uuid, and request times by position id for a
 * sliding-window frequency cap. reportEvent adds the current elapsed-realtime time for a position.
 * fetchStatus counts the times inside the last freqTime seconds and compares that count with
 * freqAdIdCeil; submitBatch sets both values.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The listeners of the house-ad video pages being shown, by the uuid their intent carries;
 * and the request frequency cap the remote strategy hands down (AdCallTimer).
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, Object> listeners = new ConcurrentHashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void register(String uuid, Object listener) {
        listeners.put(uuid, listener);
    }

    public Object getAdListener(String uuid) {
        // Checks for null first, because ConcurrentHashMap rejects a null key.
        return uuid == null ? null : listeners.get(uuid);
    }

    /** Requests per position within the window: at most freqAdIdCeil in freqTime seconds. */
    private int freqTime;
    private int freqAdIdCeil;
    private final Map<String, List<Long>> requestTimes = new ConcurrentHashMap<>();

    public void submitBatch(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        this.freqTime = freqTime;
        this.freqAdIdCeil = freqAdIdCeil;
    }

    public void reportEvent(String channel, String event, String pid) {
        List<Long> times = requestTimes.get(pid);
        if (times == null) {
            times = new ArrayList<>();
            requestTimes.put(pid, times);
        }
        // Each list is a plain ArrayList shared across threads, so every add and every read locks
        // on the list itself.
        synchronized (times) {
            times.add(SystemClock.elapsedRealtime());
        }
    }

    /** 0: the position may request; 1: it reached its cap within the window. */
    public int fetchStatus(String channel, String event, String pid, boolean isSingleTag, boolean isWhiteApp) {
        List<Long> times = requestTimes.get(pid);
        // Answers 0 when the app is white-listed, when no cap is set (ceil 0 or less, the state
        // before submitBatch) or when the position has never been reported.
        if (isWhiteApp || freqAdIdCeil <= 0 || times == null) {
            return 0;
        }
        // Example: with freqTime 60 the window starts 60000 ms back; with freqAdIdCeil 3 and three
        // reports inside that minute, count reaches 3 and the answer is 1.
        long since = SystemClock.elapsedRealtime() - freqTime * 1000L;
        int count = 0;
        synchronized (times) {
            for (Long time : times) {
                if (time >= since) {
                    count++;
                }
            }
        }
        return count >= freqAdIdCeil ? 1 : 0;
    }

    /**
     * The event name serves as the log tag.
     */
    public void reportError(String unitid, String event, String pid, int val, String msg) {
        Log.w(event, unitid + " " + pid + " " + val + " " + msg);
    }
}
