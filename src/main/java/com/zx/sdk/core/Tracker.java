/*
 * Keeps a bounded in-memory JSON array of pending event records and persists it. loadEvents puts a
 * parsed JSON array in front of the current cache, capped at 100 entries in total. recordEvent
 * builds a record with a timestamp, type, call id and result on the second executor, and appends
 * it unless 100 are already pending. Once CacheSettings.initialized is true, it writes the whole
 * array to store key 23. Holder.INSTANCE provides a shared instance.
 */
package com.zx.sdk.core;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class Tracker {

    /**
     * Replaced as a whole by loadEvents and appended to by tasks running on the second executor.
     */
    public JSONArray pendingEvents = new JSONArray();

    public void loadEvents(String events) {
        try {
            // Null or empty input leaves the cache unchanged.
            if (TextUtils.isEmpty(events))
                return;

            // Malformed JSON throws JSONException, which is logged below and leaves the cache
            // untouched.
            JSONArray data = new JSONArray(events);

            JSONArray cache = pendingEvents;
            JSONArray merged = new JSONArray();
            // 新数据在前，旧缓存在后，最多保留 100 条
            int index1 = 0;
            int index2 = 0;
            while (true) {
                if ( index1 >= data.length()) break;
                if (merged.length() >= 100) break;
                merged.put(data.get(index1));
                index1++;
            }

            // Cached events only fill the room the new ones leave. For example, 80 loaded and 50
            // cached give the 80 new events followed by the first 20 cached, and the last 30
            // cached are dropped.
            while (true) {
                if ( index2 >= cache.length()) break;
                if (merged.length() >= 100) break;
                merged.put(cache.get(index2));
                index2++;
            }

            // The merged array is swapped in only after both loops finish.
            pendingEvents = merged;
        } catch (JSONException e) {
            Logger2.logWarn(e);
        }
    }

    public void recordEvent(final String eventType, final String callId, final String resultData) {
        try {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        int length = pendingEvents.length();
                        // At 100 pending records the new event is dropped and only the count is
                        // logged.
                        if (length >= 100) {
                            Logger2.logVerbose(StringDecoder.decode("") + length);
                            return;
                        }

                        long currentTime = System.currentTimeMillis();
                        JSONObject newItem = new JSONObject();
                        newItem.put(StringDecoder.decode(""), currentTime);
                        newItem.put(StringDecoder.decode(""), eventType);
                        newItem.put(StringDecoder.decode(""), callId);
                        newItem.put(StringDecoder.decode(""), resultData);
                        pendingEvents.put(newItem);
                        Logger2.logVerbose(StringDecoder.decode("") + newItem.toString());

                        // Before cache settings are initialized, records stay in memory only.
                        // After that, the full array is rewritten under key 23 on every event.
                        if (CacheSettings.initialized) {
                            Logger2.logVerbose(StringDecoder.decode("")
                                    + pendingEvents.toString());
                            AppHolder appHolder = AppHolder.Holder.instance;
                            String events = pendingEvents.toString();
                            appHolder.store.putValue(23, events, true);
                        }
                    } catch (Throwable e) {
                        Logger2.logWarn(e);
                    }
                }
            };
            try {
                // The work runs off the caller's thread; if submission fails it is logged and the
                // event is lost.
                ThreadPools.Holder.INSTANCE.secondExecutor.execute(task);
            } catch (Throwable e) {
                Logger2.logWarn(e);
            }
        } catch (Throwable e) {
            Logger2.logWarn(e);
        }
    }

    public static final class Holder {
        /**
         * Created on first access to Holder, with thread safety provided by class initialization.
         */
        public static final Tracker INSTANCE = new Tracker();
    }
}
