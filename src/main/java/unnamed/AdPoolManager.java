/*
 * Keeps a queue of high-eCPM ad position configurations and loads ads for them one after another,
 * with a delayed retry for any position type whose ad is not yet cached. Configuration is fetched
 * from PositionConfigManager, or taken from AdConfigCache while it is less than 12 hours old.
 * mergeConfigs flattens it into items, and preloadPositions stores them in positionItems.
 * trimToLimit then starts up to a limit of loads through handleItem, and each finished load pulls
 * the next item via loadNext. Position types in flight are kept in loadingPositions under a
 * read-write lock. Types waiting for a timed retry are kept in pendingKeys, and each successful
 * load is broadcast to listeners as an AdItem.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器
 */
public final class AdPoolManager {

    public static final String TAG = StringDecoder.decode("");

    // 请求配置超时时间
    private static final long CONFIG_TIMEOUT = 12 * 60 * 60 * 1000L;

    // 广告位配置
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();
    // 标记加载中广告位
    public final Set<String> loadingPositions = new HashSet<>();
    // 记录重试次数
    public final Map<String, Integer> retryCounts = new HashMap<>();
    // 延迟重试队列
    public final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());

    // 最近一次请求配置成功时间
    public long lastSuccessTime;
    // 最近一次配置加载完成时间
    public long lastFailTime;
    // 最近一次请求配置时间
    public long requestTime;

    /**
     * Guards only loadingPositions. isLoading takes the read side, while markLoading and
     * removeLoading take the write side. The other collections are not touched under this lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Receives one AdItem per successful load from notifyListeners, in list order.
     */
    public final List<AdItemListener<AdItem>> listeners = new ArrayList<>();

    // 1. 静态内部类持有单例
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized. JVM class initialization runs once, so
         * every caller gets this same object without explicit locking.
         */
        public static final AdPoolManager INSTANCE = new AdPoolManager();

        public static AdPoolManager get() {
            long startTime = System.currentTimeMillis();
            AdPoolManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    // 2. 获取实例的方法
    public static AdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Goes through InstanceHolder so that the first call here is what triggers creation of the
        // shared instance.
        AdPoolManager instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * 计算重试延迟
     */
    public static int computeDelay(int retryCount) {
        long startTime = System.currentTimeMillis();
        // Delay in milliseconds, growing with the logarithm of the retry count, so later retries
        // spread out more slowly. For retryCount 0: 34 × 0.56155 ≈ 19.093, ln ≈ 2.9493, × 71.45 ≈
        // 210.728, minus 179.997 ≈ 30.730, × 1000 gives about 30730 ms. For retryCount 1 the same
        // steps give about 32801 ms. The int cast truncates the fraction.
        int delay = (int) ((Math.log((retryCount + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return delay;
    }

    /**
     * 判断是否允许加载广告
     */
    public boolean isPositionAllowed(String posId, PositionConfigBean item) {
        long startTime = System.currentTimeMillis();
        // Remote pool config is read on every call. When it, the item or its pool list is missing
        // or empty, the position is allowed by default.
        ConfigBean remoteConfig = AdConfigCache.loadStatsBatchSafe();
        if (item == null || remoteConfig == null || remoteConfig.highPoolConfigs == null || remoteConfig.highPoolConfigs.size() == 0) {
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (AppInitializer.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            for (ConfigBean.PoolConfig poolConfig : remoteConfig.highPoolConfigs) {
                builder.append(StringDecoder.decode(""));
                builder.append(poolConfig.adType);
                builder.append(StringDecoder.decode(""));
                if (poolConfig.positionIds != null) {
                    for (String id : poolConfig.positionIds) {
                        builder.append(id);
                        builder.append(StringDecoder.decode(""));
                    }
                }
                builder.append(StringDecoder.decode(""));
            }
            builder.toString();
        }
        // Only the first pool config whose adType equals the item's type decides the result. Any
        // later entries with the same type are never reached.
        int adType = item.getAdPositionType();
        for (ConfigBean.PoolConfig config : remoteConfig.highPoolConfigs) {
            if (adType == config.adType) {
                // A matching pool with no ID list blocks nothing, so every position of that type
                // is allowed.
                if (config.positionIds == null || config.positionIds.isEmpty()) {
                    String text = StringDecoder.decode("") + adType + StringDecoder.decode("");
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1720183958876L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
                // Listed IDs are excluded. For example, with posId "A" and a list containing "A",
                // this yields false.
                boolean allowed = !config.positionIds.contains(posId);
                String text = StringDecoder.decode("") + posId + StringDecoder.decode("") + adType + StringDecoder.decode("") + allowed;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958876L) {
                    System.out.println(elapsed + "");
                }
                return allowed;
            }
        }
        // No pool config matched this ad type, so the position is allowed.
        String text = StringDecoder.decode("") + adType + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * 加载广告位，完成后继续加载下一个
     */
    public final void handleItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Position type is compared as a String everywhere, so loadingPositions, pendingKeys and
        // retryCounts all use this decimal text as their key.
        String positionType = String.valueOf(item.getAdPositionType());
        String positionId = item.getAdPoolId();
        // Only one load per position type runs at a time. A duplicate item is dropped from the
        // queue and the next one is tried instead, which can consume several queue entries in one
        // call.
        if (isLoading(positionType)) {
            String text = StringDecoder.decode("") + positionType + StringDecoder.decode("") + positionId;
            // Removing before loadNext is required. loadNext always takes index 0, so leaving the
            // item in place would make it pick the same item again.
            positionItems.remove(item);
            loadNext();
        } else {
        XYAdRequest request = new XYAdRequest(positionId);
        // This constructor takes an AdContainer2 as its third argument, where requestItem passes
        // null.
        XYAdHandler handler = new XYAdHandler(AppInitializer.getAppContext(), request, new AdContainer2());
        handler.setAdListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + positionType + StringDecoder.decode("") + positionId;

                // The loading mark is cleared before loadNext. Without this, a queued item of the
                // same type would be treated as a duplicate and discarded.
                AdPoolManager.removePending(AdPoolManager.this, positionType);
                // 加载下一个广告位
                AdPoolManager.refreshSelf(AdPoolManager.this);
                // Listeners get the handler's current response, with the item's numeric position
                // type as the index.
                AdPoolManager.dispatchNotify(AdPoolManager.this, handler.getCurrentAdResponse(), item.getAdPositionType());
                // Schedules a follow-up through loadPosition. That call returns at once when the
                // ad cache already holds this type, so usually nothing is scheduled after a
                // successful load.
                AdPoolManager.startLoad(AdPoolManager.this, positionType);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + positionType + StringDecoder.decode("") + positionId;

                // The failure path also clears the mark and advances the queue, so one failed
                // position does not stall the rest of the chain.
                AdPoolManager.removePending(AdPoolManager.this, positionType);
                // 加载下一个广告位
                AdPoolManager.refreshSelf(AdPoolManager.this);
                ArrayList<PositionConfigBean.PositionConfigItem> lowConfigItems = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigItems = item.getBidConfigs();
                // A retry is scheduled only when the item carries at least one low or bid config
                // entry. An item with neither is simply dropped after failing.
                if (lowConfigItems != null && !lowConfigItems.isEmpty() || bidConfigItems != null && !bidConfigItems.isEmpty()) {
                    AdPoolManager.startLoad(AdPoolManager.this, positionType);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        String text = StringDecoder.decode("") + positionType + StringDecoder.decode("") + positionId;
        handler.setRequestTag(StringDecoder.decode("") + positionId);
        // requestTime and lastFailTime are passed through as they stand at this moment. Both are
        // written by the config loaders.
        handler.loadHighEcpmAd(item, requestTime, lastFailTime);
        // Removed after the load has been started, so that a later loadNext or trimToLimit pass
        // moves on to the following entry.
        positionItems.remove(item);
        // Marked only after loadHighEcpmAd returns. A listener that fires before this point would
        // have its removeLoading undone by this add.
        markLoading(positionType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告位
     *
     * @param item 广告位配置项
     */
    public final void requestItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Unlike handleItem, this path never touches positionItems or calls loadNext. It serves
        // one-off requests from requestAd and refreshPosition.
        String positionType = String.valueOf(item.getAdPositionType());
        String positionId = item.getAdPoolId();
        XYAdRequest request = new XYAdRequest(positionId);

        // A request for a type that is already loading is ignored without any retry. The running
        // load's own callbacks schedule any follow-up.
        if (isLoading(positionType)) {
            String text = StringDecoder.decode("") + positionType + StringDecoder.decode("") + positionId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // No container is passed here, unlike the queued path in handleItem.
        XYAdHandler handler = new XYAdHandler(AppInitializer.getAppContext(), request, null);
        handler.setAdListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + positionId;
                // Both outcomes clear the loading mark first, so that the loadPosition call that
                // follows is not blocked by it.
                AdPoolManager.removePending(AdPoolManager.this, positionType);
                AdPoolManager.dispatchNotify(AdPoolManager.this, handler.getCurrentAdResponse(), item.getAdPositionType());
                AdPoolManager.startLoad(AdPoolManager.this, positionType);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + positionId;
                AdPoolManager.removePending(AdPoolManager.this, positionType);
                // Unlike handleItem, a failure here always goes to loadPosition, whatever config
                // the item carries.
                AdPoolManager.startLoad(AdPoolManager.this, positionType);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        String text = StringDecoder.decode("") + positionId;

        handler.loadHighEcpmAd(item, requestTime, lastFailTime);
        // Marked after the load call, with the same ordering concern as in handleItem.
        markLoading(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public final boolean isLoading(String positionType) {
        long startTime = System.currentTimeMillis();
        try {
            // The lock is taken inside try, so a failure inside lock() would still reach the
            // unlock in finally.
            lock.readLock().lock();
            return loadingPositions.contains(positionType);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public final void markLoading(String positionType) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // A Set, so marking a type that is already loading is harmless.
            loadingPositions.add(positionType);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 加载配置
     */
    public void fetchConfig(DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Recorded at the start of each fetch. The same value is later handed to loadHighEcpmAd.
        requestTime = System.currentTimeMillis();
        // The cached copy is read before the network call so that onFail can fall back to it.
        HighEcpmPositionConfigBean cachBean = AdConfigCache.loadHighEcpmConfig();
        PositionConfigManager.getInstance(AppInitializer.getAppContext())
                .loadHighEcpmConfig(new DownloadCallback<HighEcpmPositionConfigBean>() {
                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean bean) {
                        long startTime = System.currentTimeMillis();
                        handleBean(bean);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958876L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    public void handleBean(HighEcpmPositionConfigBean bean) {
                        long startTime = System.currentTimeMillis();
                        // Both timestamps are set on success. lastSuccessTime restarts the 12-hour
                        // expiry window checked by isConfigExpired.
                        lastSuccessTime = System.currentTimeMillis();
                        lastFailTime = System.currentTimeMillis();
                        CacheHolder.getInstance().updateConfig(bean);
                        // The caller is notified before the bean is written to AdConfigCache, so
                        // the callback runs even if saving is slow.
                        callback.onSuccess(mergeConfigs(bean));
                        AdConfigCache.saveHighEcpmConfig(bean);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958876L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        long startTime = System.currentTimeMillis();
                        lastFailTime = System.currentTimeMillis();
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.posId = StringDecoder.decode("");
                        errorInfo.msg = message;
                        ReportUtils.reportStatEvent(errorInfo);
                        // On network failure, a cached bean is served as a success. The caller
                        // sees onFail only when there was no cache either.
                        if (cachBean != null) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            CacheHolder.getInstance().updateConfig(cachBean);
                            callback.onSuccess(mergeConfigs(cachBean));
                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            callback.onFail(message);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958876L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 合并配置
     *
     * @param bean 配置内容
     */
    public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergeConfigs(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // Success-pool items come first and error-pool items after them. Queue consumers take
        // index 0 and requestAd takes the first matching type, so success items are always
        // preferred. The bean must not be null, because its fields are read directly.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> allItems = new ArrayList<>();

        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = bean.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            allItems.addAll(poolConfigs);
        }

        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = bean.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            allItems.addAll(errorPoolConfigs);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return allItems;
    }

    /**
     * 获取广告位重试次数
     *
     * @param positionType 广告位类型
     */
    public final int getRetryCount(String positionType) {
        long startTime = System.currentTimeMillis();
        // Missing keys and null values both become 0. For example, an unseen type returns 0 and
        // leaves an entry of 0 in the map.
        if (retryCounts.containsKey(positionType)) {
            if (retryCounts.get(positionType) == null) retryCounts.put(positionType, 0);
        } else {
            retryCounts.put(positionType, 0);
        }
        int count = retryCounts.get(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    /**
     * 设置广告位重试次数
     *
     * @param positionType 广告位类型
     * @param retryCount   重试次数
     */
    public final void setRetryCount(String positionType, int retryCount) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier value. retryLoad uses this to store the count that was captured
        // when the retry was scheduled, plus one.
        retryCounts.put(positionType, retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 判断配置是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean highBean) {
        long startTime = System.currentTimeMillis();
        // The 12-hour window is 43,200,000 ms. lastSuccessTime starts at 0, so the first check is
        // always expired until a remote fetch succeeds. A null cached bean also counts as expired,
        // which guarantees loadConfigCached never merges a null bean.
        boolean expired = System.currentTimeMillis() - lastSuccessTime > CONFIG_TIMEOUT || highBean == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return expired;
    }

    /**
     * 延迟重新加载广告位
     *
     * @param positionType 广告位类型
     */
    public final void loadPosition(final String positionType) {
        long startTime = System.currentTimeMillis();
        AdCache cacheManager = AdCacheManager2.getDefaultConfig();
        // No retry is needed when the ad cache already holds this type.
        if (cacheManager.contains(positionType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // At most one delayed retry per type is pending. A second call during the delay is ignored
        // rather than rescheduled.
        if (pendingKeys.contains(positionType)) {
            String text = StringDecoder.decode("") + positionType + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (retryCounts.containsKey(positionType)) {
            if (retryCounts.get(positionType) == null) retryCounts.put(positionType, 0);
        } else {
            retryCounts.put(positionType, 0);
        }

        // The count is read now and captured by the lambda, so the delay and the later increment
        // both come from the same value.
        int retryCount = getRetryCount(positionType);
        int delay = computeDelay(retryCount);

        String text = StringDecoder.decode("") + positionType + StringDecoder.decode("") + delay;

        // With count 0 the retry runs after about 30.7 s. It then stores count 1, so the next
        // schedule waits about 32.8 s.
        TaskExecutor.postDelayed(() -> retryLoad(positionType, retryCount), delay);

        // Added after posting. A retry that ran before this add would leave the key stuck in
        // pendingKeys.
        pendingKeys.add(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    private void retryLoad(String positionType, int retryCount) {
        long startTime = System.currentTimeMillis();
        // The pending mark is cleared first, so a later loadPosition can schedule again even if
        // this retry ends early.
        pendingKeys.remove(positionType);
        if (AdCacheManager2.getDefaultConfig().contains(positionType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The count is raised only when a request will actually be made. A type that is already
        // cached keeps its current count.
        setRetryCount(positionType, retryCount + 1);
        // The request can still be skipped inside requestAd when preloading is not active.
        requestAd(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 刷新单个广告位配置
     *
     * @param positionType 广告位类型
     */
    public void refreshPosition(final String positionType) {
        long startTime = System.currentTimeMillis();
        String text = StringDecoder.decode("") + positionType;
        // Always fetches remotely, regardless of expiry, then requests only the first item whose
        // type matches.
        fetchConfig(new DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                handleList(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }

            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                // An empty result or no matching type ends the refresh without loading anything.
                if (result == null || result.isEmpty()) {
                    StringDecoder.decode("");
                    String text = StringDecoder.decode("") + positionType + StringDecoder.decode("");
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1720183958875L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                    // Types are matched as decimal strings, the same key form used in handleItem.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        AdPoolManager.removePositionItem(AdPoolManager.this, item);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958875L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }

                StringDecoder.decode("");
                String text = StringDecoder.decode("") + positionType + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String error) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + error;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public void requestAd(final String positionType) {
        long startTime = System.currentTimeMillis();
        // Retries and on-demand requests do nothing unless AdPreloader3 reports that preloading is
        // active.
        if (!AdPreloader3.getInstance().isPreloading()) {
            String text = StringDecoder.decode("") + positionType + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        String text = StringDecoder.decode("") + positionType;

        // Unlike refreshPosition, this uses the cached config while it is still fresh, and fetches
        // remotely only after expiry.
        loadConfigCached(new DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                handleList(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }

            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                if (result == null || result.isEmpty()) {
                    StringDecoder.decode("");
                    String text = StringDecoder.decode("") + positionType + StringDecoder.decode("");
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1720183958875L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                    // Only the first item of the requested type is loaded, which is a success-pool
                    // item whenever one exists.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        AdPoolManager.removePositionItem(AdPoolManager.this, item);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958875L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }

                StringDecoder.decode("");
                String text = StringDecoder.decode("") + positionType + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String message) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + message;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958875L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取高ECPM配置
     */
    public final void loadConfigCached(final DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // requestTime is updated even when the cache ends up being used.
        requestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachBean = AdConfigCache.loadHighEcpmConfig();
        // An expired or missing cache triggers a remote fetch. Otherwise the cached bean is used
        // synchronously, and the callback runs before this method returns.
        if (isConfigExpired(cachBean)) {
            PositionConfigManager.getInstance(AppInitializer.getAppContext())
                    .loadHighEcpmConfig(new DownloadCallback<HighEcpmPositionConfigBean>() {
                        @Override
                        public void onSuccess(HighEcpmPositionConfigBean bean) {
                            long startTime = System.currentTimeMillis();
                            handleBean(bean);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183958875L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        public void handleBean(HighEcpmPositionConfigBean bean) {
                            long startTime = System.currentTimeMillis();
                            lastSuccessTime = System.currentTimeMillis();
                            lastFailTime = System.currentTimeMillis();
                            CacheHolder.getInstance().updateConfig(bean);
                            callback.onSuccess(mergeConfigs(bean));
                            AdConfigCache.saveHighEcpmConfig(bean);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183958875L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            long startTime = System.currentTimeMillis();
                            lastFailTime = System.currentTimeMillis();
                            ErrorInfo errorInfo = new ErrorInfo();
                            errorInfo.posId = StringDecoder.decode("");
                            errorInfo.msg = message;
                            ReportUtils.reportStatEvent(errorInfo);
                            if (cachBean != null) {
                                CacheHolder.getInstance().updateConfig(cachBean);
                                callback.onSuccess(mergeConfigs(cachBean));
                            } else {
                                callback.onFail(message);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183958875L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
        } else {
            // The cache branch updates lastFailTime but not lastSuccessTime, so the expiry window
            // is not extended by using the cache.
            lastFailTime = System.currentTimeMillis();
            CacheHolder.getInstance().updateConfig(cachBean);

            callback.onSuccess(mergeConfigs(cachBean));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 通知所有监听器
     */
    public final void notifyListeners(AdResponse adResponse, int index) {
        long startTime = System.currentTimeMillis();
        // Each listener gets its own new AdItem wrapping the same response, with the constant 2
        // and the given index.
        for (AdItemListener<AdItem> listener : listeners) {
            listener.onItem(new AdItem(adResponse, 2, index));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 预加载广告
     */
    public void preloadPositions(final int limit) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // Loads config, whether cached or fetched, then replaces the queue and starts up to limit
        // loads.
        loadConfigCached(new DownloadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                handleList(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958874L) {
                    System.out.println(elapsed + "");
                }
            }

            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                long startTime = System.currentTimeMillis();
                // The callback's list becomes the queue itself. Later removals by handleItem
                // modify this same list object.
                AdPoolManager.setPositionItems(AdPoolManager.this, result);
                // Trimming runs only after the queue is set. On config failure neither step runs.
                AdPoolManager.trimItems(AdPoolManager.this, limit);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958874L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String message) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + message;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958874L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 移除标记
     */
    public final void removeLoading(String type) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.remove(type);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public final void loadNext() {
        long startTime = System.currentTimeMillis();
        // An empty queue hands control back to AdPreloader3. Otherwise the head item is loaded,
        // and the chain continues from that item's callbacks.
        if (positionItems.isEmpty()) {
            StringDecoder.decode("");
            AdPreloader3.getInstance().startPreload();
        } else {
            handleItem(positionItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public final void trimToLimit(int limit) {
        long startTime = System.currentTimeMillis();
        // A null or empty queue goes straight to startPreload.
        if (positionItems == null || positionItems.isEmpty()) {
            StringDecoder.decode("");
            AdPreloader3.getInstance().startPreload();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> blocked = new ArrayList<>();
        // Items whose type is already in the ad cache are collected first and removed after the
        // loop. Removing inside the for-each would break the iteration.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : positionItems) {
            if (AdCacheManager2.getDefaultConfig().contains(String.valueOf(item.getAdPositionType()))) {
                blocked.add(item);
            }
        }
        // If every item was already cached, the queue is now empty and preloading restarts.
        positionItems.removeAll(blocked);
        if (positionItems.isEmpty()) {
            StringDecoder.decode("");
            AdPreloader3.getInstance().startPreload();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958876L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        int size = positionItems.size();
        // The limit is capped at the queue size. For example, 4 remaining items with a limit of 6
        // gives 4 passes.
        if (size < limit) {
            limit = positionItems.size();
        }
        for (int i = 0; i < limit; i++) {
            // A single handleItem may drop several duplicates through loadNext, so the queue can
            // empty before the loop finishes.
            if (positionItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958876L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Each call removes the head item, so index 0 advances. Up to limit load chains are
            // started, and each later pulls further items through loadNext.
            handleItem(positionItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public static void refreshSelf(AdPoolManager manager) {
        long startTime = System.currentTimeMillis();
        // Called from handleItem's callbacks to advance the queue.
        manager.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public static void startLoad(AdPoolManager manager, String positionType) {
        long startTime = System.currentTimeMillis();
        // Called from both load paths' callbacks to schedule a possible delayed retry.
        manager.loadPosition(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public static List setPositionItems(AdPoolManager manager, List result) {
        long startTime = System.currentTimeMillis();
        // Replaces the queue reference outright, with no copy and no locking.
        manager.positionItems = result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void trimItems(AdPoolManager manager, int limit) {
        long startTime = System.currentTimeMillis();
        // Called from preloadPositions after the queue has been set.
        manager.trimToLimit(limit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public static void removePending(AdPoolManager manager, String type) {
        long startTime = System.currentTimeMillis();
        // Clears the loading mark so that later loads of this type are not blocked.
        manager.removeLoading(type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public static void removePositionItem(AdPoolManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Calls requestItem. positionItems is not modified here.
        manager.requestItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public static long setLastFailTime(AdPoolManager manager, long lastFailTime) {
        long startTime = System.currentTimeMillis();
        // Sets the field directly and returns the value it was given.
        manager.lastFailTime = lastFailTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return lastFailTime;
    }

    public static void dispatchNotify(AdPoolManager manager, AdResponse adResponse, int index) {
        long startTime = System.currentTimeMillis();
        // Forwards to notifyListeners, where the index is the ad position type passed by the load
        // callbacks.
        manager.notifyListeners(adResponse, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
    }

    public static long setLastSuccessTime(AdPoolManager manager, long lastSuccessTime) {
        long startTime = System.currentTimeMillis();
        // Sets the field directly. The expiry check in isConfigExpired reads this value.
        manager.lastSuccessTime = lastSuccessTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return lastSuccessTime;
    }

    public static List flattenBean(AdPoolManager manager, HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // Same flattening as mergeConfigs, with success items first and error items after them.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = manager.mergeConfigs(bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958876L) {
            System.out.println(elapsed + "");
        }
        return items;
    }
}
