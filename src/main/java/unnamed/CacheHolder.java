/*
 * Keeps bottom ad pools stocked by loading ads one configured pool item at a time until each
 * position type holds its minimum number of cached ads. updateConfig stores the pool config and
 * derives the set of position types and the retry ceiling. refreshConfig optionally re-downloads
 * the config, then refillPool flattens the items and hands them to applyItems. applyItems and
 * handleItems alternate over a shared list, with each ad-load callback resuming the pass. When the
 * list runs out, checkShowCounts either stops or schedules a 30-second pause that leads back to
 * refreshConfig. In-flight load counts per type are guarded by a read-write lock, and an atomic
 * flag blocks overlapping passes.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 缓存管理类
public class CacheHolder {

    public static final String TAG = StringDecoder.decode("");

    /**
     * Eagerly created single instance; all pool state below lives on it, so every caller shares
     * the same counters and config.
     */
    public static final CacheHolder INSTANCE = new CacheHolder();

    /**
     * Set by pauseLoading and cleared by resumeLoad; while true, refillPool returns without
     * starting a pass.
     */
    public boolean paused = false;
    /**
     * Counts consecutive refill passes that ended with some type still under its minimum; it is
     * reset to zero once every type is satisfied or the retry ceiling is reached.
     */
    public final AtomicInteger pauseCounter = new AtomicInteger(0);
    /**
     * Guards only showCounts: writes take the write lock, and isShowLimitReached takes the read
     * lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Pool config built by updateConfig; it stays null until a non-null config arrives, and
     * refillPool does nothing until then.
     */
    public BottomAdPoolConfig config;

    /**
     * Position types of the success pool items, rebuilt on every updateConfig; checkShowCounts
     * tests each of them.
     */
    public final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Retry ceiling for pauseCounter; updateConfig can only raise it, never lower it.
     */
    public int maxShowCount = 2;

    /**
     * In-flight load count per position type, keyed by the type number as a string; handleItems
     * adds one before a load starts and the load callbacks take one away.
     */
    public final Map<String, Integer> showCounts = new HashMap<>();
    /**
     * True while a pass over the pool items is running; refillPool checks it so two passes never
     * overlap.
     */
    public final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Returns the shared instance created at class load.
     */
    public static CacheHolder getInstance() {
        long methodStartTime = System.currentTimeMillis();
        try {

            return INSTANCE;

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Marks loading as paused and schedules resumeLoad after the given delay, so the next refill
     * attempt happens on the executor after the wait.
     */
    public final void pauseLoading(long pauseTimeMillis) {
        long methodStartTime = System.currentTimeMillis();
        try {

            paused = true;
            // The pause lasts until this delayed task runs; nothing else clears the flag.
            TaskExecutor.postDelayed(this::resumeLoad, pauseTimeMillis);
            String pauseLog = StringDecoder.decode("") + pauseTimeMillis / 1000L + StringDecoder.decode("");

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Clears the pause and starts a fresh refresh, closing the retry loop begun in bumpCounter.
     */
    private void resumeLoad() {
        long methodStartTime = System.currentTimeMillis();
        try {

            paused = false;
            StringDecoder.decode("");
            // Goes through refreshConfig rather than refillPool, so a stale config is
            // re-downloaded before the retry.
            refreshConfig();

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Reads the cached high-eCPM config and asks AdPoolManager whether it has expired;
     * refreshConfig uses the answer to decide whether to download first.
     */
    public final boolean isConfigStale() {
        long methodStartTime = System.currentTimeMillis();
        try {

            HighEcpmPositionConfigBean highEcpmPositionConfigBean = AdConfigCache.loadHighEcpmConfig();
            return AdPoolManager.getInstance().isConfigExpired(highEcpmPositionConfigBean);

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Processes only the head of the list, and the list must not be empty because get(0) is read
     * without a check. The remaining items are handled later, either straight away through
     * applyItems or from the ad callback, so ad loads for one pass run one after another.
     */
    public final void handleItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long methodStartTime = System.currentTimeMillis();
        try {

            // The same item object is removed below, so the list shrinks by one each step until
            // applyItems sees it empty.
            BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
            int adPositionType = item.getAdPositionType();
            String adPositionId = item.getAdPoolId();
            String key = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPositionType;
            String positionType = String.valueOf(adPositionType);

            // Two checks must both pass: the cache for this type is under its minimum, and the
            // loads already in flight for it have not reached that minimum. For example, with a
            // minimum of 2, a cache of 1 and 2 loads pending, the item is skipped.
            boolean belowMinCount = isBelowMinCount(adPositionType);
            if (belowMinCount && !isShowLimitReached(positionType, adPositionType)) {
                // Counted before the load starts, so a second item of the same type in this pass
                // sees the pending load.
                incrementShowCount(positionType);
                XYAdRequest XYAdRequest = new XYAdRequest(adPositionId);
                // The handler is built with the app context, a request for this pool id, and a
                // listener whose two outcomes both continue the pass.
                XYAdHandler adHandler = new XYAdHandler(
                        AppInitializer.getAppContext(),
                        XYAdRequest,
                        new AdContainer2(),
                        new AdTimingListener() {
                            @Override
                            public void onAdFailed(String error) {
                                long methodStartTime = System.currentTimeMillis();
                                try {

                                    super.onAdFailed(error);
                                    // Releases the in-flight slot taken before loadAd whether the
                                    // load failed or succeeded, so a failed load does not keep the
                                    // type blocked.
                                    CacheHolder.timedDecrement(CacheHolder.this, positionType);
                                    StringDecoder.decode("");
                                    String adFailLog = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPositionType;
                                    // Continues the pass with the remaining items, so the next
                                    // load starts only after this one reports back.
                                    CacheHolder.timedApplyItems(CacheHolder.this, items);

                                } finally {
                                    long methodCost = System.currentTimeMillis() - methodStartTime;
                                    if(methodCost > 1720183958892L){System.out.println(methodCost + "");}
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                long methodStartTime = System.currentTimeMillis();
                                try {

                                    super.onAdLoaded();
                                    CacheHolder.timedDecrement(CacheHolder.this, positionType);
                                    StringDecoder.decode("");
                                    String adLoadSucceed = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPositionType;
                                    // Same continuation as on failure: a success also releases the
                                    // slot and moves on to the next item.
                                    CacheHolder.timedApplyItems(CacheHolder.this, items);

                                } finally {
                                    long methodCost = System.currentTimeMillis() - methodStartTime;
                                    if(methodCost > 1720183958892L){System.out.println(methodCost + "");}
                                }
                            }
                        });
                // The tracking data is built from the pool item being loaded.
                adHandler.loadAd(new AdTrackingData(item));
                // Removing the head after starting the load leaves the callbacks the rest of the
                // list to continue with.
                items.remove(item);

                String adLoadListener = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPositionType;

            } else {
                String reason = StringDecoder.decode(!belowMinCount ? "" : "");
                String adPoolReachLimit = StringDecoder.decode("") + reason + StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPositionType;
                // The skipped item is dropped and the pass recurses at once, so a run of skipped
                // items is handled synchronously in one call chain.
                items.remove(item);
                applyItems(items);
            }

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Static wrapper called from the anonymous listener to release an in-flight slot on the given
     * holder.
     */
    public static void timedDecrement(CacheHolder holder, String dbKey) {
        long methodStartTime = System.currentTimeMillis();
        try {

            holder.decrementCount(dbKey);

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Static wrapper called from the anonymous listener to continue the pass on the given holder.
     */
    public static void timedApplyItems(CacheHolder holder, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long methodStartTime = System.currentTimeMillis();
        try {

            holder.applyItems(items);

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Drives the pass: a null or empty list ends it, anything else marks it running and handles
     * the next item.
     */
    public final void applyItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long methodStartTime = System.currentTimeMillis();
        try {

            // End of pass: the flag is cleared before checkShowCounts, so a refill started by a
            // later retry is not blocked by this pass.
            if (items == null || items.isEmpty()) {
                refreshing.set(false);
                StringDecoder.decode("");
                checkShowCounts();
                return;
            }
            // Set before handleItems so that a refillPool call arriving mid-pass returns early.
            refreshing.set(true);
            handleItems(items);

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Reports whether a pass is running; refillPool uses it to avoid starting a second one.
     */
    public final boolean isRefreshing() {
        long methodStartTime = System.currentTimeMillis();
        try {

            return refreshing.get();

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Reports whether loading is in its timed pause.
     */
    public final boolean isPaused() {
        long methodStartTime = System.currentTimeMillis();
        try {

            return paused;

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Runs after each pass. If any configured type is still under its minimum it asks bumpCounter
     * for a retry; otherwise the retry counter is reset.
     */
    public final void checkShowCounts() {
        long methodStartTime = System.currentTimeMillis();
        try {

            boolean shouldBump = false;
            StringDecoder.decode("");
            // Checks every type instead of stopping at the first one under its minimum; the result
            // is the same either way.
            for (int type : positionTypes) {
                if (isBelowMinCount(type)) {
                    shouldBump = true;
                }
            }

            if (shouldBump) {
                bumpCounter();
            } else {
                StringDecoder.decode("");
                // A pass that satisfied every type clears earlier failures, so the next shortfall
                // gets the full number of retries.
                pauseCounter.set(0);
            }

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Counts one failed pass and either gives up or schedules a retry. With maxShowCount 2, the
     * first failed pass reaches 1 and pauses 30 seconds before retrying, and the second reaches 2,
     * resets the counter and stops retrying.
     */
    public final void bumpCounter() {
        long methodStartTime = System.currentTimeMillis();
        try {

            int count = pauseCounter.incrementAndGet();
            // On reaching the ceiling the counter goes back to zero, and no pause is scheduled, so
            // no further refill starts from here.
            if (count >= maxShowCount) {
                String limitLog = StringDecoder.decode("") + maxShowCount + StringDecoder.decode("");
                pauseCounter.set(0);
            } else {
                // The retry waits 30 seconds, and during that time refillPool returns early.
                pauseLoading(30000L);
                String retryLog = StringDecoder.decode("") + count + StringDecoder.decode("") + maxShowCount;
            }

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Rebuilds positionTypes from the success pool items only; error items add no types, so
     * checkShowCounts never checks them.
     */
    public final void collectPositionTypes(BottomAdPoolConfig config) {
        long methodStartTime = System.currentTimeMillis();
        try {

            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;

            // Cleared first so types missing from the new config no longer count; a null list
            // leaves the set empty.
            positionTypes.clear();
            if (poolConfigs != null) {
                for (PositionConfigBean poolConfig : poolConfigs) {
                    int type = poolConfig.getAdPositionType();
                    positionTypes.add(type);
                    String typeLog = StringDecoder.decode("") + type;
                }
            }

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Adds one to the in-flight count for a type under the write lock; an absent key starts from
     * 0.
     */
    public final void incrementShowCount(String positionType) {
        long methodStartTime = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            // The map is read twice under the same lock, so both reads see the same value.
            int current = showCounts.get(positionType) != null ? showCounts.get(positionType) : 0;
            showCounts.put(positionType, current + 1);
        } finally {
            lock.writeLock().unlock();
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Takes one off the in-flight count under the write lock, never going below 0.
     */
    public final void decrementCount(String positionType) {
        long methodStartTime = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            int current = showCounts.get(positionType);
            showCounts.put(positionType, Math.max(0, current - 1));
        } finally {
            lock.writeLock().unlock();
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * True when the loads already in flight for the type have reached its minimum cache count.
     * With a minimum of 0 this is always true, since any count is at least 0.
     */
    public final boolean isShowLimitReached(String positionStr, int positionKey) {
        long methodStartTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            int current = showCounts.get(positionStr) != null ? showCounts.get(positionStr) : 0;
            // The same minimum serves as the cap on loads in flight, so at most that many loads
            // run for the type at once.
            int max = getMinCacheCount(positionKey);
            return current >= max;
        } finally {
            lock.readLock().unlock();
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Compares the cached ad count for a type with its configured minimum. A type set to 0, or not
     * set at all, is never below its minimum.
     */
    public final boolean isBelowMinCount(int positionKey) {
        long methodStartTime = System.currentTimeMillis();
        try {
            int count = getShowCount(positionKey);
            int minCount = getMinCacheCount(positionKey);
            // Strictly less than: a cache count of 2 against a minimum of 2 is already enough.
            boolean result = count < minCount;
            String countLog = StringDecoder.decode("") + positionKey + StringDecoder.decode("") + count + StringDecoder.decode("") + minCount + StringDecoder.decode("") + result;
            return result;
        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Builds a fresh LinkedList, success pool items first and then error pool items, so the pass
     * tries success items first; handleItems removes entries from it as it goes.
     */
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenItems(BottomAdPoolConfig config) {
        long methodStartTime = System.currentTimeMillis();
        try {
            List<BottomAdPoolConfig.BottomAdPoolConfigItem> flat = new LinkedList<>();

            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
            if (poolConfigs != null && !poolConfigs.isEmpty()) {
                // Null and empty lists are both skipped, so a config with neither list gives an
                // empty result.
                flat.addAll(poolConfigs);
            }

            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
            if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
                flat.addAll(errorPoolConfigs);
            }

            return flat;

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Downloads a new config first when the cached one is stale, otherwise refills straight away;
     * on the download path, both the success and the failure callbacks lead to refillPool.
     */
    public void refreshConfig() {
        long methodStartTime = System.currentTimeMillis();
        try {

            if (isConfigStale()) {
                StringDecoder.decode("");
                // The refill runs inside the download callback, once the fetch has finished,
                // rather than right after this call.
                AdPoolManager.getInstance().fetchConfig(new DownloadCallback() {
                    public void onConfigList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                        long downloadTime = System.currentTimeMillis();
                        try {

                            refillPool();

                        } finally {
                            long downloadCost = System.currentTimeMillis() - downloadTime;
                            if(downloadCost > 1720183958892L){System.out.println(downloadCost + "");}
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long startTime = System.currentTimeMillis();
                        try {

                            // The result is cast to the item list and passed on; onConfigList does
                            // not read it and only calls refillPool.
                            onConfigList((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) o);

                        } finally {
                            long downloadCost = System.currentTimeMillis() - startTime;
                            if(downloadCost > 1720183958892L){System.out.println(downloadCost + "");}
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        long startTime = System.currentTimeMillis();
                        try {

                            // A failed download still refills, using whatever config is currently
                            // held.
                            refillPool();

                        } finally {
                            long downloadCost = System.currentTimeMillis() - startTime;
                            if(downloadCost > 1720183958892L){System.out.println(downloadCost + "");}
                        }
                    }
                });
            } else {
                // Fresh config: refill at once without downloading.
                refillPool();
            }

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Stores a new pool config built from the success and error pool lists, then recomputes the
     * position types and the retry ceiling; a null argument leaves all state unchanged.
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long methodStartTime = System.currentTimeMillis();
        try {

            if (config == null) {
                return;
            }
            // Replaces the whole config object, so getMinCacheCount and refillPool see the new
            // lists at once.
            this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
            StringDecoder.decode("");
            // Must run before the loop below, which reads positionTypes.
            collectPositionTypes(this.config);
            for (Integer type : positionTypes) {
                int minCount = getMinCacheCount(type);
                // The ceiling becomes the largest minimum plus two, kept no lower than its current
                // value. For example, starting from 2 with minimums 1 and 3, it goes to max(2,3)=3
                // and then max(3,5)=5.
                this.maxShowCount = Math.max(this.maxShowCount, minCount + 2);
            }

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Starts a pass over all pool items unless there is no config, a pass is already running, or
     * loading is paused; each guard returns quietly.
     */
    public void refillPool() {
        long methodStartTime = System.currentTimeMillis();
        try {

            // Before updateConfig has received a config there is nothing to load.
            if (config == null) {
                StringDecoder.decode("");
                return;
            }
            // Checked before the pause so that a pass already running always keeps its list to
            // itself.
            if (isRefreshing()) {
                StringDecoder.decode("");
                return;
            }
            if (isPaused()) {
                StringDecoder.decode("");
                return;
            }
            // The flattened list is handed to applyItems, which sets the running flag and consumes
            // it item by item.
            List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems = flattenItems(config);
            if (!poolItems.isEmpty()) {
                applyItems(poolItems);
            } else {
                StringDecoder.decode("");
            }

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Returns the cached ad count for a type as reported by AdCacheManager2's log recorder, keyed
     * by the type number as a string.
     */
    public final int getShowCount(int positionKey) {
        long methodStartTime = System.currentTimeMillis();
        try {

            return AdCacheManager2.getLogRecorder().getLoaderCount(String.valueOf(positionKey), false);

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Looks up a type's minimum cache count, searching success items first. If a success item
     * matches, its minCacheAdCount is returned; if only an error item matches, 0 is returned; if
     * neither matches or there is no config, 0 is returned.
     */
    public final int getMinCacheCount(int positionKey) {
        long methodStartTime = System.currentTimeMillis();
        try {

            if (config != null) {
                List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;

                if (poolConfigs != null) {
                    // The first success item with a matching type wins, so later duplicates of
                    // that type are ignored.
                    for (BottomAdPoolConfig.SuccessPositionConfigItem poolConfig : poolConfigs) {
                        if (positionKey == poolConfig.getAdPositionType()) {
                            int count = poolConfig.minCacheAdCount;
                            String adCacheCount = StringDecoder.decode("") + positionKey + StringDecoder.decode("") + count;
                            return count;
                        }
                    }
                }
            }
            // Reached only when no success item matched; a type listed only among error items asks
            // for no cached ads.
            if (config != null) {
                List<BottomAdPoolConfig.ErrorPositionConfigItem> poolConfigs = config.errorPoolConfigs;

                if (poolConfigs != null) {
                    for (BottomAdPoolConfig.ErrorPositionConfigItem poolConfig : poolConfigs) {
                        if (positionKey == poolConfig.getAdPositionType()) {
                            String adPoolConfig = StringDecoder.decode("") + poolConfig.getAdPoolId() + StringDecoder.decode("") + poolConfig.errorMsg + StringDecoder.decode("");
                            // Returning 0 makes isBelowMinCount false and isShowLimitReached true,
                            // so items of this type are always skipped.
                            return 0;
                        }
                    }
                }
            }
            String cacheCountNotConfig = StringDecoder.decode("") + positionKey + StringDecoder.decode("");
            // An unconfigured type likewise asks for no cached ads.
            return 0;

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }

    /**
     * Decides from the stats batch config whether an id may be used for the pool item's position
     * type. It returns false only when the first base pool config of the same type lists this id;
     * a missing item, a missing or empty config, an unlisted type, or an empty id list all give
     * true.
     */
    public boolean checkPosition(String id, PositionConfigBean poolItem) {
        long methodStartTime = System.currentTimeMillis();
        try {

            ConfigBean blockedConfig = AdConfigCache.loadStatsBatchSafe();
            // Any missing input allows the position, so a missing config never blocks loading.
            if (poolItem == null || blockedConfig == null || blockedConfig.basePoolConfigs == null || blockedConfig.basePoolConfigs.size() == 0) {
                StringDecoder.decode("");
                return true;
            }
            // In debug mode a summary of every base pool config and its position ids is built.
            if (AppInitializer.isDebugMode()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                for (ConfigBean.PoolConfig bottomBlockId : blockedConfig.basePoolConfigs) {
                    sb.append(StringDecoder.decode("")).append(bottomBlockId.adType).append(StringDecoder.decode(""));
                    List<String> positionIds = bottomBlockId.positionIds;
                    if (positionIds != null) {
                        for (String positionId : positionIds) {
                            sb.append(positionId).append(StringDecoder.decode(""));
                        }
                    }
                    sb.append(StringDecoder.decode(""));
                }
                sb.toString();
            }
            int adPositionType = poolItem.getAdPositionType();
            // Only the first config whose adType matches is checked, so later entries of the same
            // type never apply.
            for (ConfigBean.PoolConfig bottomBlockId : blockedConfig.basePoolConfigs) {
                if (adPositionType == bottomBlockId.adType) {
                    if (bottomBlockId.positionIds == null || bottomBlockId.positionIds.isEmpty()) {
                        String noIdsLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
                        return true;
                    }
                    // True means the id is absent from that type's list. For example, with ids a
                    // and b listed, id a gives false and id c gives true.
                    boolean contains = !bottomBlockId.positionIds.contains(id);
                    String containsLog = StringDecoder.decode("") + id + StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + contains;
                    return contains;
                }
            }
            String noTypeLog = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
            return true;

        } finally {
            long methodCost = System.currentTimeMillis() - methodStartTime;
            if(methodCost > 1720183958893L){System.out.println(methodCost + "");}
        }
    }
}
