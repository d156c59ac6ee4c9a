/*
 * Preloads ads through one shared instance, either for a single ad chain or for a server-provided
 * list of positions worked through a bounded queue. startPush fetches the preload config and hands
 * it to handleBean, which starts up to queueSize loadPosition calls. Each finished load starts the
 * next list entry and calls preloadAll, which requests the position pool once no configs are in
 * flight. Keys being loaded sit in a lock-guarded set so the same key is not loaded twice, and
 * three AtomicBoolean flags keep startPush, startPreload and requestLoad from starting again while
 * set.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader3 {

    public static final String logTag = StringDecoder.decode("");

    /**
     * Keys of positions or chains whose load has started and not finished. HashSet is not
     * thread-safe, so it is touched only through addLoading, removeLoadingById and isLoading,
     * which hold the lock.
     */
    public final Set<String> loadingPosIds = new HashSet<>();

    /**
     * Configs whose load loadPosition has started; preloadAll requests the pool only while this is
     * empty. Load callbacks remove entries while other code reads size and toString, which a
     * copy-on-write list allows.
     */
    public final List<PreLoadBean.AdConfigBean> positionConfigs = new CopyOnWriteArrayList<>();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set by requestLoad; while true, further pool requests do nothing.
     */
    public final AtomicBoolean preloading = new AtomicBoolean(false);

    /**
     * Set by startPush to block overlapping pushes; cleared in this class only when the config
     * download fails.
     */
    public final AtomicBoolean pushing = new AtomicBoolean(false);

    /**
     * Set by startPreload so later calls skip the prefetch load while it stays true.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Largest number of positions handleBean starts at once; starts at 3, is replaced by each
     * handled PreLoadBean's adLoadQueueSize, and is passed to the pool request.
     */
    public int queueSize = 3;

    public static AdPreloader3 getInstance() {
        // The holder's static field is created on first use, and class initialization yields one
        // instance even if first calls race.
        return InstanceHolder.getInstance();
    }

    public boolean isPreloading() {
        return this.preloading.get();
    }

    public boolean isPushing() {
        return this.pushing.get();
    }

    /**
     * 预加载指定广告链, 会尝试自动竞价和缓存
     */
    public void preloadChain(AbstractAdChain chain) {
        // Passing true applies the position-config checks and uses the immediate show and load
        // calls.
        loadChain(chain, true);
    }

    /**
     * 加载指定广告链，视情况尝试自动竞价
     */
    public void loadChain(AbstractAdChain chain, boolean autoCacheAndBidding) {
        // A null chain is ignored.
        if (chain == null) {
            StringDecoder.decode("");
            return;
        }

        // positionId is used for the config lookup, while sourceKey is the dedup key in
        // loadingPosIds.
        String positionId = chain.getAdType();
        String sourceKey = chain.sourceKey;

        // 开启自动缓存和竞价时, 广告位配置须允许缓存为空时自动填充且广告链有效, 否则不继续请求
        if (autoCacheAndBidding) {
            String keyMessage = StringDecoder.decode("") + sourceKey;
            String chainMessage = chain.logPrefix + StringDecoder.decode("");
            // With the flag set, a missing config still lets the load go on; a config that
            // disallows auto-push on an empty cache stops here, as does an allowed config with an
            // invalid chain. Without the flag, none of these checks run.
            PositionConfigBean config = AdConfigCache.getPositionConfig(positionId);
            if (config != null) {
                if (config.isCacheEmptyAutoPush()) {
                    String pushKeyMessage = StringDecoder.decode("") + sourceKey;
                    String pushChainMessage = chain.logPrefix + StringDecoder.decode("");
                    if (!chain.isValid()) {
                        String invalidKeyMessage = StringDecoder.decode("") + sourceKey;
                        String invalidChainMessage = chain.logPrefix + StringDecoder.decode("");
                        return;
                    }
                } else {
                    String pushKeyMessage = StringDecoder.decode("") + sourceKey;
                    String pushChainMessage = chain.logPrefix + StringDecoder.decode("");
                    return;
                }
            } else {
                String missingKeyMessage = StringDecoder.decode("") + sourceKey;
                String missingChainMessage = chain.logPrefix + StringDecoder.decode("");
            }
        } else {
            String keyMessage = StringDecoder.decode("") + sourceKey;
            String chainMessage = chain.logPrefix + StringDecoder.decode("");
        }
        // 开始尝试预加载
        if (isLoading(sourceKey)) {
            String keyMessage = StringDecoder.decode("") + sourceKey;
            String chainMessage = chain.logPrefix + StringDecoder.decode("");
        } else {
            // The key is added before the load starts so a concurrent call for the same key is
            // skipped, and both callbacks remove it so a failed key can be loaded again.
            addLoading(sourceKey);
            String keyMessage = StringDecoder.decode("") + sourceKey;
            String chainMessage = chain.logPrefix + StringDecoder.decode("");

            XYAdHandler global = chain.getHandler();
            // The wrapped handler carries the listener that clears the key, while readiness is
            // read from the chain's own handler.
            XYAdHandler adHandler = XYAdHandler.wrap(global);
            adHandler.setAdListener(new AdTimingListener() {
                @Override
                public void onAdFailed(String errorMessage) {
                    super.onAdFailed(errorMessage);
                    removeLoadingById(sourceKey);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removeLoadingById(sourceKey);
                }
            });
            // Ready with the flag shows the cached ad, ready without it shows it delayed; not
            // ready with the flag loads and caches, and not ready without it loads and caches
            // delayed.
            if (global.isReady()) {
                if (autoCacheAndBidding) {
                    adHandler.showCached();
                } else {
                    adHandler.showCachedDelayed();
                }
            } else {
                if (autoCacheAndBidding) {
                    adHandler.loadAndCache();
                } else {
                    adHandler.loadAndCacheDelayed();
                }
            }
        }
    }

    /**
     * Acts only when the handler's position config allows auto-bidding on a non-empty cache. It
     * takes a loader from getStopwatch().getLoader first and falls back to
     * getDebugFlag().selectBestLoader. If either yields one, its loader id, source type, priority,
     * ad id and error message go into an AdReportInfo sent through a wrapped handler. A null
     * handler or config returns at once.
     */
    public void tryAutoBidding(final XYAdHandler global) {
        if (global == null) {
            return;
        }
        String positionId = global.getPositionId();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        if (positionConfig == null) {
            return;
        }
        if (positionConfig.isCacheNotEmptyAutoBidding()) {
            // 优先使用缓存中的广告
            AdLoader loader = AdCacheManager2.getStopwatch().getLoader(positionConfig, null, false, false);
            if (loader != null) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                loader = AdCacheManager2.getDebugFlag().selectBestLoader(positionConfig, null, false, false);
                if (loader != null) {
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
            }
            if (loader != null) {
                String positionMessage = StringDecoder.decode("") + positionId;
                String info = StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("")
                        + loader.getLoaderId() + StringDecoder.decode("") + loader.getPriority();
                XYAdHandler local = XYAdHandler.wrap(global);

                AdReportInfo adReportInfo = new AdReportInfo();
                adReportInfo.setLoaderId(loader.getLoaderId());
                adReportInfo.setSourceType(loader.getSource().getSourceType());
                adReportInfo.setPriority(loader.getPriority());
                adReportInfo.setAdId(loader.getStatisticsAdBean().getAdId());
                adReportInfo.setErrorMsg(loader.getErrorMsg());
                String priorityMessage = StringDecoder.decode("") + loader.getPriority();
                local.reportStatus(adReportInfo);
            } else {
                StringDecoder.decode("");
            }
        } else {
            String message = StringDecoder.decode("") + positionId + StringDecoder.decode("");
        }
    }

    public void startPreload() {
        // compareAndSet lets only the first caller start the prefetch load, even with concurrent
        // calls.
        if (this.requesting.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPrefetchManager.getInstance().load();
        }
    }

    public void startAutoPush() {
        startPush(true);
    }

    public void startPush(final boolean autoCacheAndBidding) {
        // A push already running makes this call return at once.
        if (!this.pushing.compareAndSet(false, true)) {
            StringDecoder.decode("");
            return;
        }

        AdReportLogger.logMarker();
        PositionConfigManager configManager = PositionConfigManager.getInstance(AppInitializer.getAppContext());
        // The callback casts the result to PreLoadBean, so any other type throws there. On failure
        // pushing is cleared so a later push can run.
        configManager.loadPreLoadConfig(new DownloadCallback() {

            @Override
            public void onSuccess(Object result) {
                handleResult((PreLoadBean) result);
            }

            @Override
            public void onFail(String msg) {
                AdPreloader3.this.pushing.set(false);
            }

            public void handleResult(PreLoadBean result) {
                handleBean(result, autoCacheAndBidding);
            }

        });
    }

    public static class InstanceHolder {

        public static final AdPreloader3 INSTANCE = new AdPreloader3();

        public static AdPreloader3 getInstance() {
            return INSTANCE;
        }

    }

    /**
     * 预加载列表为空且需立即加载时, 请求广告位池子
     *
     * @param immediate 是否立即请求
     */
    public final void preloadAll(boolean immediate) {
        // Only an immediate call with no in-flight configs requests the pool; a non-immediate
        // call, or one with loads still running, does nothing here.
        if (immediate && positionConfigs.isEmpty()) {
            requestLoad();
        } else if (!immediate) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
    }

    /**
     * 加载列表中的第一个广告位
     */
    public final void preloadList(List<PreLoadBean.AdConfigBean> tmpList, boolean immediate) {
        // tmpList must not be null. Only the head is started; loadPosition's callbacks or skips
        // move on to the rest.
        if (!tmpList.isEmpty()) {
            loadPosition(tmpList, tmpList.get(0), immediate);
        }
    }

    /**
     * 广告位Id，加锁放入到Id集合中
     */
    public final void addLoading(String positionId) {
        // The write lock is exclusive, so no isLoading read sees the set mid-change.
        lock.writeLock().lock();
        try {
            loadingPosIds.add(positionId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 广告位Id，加锁从Id集合中移除
     */
    public final void removeLoadingById(final String sourceKey) {
        lock.writeLock().lock();
        try {
            loadingPosIds.remove(sourceKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 广告位Id，加锁判断是否存在Id集合中
     */
    public final boolean isLoading(String sourceKey) {
        try {
            // The read lock lets many callers check at once while blocking writers.
            lock.readLock().lock();
            return loadingPosIds.contains(sourceKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 处理可预缓存广告位配置的结果, 按队列大小依次加载广告位; 结果为空时改为请求广告位池子
     */
    public final void handleBean(PreLoadBean result, boolean autoCacheAndBidding) {
        // Before app init it returns without touching queueSize or starting anything.
        if (!AppInitializer.isInitialized()) {
            String message = StringDecoder.decode("")
                    + AdPreloader3.class.getCanonicalName() + StringDecoder.decode("");
            return;
        }
        // A queueSize of 0 or less starts no loads from a non-empty list.
        queueSize = result.adLoadQueueSize;
        String sizeMessage = StringDecoder.decode("") + queueSize;
        List<PreLoadBean.AdConfigBean> tmpList = result.positionList;
        String listMessage = StringDecoder.decode("") + (tmpList != null ? tmpList.toString() : "");
        if (tmpList == null || tmpList.isEmpty()) {
            StringDecoder.decode("");

            // An empty or missing list falls back to the pool request, which is sent only with the
            // flag set and nothing in flight.
            preloadAll(autoCacheAndBidding);
        } else {
            int start = 0;
            int end = queueSize;
            // Example: with queueSize 3 and list [A, B, C, D] where A is cached, the first pass
            // drops A and recursively starts B, the second starts C, the third starts D, so skips
            // can start more than queueSize loads.
            if (tmpList.size() < queueSize) {
                end = tmpList.size();
            }
            for (int i = start; i < end; i++) {
                // Skips in loadPosition can empty the list before the loop ends, so get(0) would
                // otherwise throw.
                if (tmpList.isEmpty()) {
                    return;
                }
                // 请求预缓存
                loadPosition(tmpList, tmpList.get(0), autoCacheAndBidding);
            }
        }
    }

    /**
     * 加载指定广告位配置, 并将其从预加载列表移入加载中列表
     */
    public final void loadPosition(final List<PreLoadBean.AdConfigBean> tmpList, final PreLoadBean.AdConfigBean config, final boolean autoCacheAndBidding) {
        final String adPosId = config.adPosId;
        final String vAdPosId = config.vAdPosId;
        // A non-empty vAdPosId replaces adPosId as the cache and dedup key, yet the request below
        // is still built from adPosId.
        final String positionId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // A cached or already loading position is dropped and the next head is tried at once; each
        // run of such entries adds one level of recursion.
        if (AdCacheManager2.getDebugFlag().hasPosition(positionId)) {
            String message = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            // 已有缓存, 跳过并加载下一个
            tmpList.remove(config);
            preloadList(tmpList, autoCacheAndBidding);
            return;
        }
        if (isLoading(positionId)) {
            String message = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
            // 正在加载中, 跳过并加载下一个
            tmpList.remove(config);
            preloadList(tmpList, autoCacheAndBidding);
            return;
        }
        // The key is marked before the handler exists, so a repeat entry for the same key in the
        // list is skipped.
        addLoading(positionId);

        final String sourceKey = positionId;
        XYAdRequest adRequest = new XYAdRequest(adPosId);
        // Both callbacks clear the key and the in-flight config, start the next list entry, then
        // call preloadAll, so the pool is requested once the last in-flight load ends.
        XYAdHandler adHandler = new XYAdHandler(AppInitializer.getAppContext(), adRequest, new AdContainer2(), new AdTimingListener() {
            @Override
            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                removeLoadingById(sourceKey);

                positionConfigs.remove(config);
                StringDecoder.decode("");
                String positionMessage = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
                StringDecoder.decode("");
                String listMessage = StringDecoder.decode("") + positionConfigs.size() + StringDecoder.decode("") + positionConfigs.toString();
                preloadList(tmpList, autoCacheAndBidding);
                preloadAll(autoCacheAndBidding);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingById(sourceKey);

                positionConfigs.remove(config);
                StringDecoder.decode("");
                String positionMessage = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
                StringDecoder.decode("");
                String listMessage = StringDecoder.decode("") + positionConfigs.size() + StringDecoder.decode("") + positionConfigs.toString();
                preloadList(tmpList, autoCacheAndBidding);
                preloadAll(autoCacheAndBidding);
            }
        });

        // The config moves from the pending list to the in-flight list before the load call, so a
        // callback that fires during the load already sees it in positionConfigs.
        tmpList.remove(config);
        positionConfigs.add(config);
        // A non-empty vAdPosId selects the vendor load, otherwise the default load runs.
        if (!TextUtils.isEmpty(vAdPosId)) {
            adHandler.loadVendor();
        } else {
            adHandler.loadDefault();
        }

        String positionMessage = StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId;
        String listMessage = StringDecoder.decode("") + positionConfigs.size() + StringDecoder.decode("") + positionConfigs.toString();
    }

    /**
     * 仅首次调用时按队列大小请求广告位池子
     */
    public final void requestLoad() {
        // compareAndSet makes only the first call send the pool request.
        if (preloading.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPoolManager.getInstance().preloadPositions(queueSize);
        }
    }

}
