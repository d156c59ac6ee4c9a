/*
 * Holds the app's ad configuration in one shared instance and answers per-product questions:
 * whether to report a product, which position it maps to, whether it is excluded, and which price
 * and type defaults apply. Two fetch paths feed it. fetchRemoteConfig and restoreOrFetch bring a
 * ConfigBean that applyConfig spreads into fields. requestConfig brings a Catalog that
 * AdConfigCache stores, with inProgress preventing overlapping requests. Product-to-position
 * mappings come from the cached map, a bundled asset or fetchAdList; lookups prefer overrideMap
 * once it has entries and take the read lock, while bulk loads take the write lock. initialize
 * should run first, and elapsed-realtime stamps drive the 12-hour refreshes triggered from
 * shouldShowAd.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告配置管理器。
 * <p>包含配置请求、缓存、采样策略以及广告展示控制。</p>
 */
public class AdConfigManager2 {

    /**
     * 单例生命周期持有类
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes this field once, on first use of InstanceHolder, so every caller
         * gets the same object without explicit locking.
         */
        public static final AdConfigManager2 instance = new AdConfigManager2();
        public static AdConfigManager2 getInstance()  {
            long start = System.currentTimeMillis();
            AdConfigManager2 value = instance;
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return value;
        }
    }

    /**
     * 获取单例实例
     */
    public static AdConfigManager2 getInstance() {
        // Delegates to InstanceHolder, so the instance is built only when this is first called,
        // not when the outer class loads.
        long start = System.currentTimeMillis();
        AdConfigManager2 value = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    /**
     * Guards productToPosition and overrideMap: hasPosition and getPositionId take the read lock,
     * and loadAssetConfig and fetchAdList take the write lock while they fill the maps.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Filled by fetchAdList from the network mapping; once it holds any entry, lookups use it
     * instead of productToPosition. The code here only adds to it.
     */
    public final Map<String,String> overrideMap = new HashMap<>();

    /**
     * Base mapping from the cached source-id map or the bundled asset; fetchAdList clears it once
     * overrideMap becomes non-empty.
     */
    public final Map<String,String> productToPosition = new HashMap<>();

    /**
     * Keyed by each entry's adType. applyConfig adds or replaces entries but never clears them, so
     * a type absent from a newer config keeps its older value.
     */
    public final Map<Integer, ConfigBean.PositionAdType> adsByIndex = new HashMap<>();

    /**
     * Elapsed-realtime stamp of the last applied ConfigBean; -1 means never synced, which makes
     * shouldShowAd skip its 12-hour check. onFail sets it to 0, so a refetch fires once device
     * uptime passes 12 hours.
     */
    public long lastSyncTime = -1;
    // 上次加载时间
    public long lastLoadTime = -1;

    // 采样上报的比率
    public int sampleRate = 100;
    /**
     * From uploadMissPositions; products in this list make shouldShowAd return true without
     * sampling. Null until applyConfig first runs.
     */
    public List<String> localIds;

    // 配置拉取相关状态
    public boolean pendingRetry = false;
    /**
     * Set only when fetchRemoteConfig succeeds; nothing in this class resets it.
     */
    public final AtomicBoolean loadSucceeded = new AtomicBoolean(false);
    /**
     * True while fetchRemoteConfig's request is outstanding; cleared in both of its callbacks.
     */
    public final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Single-flight guard for requestConfig, released only by handleBidResult or onLoadError.
     * recordShownAd also checks it before recording a key.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
    // 已上报的广告key，避免重复请求
    public static final Set<String> shownKeys = new HashSet<>();
    // 频控相关
    public List<String> excludedIds;
    /**
     * From clientBid; it keeps its previous value when a config has no adReqFreqConfig.
     */
    public boolean refreshEnabled;
    /**
     * Overwritten by bidCacheLimit on each non-null config; getRetryCount maps values below 1 back
     * to 3.
     */
    public int retryCount = 3;
    /**
     * Parsed from newVersionWinPrice; stays at its previous value, possibly null, when parsing
     * fails, and getFloorPrice then substitutes 1.
     */
    public BigDecimal floorPrice;
    /**
     * Parsed from faPrice in the same try block as floorPrice, so a failed floor-price parse also
     * skips this assignment.
     */
    public BigDecimal ecpm;
    /**
     * Set by loadBidType from the source-id config; null until a matching entry is found.
     */
    public Integer bidType;
    public String appKey;
    /**
     * Set by markLoaded; once true, isReady answers true without reading the cached config.
     */
    public boolean loaded;

    /**
     * @param config 服务端配置，可为空表示使用默认策略
     */
    public final void applyConfig(ConfigBean config) {
        long start = System.currentTimeMillis();
        // A null config, such as onFail finding nothing cached, resets only localIds and
        // sampleRate; every other field keeps its prior value.
        if(config != null) {
            this.localIds = config.uploadMissPositions;
            // A missing uploadRate means 100, which passes every product in shouldShowAd because
            // its draw never exceeds 98.
            this.sampleRate = (config.uploadRate != null ? config.uploadRate : 100);

            // Exclusion and refresh settings change only when the block is present; otherwise the
            // earlier values stay.
            if(config.adReqFreqConfig != null) {
                this.excludedIds = config.adReqFreqConfig.unusedSharePoolPositions;
                this.refreshEnabled = config.adReqFreqConfig.clientBid;
            }

            // new BigDecimal throws on a null or non-numeric string. The exception is swallowed,
            // so both prices keep their earlier values from the failing line onward.
            try {
                this.floorPrice = new BigDecimal(config.newVersionWinPrice);
                this.ecpm = new BigDecimal(config.faPrice);
            } catch(Exception e) {
            }

            String sourceConfig = config.appSourceConfig;
            this.appKey = config.projectId;

            // The source config is saved and AdIdConfigHolder is reloaded before loadSourceConfigs
            // and loadBidType run, so both read the fresh set. An exception from either is
            // swallowed, and bidType may then stay as it was.
            if(!TextUtils.isEmpty(sourceConfig)) {
                AdConfigCache.saveAdSourceId(sourceConfig);
                AdIdConfigHolder.reload();

                try {
                    AdSourceManager.getInstance().loadSourceConfigs();
                    this.loadBidType();
                } catch(Exception e) {
                }
            }

            // If the list repeats an adType, the last entry wins.
            if(config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for(ConfigBean.PositionAdType adType : config.positionAdTypeConfigs) {
                    adsByIndex.put(adType.adType, adType);
                }
            }

            // bidCacheLimit is copied as is; zero or negative values are handled in getRetryCount.
            AdLoadCache.load(config);
            retryCount = config.bidCacheLimit;
        } else {
            this.localIds = new ArrayList<>();
            this.sampleRate = 100;
        }

        // Posted for both null and non-null configs, after the fields are updated, so listeners
        // see the new values.
        AnalyticsHub.getInstance().post(new ConfigEvent(config));
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public boolean isLoadSucceeded() {
        long start = System.currentTimeMillis();
        boolean value = loadSucceeded.get();
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public void initialize() {
        long start = System.currentTimeMillis();
        // The ID config must be loaded before cached mappings are restored and before any fetch
        // reads source IDs.
        AdIdConfigHolder.load();

        // This may hand the asset parse to a background thread; until it finishes, getPositionId
        // returns the product ID itself.
        restoreCachedConfig();

        // When the config is disabled, only local state is restored. pendingRetry stays false, so
        // retryPending does nothing later.
        if(!AppInitializer.getConfig().isEnabled()) {
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return;
        }

        // The network mapping fetch starts after 3000 ms only with privacy accepted and no query
        // in the config. Otherwise pendingRetry defers it to retryPending.
        if(AppInitializer.isPrivacyAccepted() && !AppInitializer.getConfig().hasQuery()) {
            TaskExecutor.postDelayed(() -> this.fetchAdList(), 3000L);
        } else {
            this.pendingRetry = true;
        }
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public String getAppKey() {
        long start = System.currentTimeMillis();
        String value = appKey;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public boolean checkAdEnabled() {
        long start = System.currentTimeMillis();
        // Reads the persisted ConfigBean on each call rather than this object's fields; false when
        // there is no cache or no adReqFreqConfig.
        ConfigBean config = AdConfigCache.loadStatsBatchSafe();
        boolean value = config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.mergeStatus : false;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean value = requesting.get();
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public String getSourceId() {
        long start = System.currentTimeMillis();
        ConfigBean config = AdConfigCache.loadStatsBatchSafe();
        // Comes from the cached config's ip field; an empty string when nothing is cached.
        String value = config != null ? config.ip : "";
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public boolean hasPosition(String productID) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String,String> map = productToPosition;
            // Precedence is all-or-nothing. With overrideMap {A:1} and productToPosition {B:2},
            // hasPosition("B") is false because only overrideMap is consulted.
            if(overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }

            return map == null ? false : map.containsKey(productID);
        } finally {
            lock.readLock().unlock();
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
        }
    }

    public BigDecimal getFloorPrice() {
        long start = System.currentTimeMillis();
        // The default of 1 is stored, so it persists until a later applyConfig parses a real
        // price.
        if(floorPrice == null) {
            floorPrice = BigDecimal.valueOf(1L);
        }

        BigDecimal value = floorPrice;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public void fetchRemoteConfig() {
        long start = System.currentTimeMillis();
        // Raised before the async fetch; each callback lowers it, so isRequesting reflects the
        // outstanding request.
        requesting.set(true);
        AdListFetcher.getFetcher(AppInitializer.getAppContext()).fetch(new DownloadCallback() {
            @Override
            public void onSuccess(Object data) {
                long methodStart = System.currentTimeMillis();
                // The fetcher must deliver a ConfigBean; any other type throws ClassCastException
                // here.
                handleConfig((ConfigBean) data);
                long methodEnd = System.currentTimeMillis();
                if(methodEnd-methodStart>1720183958908L)
                {
                    System.out.println(String.valueOf( methodEnd-methodStart));
                }
            }

            public void handleConfig(ConfigBean config) {
                long methodStart = System.currentTimeMillis();
                StringDecoder3.decode("");
                StringDecoder3.decode("");
                // Flags change before applyConfig, so isRequesting already reads false while
                // fields are still being refreshed.
                loadSucceeded.set(true);
                requesting.set(false);
                // The config is applied and then persisted through saveStatsBatch, so cache
                // readers such as checkAdEnabled, isReady and getSlot see it. ConfigSource2 is
                // notified after storage.
                AdConfigManager2.this.applyConfig(config);
                AdConfigCache.saveStatsBatch(config);
                ConfigSource2.current().onConfigStored();
                // Starts the 12-hour window that shouldShowAd checks before refetching.
                lastSyncTime = SystemClock.elapsedRealtime();

                if(config.adReqFreqConfig != null) {
                    // Frequency-control parameters go to AdCallTimer only when the server sent
                    // that block.
                    AdCallTimer.submitBatch(
                        config.adReqFreqConfig.freqTime,
                        config.adReqFreqConfig.freqAdIdCeil,
                        config.adReqFreqConfig.fillSkipRate,
                        config.adReqFreqConfig.fillAudience
                    );
                }

                long methodEnd = System.currentTimeMillis();
                if(methodEnd-methodStart>1720183958908L)
                {
                    System.out.println(String.valueOf( methodEnd-methodStart));
                }
            }

            @Override
            public void onFail(String msg) {
                long methodStart = System.currentTimeMillis();
                requesting.set(false);
                // On failure the last persisted ConfigBean is re-applied; applyConfig tolerates
                // null by resetting localIds and sampleRate.
                ConfigBean config = AdConfigCache.loadStatsBatchSafe();
                AdConfigManager2.this.applyConfig(config);
                // 0 rather than -1 keeps shouldShowAd's 12-hour check active; it fires once
                // elapsedRealtime passes 43200000.
                lastSyncTime = 0L;
                long methodEnd = System.currentTimeMillis();
                if(methodEnd-methodStart>1720183958908L)
                {
                    System.out.println(String.valueOf( methodEnd-methodStart));
                }
            }
        });
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    /**
     * 根据本地缓存时间判定是否重新拉取配置。
     */
    public void loadIfNeeded() {
        long start = System.currentTimeMillis();
        // Skipping is considered only when show stats are already stored; otherwise a Catalog
        // request goes out at once.
        if(AdConfigCache.hasStoredShowStats()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // On vendor phones, loads are skipped between 00:00 and 00:10 local time. For example,
            // 00:07 skips and stamps lastLoadTime, while 00:11 falls through to the two-hour
            // check.
            if(AdTokenBuilder.isVendorPhone() && hour == 0 && minute >= 0 && minute <= 10) {
                StringDecoder3.decode("");
                lastLoadTime = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis();
                if(end-start>1720183958909L)
                {
                    System.out.println(String.valueOf( end-start));
                }
                return;
            }

            // The stored value is compared with currentTimeMillis, so it must be wall-clock
            // milliseconds.
            long lastFetchTime = KeyValueStore.open(StringDecoder3.decode("")).decodeLong(StringDecoder3.decode(""));
            // 7200000 ms is two hours, and a stored value of 0 or less counts as never fetched.
            // For example, stored 10:00 and now 11:30 gives 5400000, which is under the limit, so
            // the request is skipped.
            boolean within2Hours = lastFetchTime > 0L && System.currentTimeMillis() - lastFetchTime < 7200000L;
            if(within2Hours) {
                StringDecoder3.decode("");
                // Stamping lastLoadTime on a skip makes refreshIfStale wait 12 hours from now
                // rather than from the last real load.
                lastLoadTime = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis();
                if(end-start>1720183958909L)
                {
                    System.out.println(String.valueOf( end-start));
                }
                return;
            }
        }

        // requestConfig drops this call if a Catalog request is already running.
        requestConfig();
        long end = System.currentTimeMillis();
        if(end-start>1720183958909L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public void retryPending() {
        long start = System.currentTimeMillis();
        if(pendingRetry) {
            // The flag is cleared before posting, so repeated calls schedule one fetchAdList per
            // deferral. Unlike initialize, the fetch runs without the 3-second delay.
            pendingRetry = false;
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long methodStart = System.currentTimeMillis();
                    AdConfigManager2.this.fetchAdList();
                    long methodEnd = System.currentTimeMillis();
                    if(methodEnd-methodStart>1720183958907L)
                    {
                        System.out.println(String.valueOf( methodEnd-methodStart));
                    }
                }
            });
        }
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public boolean shouldShowAd(String productId) {
        long start = System.currentTimeMillis();
        // The ConfigBean refetch fires when more than 43200000 ms (12 h) have passed since the
        // last sync, and never while lastSyncTime is -1.
        if(lastSyncTime >= 0L && SystemClock.elapsedRealtime() - lastSyncTime > 43200000L) {
            this.fetchRemoteConfig();
        }

        // A separate staleness check for the Catalog data loaded by requestConfig.
        this.refreshIfStale();
        // Listed products bypass sampling and are always reported.
        boolean inExclusionList = this.localIds != null && this.localIds.contains(productId);
        if(inExclusionList) {
            new StringBuilder().append(ReportUtils.tag).append(productId).append(StringDecoder3.decode("")).toString();
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return true;
        }

        // nextInt(99) yields 0 to 98, and a product passes when the draw is below sampleRate. With
        // sampleRate 30, draws 0 to 29 pass, 30 of 99 values or about 30%. Rates of 99 or 100 pass
        // every draw, and 0 passes none.
        int random = (new Random()).nextInt(99);
        System.out.println(random);
        new StringBuilder().append(ReportUtils.tag).append(productId).append(StringDecoder3.decode("")).append(this.sampleRate).toString();
        if(random < this.sampleRate) {
            new StringBuilder().append(ReportUtils.tag).append(productId).append(StringDecoder3.decode("")).toString();
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return true;
        } else {
            new StringBuilder().append(ReportUtils.tag).append(productId).append(StringDecoder3.decode("")).toString();
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return false;
        }
    }

    /**
     * 每个 key 仅触发一次配置拉取，需联网且当前没有进行中的请求。
     */
    public synchronized void recordShownAd(String key) {
        long start = System.currentTimeMillis();
        // A key equal to the string StringDecoder3 returns is ignored without being recorded.
        if(StringDecoder3.decode("").equals(key)) {
            long end = System.currentTimeMillis();
            if(end-start>1720183958909L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return;
        }
        // shownKeys is static and not cleared here, so each key triggers at most one request per
        // process.
        if(shownKeys.contains(key)) {
            long end = System.currentTimeMillis();
            if(end-start>1720183958909L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return;
        }
        // While a request is in flight the key is not recorded, so a later call with the same key
        // can still trigger one.
        if(inProgress.get()) {
            long end = System.currentTimeMillis();
            if(end-start>1720183958909L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return;
        }

        // Offline calls also leave the key unrecorded, so it is retried on a later call once the
        // network is back.
        if(!AdTokenBuilder.isNetworkConnected(AppInitializer.getAppContext())) {
            StringDecoder3.decode("");
            new StringBuilder().append(StringDecoder3.decode("")).append(key).append(StringDecoder3.decode("")).toString();
            long end = System.currentTimeMillis();
            if(end-start>1720183958909L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return;
        }

        StringDecoder3.decode("");
        new StringBuilder().append(StringDecoder3.decode("")).append(key).append(StringDecoder3.decode("")).toString();
        // The key counts as handled from here, even if requestConfig finds another request already
        // running and does nothing.
        shownKeys.add(key);
        requestConfig();
        long end = System.currentTimeMillis();
        if(end-start>1720183958909L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public final void loadBidType() {
        long start = System.currentTimeMillis();
        // Looks up one AdSourceIDConfig by key; bidType is left unchanged when there is no entry.
        // applyConfig calls this after AdIdConfigHolder.reload.
        AdSourceIDConfig config = AdIdConfigHolder.getInstance().get(StringDecoder3.decode(""));
        if(config != null) {
            bidType = config.bidType;
        }
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public final void restoreCachedConfig() {
        long start = System.currentTimeMillis();
        // The persisted map written by fetchAdList takes priority; the bundled asset is read only
        // when that map is null or empty.
        Map<String,String> cachedPositions = AdConfigCache.loadSourceIdMap();
        if(cachedPositions != null && !cachedPositions.isEmpty()) {
            productToPosition.putAll(cachedPositions);
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return;
        }

        // The asset parse runs asynchronously and takes the write lock only while filling
        // productToPosition.
        AsyncExecutor.executeAsync(() -> {
            this.loadAssetConfig();
        });
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    /**
     * 判断缓存是否超过 12 小时，过期则重新拉取配置。
     */
    public final void refreshIfStale() {
        long start = System.currentTimeMillis();
        // 上次加载失败或距离上次加载超过 12 小时，则发起请求
        boolean shouldFetch = lastLoadTime == 0L
            || (lastLoadTime > 0L && SystemClock.elapsedRealtime() - lastLoadTime > 43200000L);
        if(shouldFetch) {
            StringDecoder3.decode("");
            StringDecoder3.decode("");
            requestConfig();
        }
        long end = System.currentTimeMillis();
        if(end-start>1720183958909L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public void requestConfig() {
        long start = System.currentTimeMillis();
        // compareAndSet lets one caller start the request; concurrent callers return without
        // fetching until a callback resets the flag.
        if(inProgress.compareAndSet(false, true)) {
            StringDecoder3.decode("");
            StringDecoder3.decode("");
            AdConfigSource.getInstance().fetch(data -> this.handleBidResult(data),
                error -> this.onLoadError(error));
        }

        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    private void handleBidResult(Catalog data) {
        long start = System.currentTimeMillis();
        // The Catalog is serialized to JSON only when debug flags are on.
        if(DebugFlags.isEnabled()) {
            StringDecoder3.decode("");
            new StringBuilder().append(StringDecoder3.decode("")).append(JSON.toJSONString(data)).toString();
        }

        // The guard is released before saving, so a new request may start as soon as this result
        // arrives.
        inProgress.set(false);
        AdConfigCache.saveShowCountModel(data);
        // Restarts refreshIfStale's 12-hour window from this successful load.
        lastLoadTime = SystemClock.elapsedRealtime();

        long end = System.currentTimeMillis();
        if(end-start>1720183958909L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    private void onLoadError(VolleyError error) {
        long start = System.currentTimeMillis();
        StringDecoder3.decode("");
        new StringBuilder().append(StringDecoder3.decode("")).append(error.getMessage()).toString();
        inProgress.set(false);
        // 0 marks the failure, so the next refreshIfStale call, for example from shouldShowAd,
        // retries at once.
        lastLoadTime = 0L;
        long end = System.currentTimeMillis();
        if(end-start>1720183958909L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public String getSlot() {
        long start = System.currentTimeMillis();
        ConfigBean config = AdConfigCache.loadStatsBatchSafe();
        // freqSlotId from the cached config; an empty string when nothing is cached.
        String value = config != null ? config.freqSlotId : "";
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    private void loadAssetConfig() {
        long start = System.currentTimeMillis();
        // A null asset text leaves the maps untouched.
        String json = ResourceUtils.readAssets2String(StringDecoder3.decode(""));
        if(json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                // A parse failure is printed and swallowed, leaving list null so nothing is
                // written.
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch(Exception e) {
                e.printStackTrace();
            }

            if(list != null) {
                try {
                    // Holding the write lock keeps lookups from seeing a half-filled map.
                    lock.writeLock().lock();
                    for(int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        // Entries merge into whatever is already there; a repeated productID keeps
                        // the last positionId.
                        productToPosition.put(bean.productID, bean.positionId);
                    }

                } finally {
                    lock.writeLock().unlock();
                    long end = System.currentTimeMillis();
                    if(end-start>1720183958909L)
                    {
                        System.out.println(String.valueOf( end-start));
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        if(end-start>1720183958909L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public String getPositionId(String productID) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // Same all-or-nothing precedence as hasPosition.
            Map<String,String> map = productToPosition;
            if(overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }

            if(map != null && map.containsKey(productID)) {
                String posId = map.get(productID);
                // An empty mapped value counts as unmapped. With {A:""}, getPositionId("A") falls
                // through and returns "A".
                if(!TextUtils.isEmpty(posId)) {
                    long end = System.currentTimeMillis();
                    if(end-start>1720183958908L)
                    {
                        System.out.println(String.valueOf( end-start));
                    }
                    return posId;
                }
            }

        } finally {
            lock.readLock().unlock();
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
        }

        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        // An unmapped product's ID is returned as its own position ID, so callers always get a
        // non-empty value for a non-empty input.
        return productID;
    }

    public final void fetchAdList() {
        long start = System.currentTimeMillis();
        // The snapshot records start uptime here; completion time and a base count are set in the
        // callbacks before the snapshot is reported.
        final AdPositionSnapshot snapshot = new AdPositionSnapshot();
        snapshot.setSpent(SystemClock.uptimeMillis());

        PositionConfigManager.getInstance(AppInitializer.getAppContext()).loadProdIdMappings(new DownloadCallback() {
            @Override
            public void onSuccess(Object data) {
                long methodStart = System.currentTimeMillis();
                // The loader must deliver a list of AdProdID2PosAdIDBean; any other type throws
                // here.
                handleList((List<AdProdID2PosAdIDBean>) data);
                long methodEnd = System.currentTimeMillis();
                if(methodEnd-methodStart>1720183958908L)
                {
                    System.out.println(String.valueOf( methodEnd-methodStart));
                }
            }

            public void handleList(List<AdProdID2PosAdIDBean> list) {
                long methodStart = System.currentTimeMillis();
                // An empty result changes no map and is not reported.
                if(list.isEmpty()) {
                    long methodEnd = System.currentTimeMillis();
                    if(methodEnd-methodStart>1720183958908L)
                    {
                        System.out.println(String.valueOf( methodEnd-methodStart));
                    }
                    return;
                }

                snapshot.setDuration(SystemClock.uptimeMillis());
                // A base count of 0 marks success; onFail uses -1.
                snapshot.setBaseCount(0);
                ReportUtils.reportStatus(snapshot);

                try {
                    lock.writeLock().lock();
                    for(int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        // New entries merge into overrideMap, so earlier override entries absent
                        // from this list remain.
                        overrideMap.put(bean.productID, bean.positionId);
                    }

                    if(!overrideMap.isEmpty()) {
                        // With an override in place, the base map is dropped and the override is
                        // persisted. On the next start, restoreCachedConfig loads it into
                        // productToPosition.
                        productToPosition.clear();
                        AdConfigCache.saveSourceIdMap(overrideMap);
                    }
                } finally {
                    lock.writeLock().unlock();
                    long methodEnd = System.currentTimeMillis();
                    if(methodEnd-methodStart>1720183958908L)
                    {
                        System.out.println(String.valueOf( methodEnd-methodStart));
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                long methodStart = System.currentTimeMillis();
                snapshot.setBaseCount(-1);
                snapshot.setDuration(SystemClock.uptimeMillis());
                ReportUtils.reportStatus(snapshot);
                long methodEnd = System.currentTimeMillis();
                if(methodEnd-methodStart>1720183958908L)
                {
                    System.out.println(String.valueOf( methodEnd-methodStart));
                }
            }
        });
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public void restoreOrFetch() {
        long start = System.currentTimeMillis();
        // The flag is raised and then lowered in both branches before any async work, so
        // fetchRemoteConfig raises it again for the remote path.
        requesting.set(true);
        ExpiryChecker stats = AdConfigCache.loadStatsSnapshot();
        // A stored snapshot younger than 1800000 ms (30 minutes) with a source is reused; one
        // saved 20 minutes ago is applied without a network call.
        if(stats != null && System.currentTimeMillis() - stats.startTime < 1800000L && stats.source != null) {
            requesting.set(false);
            applyConfig(stats.source);
            // Stamping now means shouldShowAd's 12-hour window counts from this restore, not from
            // the original fetch.
            lastSyncTime = SystemClock.elapsedRealtime();
            StringDecoder3.decode("");
        } else {
            requesting.set(false);
            this.fetchRemoteConfig();
        }
        long end = System.currentTimeMillis();
        if(end-start>1720183958909L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean value;
        if(loaded) {
            new StringBuilder().append(ReportUtils.tag).append(StringDecoder3.decode("")).toString();
            value = true;
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return value;
        } else {
            ConfigBean config = AdConfigCache.loadStatsBatchSafe();
            // Without markLoaded, readiness comes from the cached config's bidCacheStatus, and is
            // false when there is no cache.
            value = config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.bidCacheStatus : false;
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return value;
        }
    }

    public ConfigBean.PositionAdType getAdByIndex(int index) {
        long start = System.currentTimeMillis();
        // An unknown adType gets a fresh createDefault object on each call; it is not stored in
        // adsByIndex.
        if(adsByIndex.containsKey(index)) {
            ConfigBean.PositionAdType adType = adsByIndex.get(index);
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return adType;
        } else {
            ConfigBean.PositionAdType adType = ConfigBean.PositionAdType.createDefault();
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return adType;
        }
    }

    public void markLoaded() {
        long start = System.currentTimeMillis();
        // Nothing in this class resets loaded, so isReady stays true afterwards.
        loaded = true;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
    }

    public BigDecimal getEcpm() {
        long start = System.currentTimeMillis();
        // Like getFloorPrice, the default of 1 is stored until a later applyConfig parses faPrice.
        if(ecpm == null) {
            ecpm = BigDecimal.valueOf(1L);
        }

        BigDecimal value = ecpm;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public static Double getBidPrice() {
        long start = System.currentTimeMillis();
        ConfigBean config = AdConfigCache.loadStatsBatchSafe();
        // Returns null when no config or adReqFreqConfig is cached; callers must check before
        // unboxing.
        Double value = config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.shareEcpm : null;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public static boolean isShareEnabled() {
        long start = System.currentTimeMillis();
        ConfigBean config = AdConfigCache.loadStatsBatchSafe();
        // False when nothing is cached; otherwise the cached shareStatus.
        boolean value = config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.shareStatus : false;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public boolean isExcluded(String productId) {
        long start = System.currentTimeMillis();
        // A null or empty product ID is never excluded.
        if(TextUtils.isEmpty(productId)) {
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return false;
        }

        // A null or empty list from unusedSharePoolPositions excludes nothing; otherwise the
        // result is an exact match on the product ID.
        if(excludedIds != null && excludedIds.size() > 0) {
            boolean excluded = excludedIds.contains(productId);
            StringDecoder3.decode("");
            new StringBuilder().append(StringDecoder3.decode("")).append(productId)
                    .append(StringDecoder3.decode(""))
                    .append(StringDecoder3.decode(excluded ? "" : ""))
                    .append(StringDecoder3.decode("")).toString();
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return excluded;
        } else {
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return false;
        }
    }

    public boolean getRefreshEnabled() {
        long start = System.currentTimeMillis();
        boolean value = refreshEnabled;
        long end = System.currentTimeMillis();
        if(end-start>1720183958908L)
        {
            System.out.println(String.valueOf( end-start));
        }
        return value;
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        // Values below 1 fall back to 3; for example, a bidCacheLimit of 0 from the server yields
        // 3.
        if(retryCount < 1) {
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return 3;
        } else {
            long end = System.currentTimeMillis();
            if(end-start>1720183958908L)
            {
                System.out.println(String.valueOf( end-start));
            }
            return retryCount;
        }
    }

}
