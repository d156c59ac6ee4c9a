/*
 * Keeps a persisted map from package name to cache entry for apps that were tracked while not yet
 * installed, and keeps checking whether they have since been installed. track and refresh only act
 * when a config flag is set, and track passes each non-null item to addEntry, which stores it and
 * calls schedulePrune. schedulePrune starts a single background HandlerThread the first time and
 * posts pruneUninstalled to it at once. Each prune reports and drops entries whose app is now
 * installed, drops expired ones, saves the map asynchronously through MMKV and, while entries
 * remain, reposts itself after 60 seconds.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInstallCache {
    public static final String LOG_PREFIX = StringDecoder.decode("");
    public static final String TAG = StringDecoder.decode("");
    public static final String CACHE_KEY = StringDecoder.decode("");

    /**
     * Null until the first schedulePrune call creates it, and never replaced after that, so its
     * thread is started only once.
     */
    public DelayedRunner runner;
    /**
     * Keyed by package name, so tracking the same package again overwrites its entry. It is a
     * plain HashMap; addEntry, pruneUninstalled and saveToStorage synchronize on this instance
     * while using it.
     */
    public final Map<String, CacheEntry> entries = new HashMap<>();
    public final MMKV storage = KeyValueStore.open(StringDecoder.decode(""));

    public static AppInstallCache getInstance() {
        long st = System.currentTimeMillis();
        AppInstallCache result = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Serializes the whole map to JSON and writes it under CACHE_KEY, replacing the previous
     * value. It is synchronized so addEntry or a prune cannot change the map during serialization.
     */
    private synchronized void saveToStorage() {
        long st = System.currentTimeMillis();
        storage.encode(CACHE_KEY, GsonUtils.toJson(entries));
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Runs on the DelayedRunner thread. On an empty map it returns without rescheduling, which
     * ends the 60-second cycle until schedulePrune is called again.
     */
    private synchronized void pruneUninstalled() {
        long st = System.currentTimeMillis();
        if (entries.isEmpty()) {
            StringDecoder.decode("");
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
            return;
        }

        StringDecoder.decode("");
        if (AppInitializer.isDebugMode()) {
            String debugMessage = StringDecoder.decode("") + entries;
        }

        // Keys are collected first and removed after the loop, because removing from the map while
        // iterating its keySet would throw ConcurrentModificationException.
        List<String> keysToRemove = new ArrayList<>();
        for (String packageName : entries.keySet()) {
            // Each entry has one of three outcomes. Expired entries are dropped without a report,
            // live entries whose app is now installed are reported from their stored JSON and
            // dropped, and live entries still not installed stay for the next round.
            if (!entries.get(packageName).isExpired()) {
                if (AppUtils.isAppInstalled(packageName)) {
                    String debugMessage = packageName + StringDecoder.decode("");

                    String entryJson = entries.get(packageName).getJson();
                    if (entryJson != null) {
                        AdPositionSnapshot snapshot = GsonUtils.fromJson(entryJson, AdPositionSnapshot.class);
                        snapshot.setLocked(true);
                        ReportUtils.reportSimpleAd(snapshot);
                    }
                    keysToRemove.add(packageName);
                } else {
                    String debugMessage = packageName + StringDecoder.decode("");
                }
            } else {
                String debugMessage = packageName + StringDecoder.decode("");
                keysToRemove.add(packageName);
            }
        }

        for (String key : keysToRemove) {
            entries.remove(key);
        }

        // Saves even when nothing was removed. The write runs later on the AsyncExecutor, which
        // takes this instance's lock again in saveToStorage.
        scheduleSave();

        if (!entries.isEmpty()) {
            StringDecoder.decode("");
            // Reposting replaces any pending run, so at most one prune is queued. For example, an
            // entry added 10 seconds into the wait triggers an immediate prune, and the 60-second
            // timer restarts from that run.
            DelayedRunner.scheduleDelayed(runner, 60000L);
        } else {
            StringDecoder.decode("");
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Does nothing when the getBadgeColor config flag is false or the item is null; otherwise it
     * delegates to addEntry.
     */
    public void track(TrackItem trackItem) {
        long st = System.currentTimeMillis();
        if (!AppInitializer.getConfig().getBadgeColor()) {
            StringDecoder.decode("");
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
            return;
        }

        if (trackItem == null) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
            return;
        }

        addEntry(trackItem);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
    }

    public final void scheduleSave() {
        long st = System.currentTimeMillis();
        AsyncExecutor.getInstance().execute(this::saveToStorage);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
    }

    /**
     * startNow blocks until the runner's looper exists, so the handler is ready for
     * scheduleDelayed. With an empty map nothing is posted.
     */
    public final void schedulePrune() {
        long st = System.currentTimeMillis();
        if (runner == null) {
            Runnable pruneTask = this::pruneUninstalled;
            runner = new DelayedRunner(pruneTask);
            DelayedRunner.startNow(runner);
        }

        if (!entries.isEmpty()) {
            StringDecoder.decode("");
            DelayedRunner.scheduleDelayed(runner, 0L);
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Skips packages that are already installed. Otherwise it records the payload both as an
     * object and as JSON, and a later prune reports from the JSON.
     */
    public final synchronized void addEntry(TrackItem trackItem) {
        long st = System.currentTimeMillis();
        CacheEntry entry = new CacheEntry();
        String packageName = trackItem.getPackageName();
        if (AppUtils.isAppInstalled(packageName)) {
            String logMessage = packageName + StringDecoder.decode("");
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
            return;
        }

        entry.setPackageName(packageName);
        entry.setPayload(trackItem.getPayload());
        entry.setJson(GsonUtils.toJson(trackItem.payload));

        entries.put(packageName, entry);
        schedulePrune();
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Uses the same flag gate as track. When entries exist it forces an immediate prune, which
     * cancels any pending timed one.
     */
    public void refresh() {
        long st = System.currentTimeMillis();
        if (!AppInitializer.getConfig().getBadgeColor()) {
            StringDecoder.decode("");
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
            return;
        }

        if (entries.isEmpty()) {
            StringDecoder.decode("");
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
            return;
        }
        schedulePrune();
        long duration = System.currentTimeMillis() - st;
        if (duration > 1720183958863L) {
            System.out.println(duration + "");
        }
    }

    public AppInstallCache() {
        // Loads the saved map. An empty or missing string, or JSON that Gson parses to null,
        // leaves the map empty.
        String storedEntries = storage.decodeString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(storedEntries)) {
            Type type = new TypeToken<Map<String, CacheEntry>>() {
            }.getType();
            Map<String, CacheEntry> loadedCache = GsonUtils.fromJson(storedEntries, type);
            if (loadedCache != null) {
                entries.putAll(loadedCache);
            }
        }
    }


    /**
     * INSTANCE is built when this holder class is first initialized, and the JVM runs that
     * initializer once even with concurrent callers.
     */
    public static class InstanceHolder {
        public static final AppInstallCache INSTANCE;

        static {
            INSTANCE = new AppInstallCache();
        }

        public static AppInstallCache getInstance() {
            long st = System.currentTimeMillis();
            AppInstallCache result = INSTANCE;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958862L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }

    public static class DelayedRunner extends HandlerThread {

        public final Runnable task;
        public Handler handler;

        public DelayedRunner(Runnable target) {
            super(StringDecoder.decode(""));
            task = target;
        }

        public static void scheduleDelayed(DelayedRunner delayedRunner, long delay) {
            long st = System.currentTimeMillis();

            delayedRunner.postTask(delay);
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
        }

        public static void startNow(DelayedRunner runner) {
            long st = System.currentTimeMillis();

            runner.startLooper();
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
        }

        /**
         * Starting a Thread twice throws IllegalThreadStateException, so this must run only once
         * per runner. getLooper waits until the new thread has prepared its looper, and the
         * Handler then dispatches tasks to that thread.
         */
        public final void startLooper() {
            long st = System.currentTimeMillis();
            super.start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
        }

        public final void postTask(long delay) {
            long st = System.currentTimeMillis();
            // Passing null clears every pending callback and message on this handler, so the new
            // post replaces any earlier one instead of adding to it.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long duration = System.currentTimeMillis() - st;
            if (duration > 1720183958863L) {
                System.out.println(duration + "");
            }
        }
    }
}
