/*
 * Selects cached ad loaders that match a source type, position and ad key, and starts loading each
 * usable one through a new XYAdHandler. preloadAds first checks the call with isAdAllowed, which
 * reads the repeat-not-show rules from the ad request frequency config. It then uses the shared
 * preloadRunning flag so only one selection pass runs at a time. collectMatchingAds gathers
 * matches from four AdCacheManager2 collections into one ArrayMap, and showReadyAds filters that
 * map with isLoaderUsable before calling showAd. handleAdEvent forwards events to AdManagerHolder
 * and may schedule a background reload that records lastRefreshTime.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载管理器
 */
public class AdPreloadManager {

    public static final String defaultText = StringDecoder.decode("");
    public static String cachedSourceKey = "";
    public static String cachedAdKey = "";
    /**
     * Set with compareAndSet in preloadAds so one pass runs at a time, and cleared only after
     * showReadyAds returns.
     */
    public static final AtomicBoolean preloadRunning = new AtomicBoolean(false);

    /**
     * Written on the executor thread in refreshAsync and read by refreshIfExpired on the caller's
     * thread, so volatile makes the write visible. It stays 0 until the first refresh task runs.
     */
    public static volatile long lastRefreshTime = 0;

    /**
     * The event is forwarded first and the refresh check runs afterwards, so any event can
     * schedule a background reload.
     */
    public static void handleAdEvent(String eventType, String adKey, String sourceKey) {

        AdManagerHolder.getInstance().handleEvent(eventType, adKey, sourceKey);

        refreshIfExpired();
    }

    public static void preloadAds(Context context, String sourceKey, String adKey, String adType, int adPosition, boolean isB2SBid) {

        // isAdAllowed is evaluated first, so the config is read even when adKey is empty; the
        // reason string is built only when the key is non-empty.
        if (!isAdAllowed(sourceKey, adPosition, isB2SBid) || TextUtils.isEmpty(adKey)) {
            if (!TextUtils.isEmpty(adKey)) {
                String reason = StringDecoder.decode("") +
                        sourceKey +
                        StringDecoder.decode("") +
                        adPosition +
                        StringDecoder.decode("") +
                        StringDecoder.decode(isB2SBid ? "" : "") +
                        StringDecoder.decode("");
            }
            return;
        }

        String compoundKey = StringDecoder.decode("") + adType + StringDecoder.decode("") + adKey;

        // 同一时间只允许一次展现流程
        if (!preloadRunning.compareAndSet(false, true)) {
            // Reached when another pass holds preloadRunning; this call returns without reading or
            // marking any cache.
            String msg = StringDecoder.decode("");
            return;
        }
        // 从所有的缓存中取出匹配的 loader
        ArrayMap<String, AdLoader> selectedAds = new ArrayMap<>();

        StringDecoder.decode("");
        // The four collections are scanned in this order into one map; a later match with the same
        // map key replaces an earlier one, so the last collection wins on duplicates.
        collectMatchingAds(AdCacheManager2.getDebugFlag().getAllBidSets(), sourceKey, adKey, adType, selectedAds, StringDecoder.decode(""));
        StringDecoder.decode("");
        collectMatchingAds(AdCacheManager2.getDefaultConfig().getAll(), sourceKey, adKey, adType, selectedAds, StringDecoder.decode(""));
        StringDecoder.decode("");
        collectMatchingAds(AdCacheManager2.getStopwatch().getAllLoaderSets(), sourceKey, adKey, adType, selectedAds, StringDecoder.decode(""));
        StringDecoder.decode("");
        collectMatchingAds(AdCacheManager2.getLogRecorder().getAllSets(), sourceKey, adKey, adType, selectedAds, StringDecoder.decode(""));

        // 拿出广告之后直接进行展现
        showReadyAds(context, selectedAds);

        // Cleared only after every selected loader has gone through showReadyAds.
        preloadRunning.set(false);
        String logMsg = StringDecoder.decode("");
    }

    // 检查开关
    public static boolean isAdAllowed(String sourceKey, int adType, boolean isB2SBid) {
        // The second argument is compared with each rule's adPositionTypes, and preloadAds passes
        // adPosition here. An empty source or a value of zero or less rejects at once.
        if (TextUtils.isEmpty(sourceKey) || adType <= 0) {
            return false;
        }

        ConfigBean.AdFreqConfig freqConfig = AdConfigCache.loadStatsBatchSafe().adReqFreqConfig;
        List<ConfigBean.AdPositionRule> filterList = null;
        if (freqConfig != null) {
            filterList = freqConfig.repeatNotShowConfigs;
        }

        // With no rules configured, nothing is allowed.
        if (filterList == null || filterList.size() <= 0) {
            return false;
        }

        // The first rule matching both platform and type decides the result. Example: a rule for
        // this platform listing type 3 with limitBid false rejects a bid call (isB2SBid true) but
        // allows a non-bid call.
        for (ConfigBean.AdPositionRule filter : filterList) {
            if (!sourceKey.equals(filter.platform)) {
                continue;
            }

            if (filter.adPositionTypes == null || !filter.adPositionTypes.contains(adType)) {
                continue;
            }

            if (isB2SBid && !filter.limitBid) {
                return false;
            }

            return true;
        }

        return false;
    }

    public static void refreshIfExpired() {
        boolean isExpired = TimeUtils.isExpired(lastRefreshTime, TimeUtils.currentTime());
        // 只有检查结果为 false 时才刷新
        if (isExpired) {
            return;
        }
        String msg = StringDecoder.decode("");
        // lastRefreshTime changes only when the background task runs, so calls made before then
        // still see the old value and can schedule further reloads.
        refreshAsync();
    }

    public static void logAdCount() {
        int count = AdManagerHolder.getInstance().getAdCount();
        String msg = StringDecoder.decode("") + count + StringDecoder.decode("");
    }

    public static void showReadyAds(Context context, ArrayMap<String, AdLoader> loaderMap) {

        if (loaderMap == null || loaderMap.isEmpty()) {
            return;
        }

        // Becomes true once any loader passes isLoaderUsable, even though showAd may still return
        // early on a null context.
        boolean shown = false;

        // 获取Set集合
        Set<String> keys = loaderMap.keySet();

        // 遍历
        for (String key : keys) {
            AdLoader loader = loaderMap.get(key);
            if (loader == null) {
                continue;
            }
            if (!isLoaderUsable(loader)) {
                continue;
            }
            shown = true;

            showAd(context, loader);
        }

        if (!shown) {
            String msg = StringDecoder.decode("");
        }
    }

    public static void showAd(Context context, AdLoader loader) {
        if (context == null || loader == null) {
            return;
        }

        String msg = StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("");
        // The new request is built from the loader's position id only; the loader itself is not
        // handed to the new handler.
        XYAdRequest xyAdRequest = new XYAdRequest(loader.getAdPositionId());
        new XYAdHandler(context, xyAdRequest).load();
    }


    public static void refreshAsync() {
        String msg = StringDecoder.decode("");
        AsyncExecutor.executeAsync(() -> {
            // The timestamp is set inside the task, before the count is logged and reload is
            // called.
            lastRefreshTime = TimeUtils.currentTime();
            logAdCount();
            AdManagerHolder.getInstance().reload();
        });
    }

    /**
     * Checks run in order and the first failing one rejects: handler state (blocked, pending,
     * limited), then a lookup in each of the four caches with the handler's matching cache key. A
     * non-null result from any lookup means that cache already holds a result, so the loader is
     * skipped.
     */
    public static boolean isLoaderUsable(AdLoader loader) {
        if (loader == null || loader.getAdHandler() == null) {
            return false;
        }

        XYAdHandler source = loader.getAdHandler();

        if (source.isBlocked()) {
            String msg = StringDecoder.decode("") +
                    loader.getAdPositionId() +
                    StringDecoder.decode("") +
                    loader.getSourcePosition() +
                    StringDecoder.decode("");
            return false;
        }

        if (source.isPending()) {
            String msg = StringDecoder.decode("") +
                    loader.getAdPositionId() +
                    StringDecoder.decode("") +
                    loader.getSourcePosition() +
                    StringDecoder.decode("");
            return false;
        }

        if (source.isLimited()) {
            String msg = StringDecoder.decode("") +
                    loader.getAdPositionId() +
                    StringDecoder.decode("") +
                    loader.getSourcePosition() +
                    StringDecoder.decode("");
            return false;
        }

        // 任一缓存中已有对应结果时不再展现
        if (AdCacheManager2.getDebugFlag().createLoader(source.getAdCacheKey(), null, false, true) != null) {
            String msg = StringDecoder.decode("") +
                    loader.getAdPositionId() +
                    StringDecoder.decode("") +
                    loader.getSourcePosition() +
                    StringDecoder.decode("");
            return false;
        }

        if (AdCacheManager2.getDefaultConfig().createFilteredLoader(source.getPositionCacheKey(), null, false, true) != null) {
            String msg = StringDecoder.decode("") +
                    loader.getAdPositionId() +
                    StringDecoder.decode("") +
                    loader.getSourcePosition() +
                    StringDecoder.decode("");
            return false;
        }

        // Unlike the other three lookups, this one passes the handler's group tag and option
        // instead of null and false.
        if (AdCacheManager2.getStopwatch().createSingleLoader(source.getGroupCacheKey(), source.getGroupCacheTag(), source.getGroupCacheOption(), true) != null) {
            String msg = StringDecoder.decode("") +
                    loader.getAdPositionId() +
                    StringDecoder.decode("") +
                    loader.getSourcePosition() +
                    StringDecoder.decode("");
            return false;
        }

        if (AdCacheManager2.getLogRecorder().obtainLoader(source.getSharedCacheKey(), null, false, true) != null) {
            String msg = StringDecoder.decode("") +
                    loader.getAdPositionId() +
                    StringDecoder.decode("") +
                    loader.getSourcePosition() +
                    StringDecoder.decode("");
            return false;
        }

        return true;
    }

    // 是否有广告缓存
    public static boolean isCachedFor(String sourceKey, String adKey) {
        // Delegates entirely to AdManagerHolder and is not called by the other methods here.
        return AdManagerHolder.getInstance().hasCache(sourceKey, adKey);
    }

    // 收集来源、广告位和广告 key 都匹配的 loader，放入 outputMap
    public static void collectMatchingAds(Collection<? extends SortedSet<AdCacheEntry>> loaderSetList, String adPlatform, String adKey, String adPositionKey, ArrayMap<String, AdLoader> outputMap, String adAbKey) {

        // A null or empty collection returns early and leaves outputMap unchanged.
        if (loaderSetList == null || loaderSetList.isEmpty()) {
            String msg = StringDecoder.decode("") + adAbKey + StringDecoder.decode("");
            return;
        }

        boolean detectedAny = false;

        for (SortedSet<AdCacheEntry> loaderSet : loaderSetList) {

            if (loaderSet == null) {
                continue;
            }

            for (AdCacheEntry checker : loaderSet) {

                if (checker == null) {
                    continue;
                }

                AdLoader loader = checker.loader;

                if (loader == null) {
                    continue;
                }

                String stPosition = loader.getSourcePosition();
                String stKey = loader.getStatisticsAdBean().getKey();

                // All three must match: the platform against the source type, adPositionKey
                // against the source position, and adKey against the statistics key. preloadAds
                // passes adType as adPositionKey.
                if (!(adPlatform.equals(loader.getSource().getSourceType()) && adPositionKey.equals(stPosition) && adKey.equals(stKey))) {
                    continue;
                }

                // map的key值，优先使用 loader 自身的 key，为空时使用广告位 id
                String mapKey;
                // Example: with an empty loader key and position id p1 the map key is p1, so two
                // loaders sharing p1 collapse to the one put last.
                if (TextUtils.isEmpty(loader.getLoaderKey())) {
                    mapKey = loader.getAdPositionId();
                } else {
                    mapKey = loader.getLoaderKey();
                }

                String msg = StringDecoder.decode("") + adAbKey + StringDecoder.decode("") + mapKey + StringDecoder.decode("") + loader.getSourcePosition() +
                        StringDecoder.decode("") + stKey;

                // Marking happens during collection, so loaders later rejected by isLoaderUsable
                // stay selected with status 8.
                loader.setSelected(true);
                loader.setStatus(8);
                // 将其塞进map
                outputMap.put(mapKey, loader);
                detectedAny = true;

            }

        }

        // detectedAny covers every set in the collection, so one match anywhere skips this branch.
        if (!detectedAny) {
            String msg = StringDecoder.decode("") + adAbKey + StringDecoder.decode("") + adKey + StringDecoder.decode("");
        }
    }
}
