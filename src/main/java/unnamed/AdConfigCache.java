/*
 * Keeps ad-serving data in MMKV key-value stores plus a few process-wide static caches: the ad
 * source list, source-ID maps, per-position configs, high-eCPM config, and several show-count
 * statistics. Each loader reads a JSON string from a store opened through KeyValueStore, parses it
 * with fastjson and returns it. Parse or read failures are either swallowed or sent to ReportUtils
 * as a CacheErrorInfo. The stats loaders never return null; they build empty objects instead. The
 * show-stat savers serialize on a background thread, while config savers write synchronously.
 * saveStatsBatch writes the stats bean first and then an expiry snapshot that isStatsSnapshotEmpty
 * later checks.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存管理工具类
 * 负责管理广告配置、展示次数统计、会话信息等数据的本地存储
 */
public class AdConfigCache {

    // ==================== 常量定义 ====================
    public static final String emptyValue = StringDecoder.decode("");
    /**
     * Name of the store that holds one position config per entry, keyed directly by the position
     * ID, as used by saveConfigToStore and loadPositionConfigFromStore.
     */
    public static final transient String positionStoreId = StringDecoder.decode("");
    /**
     * Name of the shared store used for the source list, all show statistics, the stats batch, its
     * snapshot and the high-eCPM config; each item lives under its own key below.
     */
    public static final String storeId = StringDecoder.decode("");
    /**
     * Key under which saveStatsBatch stores the whole ConfigBean as JSON; loadStatsBatchSafe and
     * loadStatsBatchWithReport both read it.
     */
    public static final String totalStatsKey = StringDecoder.decode("");
    /**
     * Key of the ExpiryChecker snapshot written by persistStatsBatch; isStatsSnapshotEmpty decides
     * staleness from it.
     */
    public static final String snapshotKey = StringDecoder.decode("");

    /**
     * Used both as the store name and as the key inside that store by saveSourceIdMap and
     * loadSourceIdMap, so those two calls must keep opening the same store.
     */
    public static final String adSourceConfigKey = StringDecoder.decode("");
    /**
     * Key of the ad source list written by saveAdSourceId and parsed as a list by
     * loadAdSourceConfigs.
     */
    public static final String adSourceListKey = StringDecoder.decode("");
    /**
     * Key of the high-eCPM position config handled by loadHighEcpmConfig and saveHighEcpmConfig.
     */
    public static final String highEcpmConfigKey = StringDecoder.decode("");
    /**
     * Keys of the three show-stat objects, each stored as one JSON string in the shared store.
     */
    public static final String positionStatsKey = StringDecoder.decode("");
    public static final String typeStatsKey = StringDecoder.decode("");
    public static final String dailySourceStatsKey = StringDecoder.decode("");

    public static final String legacyKey = StringDecoder.decode("");

    // ==================== 静态缓存 ====================
    // 本地会话ID缓存
    public static String cachedSessionId;
    // 禁用的广告位集合
    public static final Set<String> blockedPositions = new HashSet<>();
    // 内存级别的配置缓存
    public static final Map<String, PositionConfigBean> positionConfigCache =
            new HashMap<>();

    /**
     * 段位展示次数
     */
    public static class TypeShowStats {
        /**
         * Explicit JSON names keep stored stats readable if the Java fields are renamed; map keys
         * are integer type codes and values are counts.
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

        /**
         * Separate daily count that the caller maintains for a subset of sources;
         * loadTypeShowStats guarantees it is non-null like the other two maps.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        /**
         * Today's per-type counts; creationTime below lets callers tell when these daily figures
         * were started.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        // 创建时间戳
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告位展示次数
     */
    public static class PositionShowStats {
        /**
         * Per-position counts keyed by position ID string; loadPositionShowStats replaces a
         * missing map with an empty one.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;

        // 创建时间戳
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 各广告源的今日展示次数
     */
    public static class DailySourceShowStats {
        // 各个SDK的日总展示次数
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;

        // 创建时间戳
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 加载广告源配置信息
     *
     * @return 广告源配置映射表
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        // Each method brackets its work with this timing pattern; the elapsed time is printed only
        // when it exceeds the fixed threshold, and the check never changes the result.
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        try {
            // Reads the raw string under the list key and parses it as a JSON array of
            // AdSourceIDConfig; any exception leaves whatever entries were added so far and is
            // ignored.
            String jsonStr = KeyValueStore.open(storeId).decodeString(adSourceListKey);
            List<AdSourceIDConfig> adSourceIDConfigList =
                    JSON.parseArray(jsonStr, AdSourceIDConfig.class);
            if (adSourceIDConfigList != null) {
                for (AdSourceIDConfig config : adSourceIDConfigList) {
                    if (config.platform != null) {
                        // Keys are upper-cased platform names, so entries "abc" and "ABC" collapse
                        // into one key "ABC" and the later entry in the list wins; entries with a
                        // null platform are skipped.
                        configMap.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        // The threshold only gates this debug print of the duration in milliseconds.
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return configMap;
    }

    /**
     * 缓存广告源ID列表
     *
     * @param mapStr 广告源ID列表JSON字符串
     */
    public static void saveAdSourceId(String mapStr) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is skipped, so an existing stored list is never overwritten with
        // nothing.
        if (!TextUtils.isEmpty(mapStr))
            try {
                MMKV mmkv = KeyValueStore.open(storeId);
                // The value is passed through KeyEncoder before storing rather than written as the
                // plain JSON string.
                mmkv.encode(adSourceListKey, KeyEncoder.encode(mapStr));
            } catch (Exception ignored) {
            }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 获取内存中缓存的会话ID
     *
     * @return 会话ID
     */
    public static String getSessionId() {
        long startTime = System.currentTimeMillis();
        // Returns the static field as is, so the result is null until initSessionId has run in
        // this process.
        String sessionId = cachedSessionId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958904L) {
            System.out.println((endTime - startTime) + "");
        }
        return sessionId;
    }

    /**
     * 初始化会话ID，如果不存在则创建新的
     */
    public static void initSessionId() {
        long startTime = System.currentTimeMillis();

        // A session ID is created only when none is cached, so repeated calls keep the same ID for
        // the life of the process.
        if (TextUtils.isEmpty(cachedSessionId)) {
            // 创建新的会话ID并缓存
            cachedSessionId = ReportUtils.createSessionId();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + cachedSessionId;
        } else {
            // 已有会话ID
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958904L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 缓存源ID映射关系
     *
     * @param sourceMap 源ID映射表
     */
    public static void saveSourceIdMap(Map<String, String> sourceMap) {
        long startTime = System.currentTimeMillis();
        try {
            // Serializes the whole map to JSON and overwrites the previous map; there is no merge
            // with stored entries.
            MMKV mmkv = KeyValueStore.open(adSourceConfigKey);
            mmkv.encode(adSourceConfigKey, JSON.toJSONString(sourceMap));
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 加载源ID映射关系
     *
     * @return 源ID映射表
     */
    public static Map<String, String> loadSourceIdMap() {
        long startTime = System.currentTimeMillis();
        HashMap<String, String> sourceMap = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KeyValueStore.open(adSourceConfigKey);
            // A missing key yields a null string; on any exception the map stays null and a
            // CacheErrorInfo carrying the raw JSON is reported.
            jsonStr = mmkv.decodeString(adSourceConfigKey, null);
            sourceMap = JSON.parseObject(jsonStr, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            // The error report carries the JSON that failed, or null if the read itself threw
            // before assignment.
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.json = jsonStr;
            cacheErrorInfo.extra = StringDecoder.decode("");
            ReportUtils.reportStatEvent(cacheErrorInfo);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return sourceMap;
    }

    /**
     * 缓存广告位配置
     *
     * @param adPosId    广告位ID
     * @param configBean 广告位配置数据
     */
    public static void cacheConfig(String adPosId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // Memory-only cache; entries persist until the process ends and a null config can be
        // stored for a position.
        positionConfigCache.put(adPosId, configBean);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 保存配置到本地存储
     *
     * @param positionId 广告位ID
     * @param config     广告位配置
     */
    public static void saveConfigToStore(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            // Writes the config as JSON under the position ID itself; failures are ignored
            // silently.
            KeyValueStore.open(positionStoreId).encode(positionId, JSON.toJSONString(config));
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 获取广告位配置，优先读取本地存储，其次读取内存缓存
     *
     * @param adPosId 广告位ID
     * @return 广告位配置
     */
    public static PositionConfigBean getPositionConfig(String adPosId) {
        long startTime = System.currentTimeMillis();
        // The stored copy is checked first, so a position with both a stored and an in-memory
        // config always gets the stored one.
        PositionConfigBean storedConfig = loadPositionConfigFromStore(adPosId);
        if (storedConfig != null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1720183958905L) {
                System.out.println((endTime - startTime) + "");
            }
            return storedConfig;
        }
        // Falls back to the in-memory map only when the store has no parsable entry for this
        // position.
        PositionConfigBean cachedConfig = positionConfigCache.get(adPosId);
        if (cachedConfig != null) {
            String message = StringDecoder.decode("") + adPosId;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1720183958905L) {
                System.out.println((endTime - startTime) + "");
            }
            return cachedConfig;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        // Reached only when both lookups fail, so the value returned here is null.
        return cachedConfig;
    }

    /**
     * 从本地存储读取广告位配置
     *
     * @param adPosId 广告位ID
     * @return 广告位配置，不存在时为null
     */
    @Deprecated
    public static PositionConfigBean loadPositionConfigFromStore(String adPosId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = null;
        String jsonStr = null;
        try {
            // Reads from the per-position store; an absent entry returns null at once without
            // reporting.
            jsonStr = KeyValueStore.open(positionStoreId).decodeString(adPosId, null);
            if (jsonStr == null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1720183958905L) {
                    System.out.println((endTime - startTime) + "");
                }
                return null;
            }
            // A parse exception is caught below and reported with the position ID and raw JSON,
            // and null is returned.
            config = JSON.parseObject(jsonStr, PositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.key = adPosId;
            cacheErrorInfo.json = jsonStr;
            cacheErrorInfo.extra = StringDecoder.decode("");
            ReportUtils.reportStatEvent(cacheErrorInfo);
        }
        if (config != null) {
            // Marks the parsed config as coming from the cache and restores its position ID, which
            // the stored JSON may not carry reliably.
            config.setConfigFromCache(true);
            config.setAdPosId(adPosId);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return config;
    }

    /**
     * 获取本地存储中未设置限制策略的广告位的策略ID
     *
     * @param adPosId 广告位ID
     * @return 策略ID，没有时为null
     */
    public static String getStgId(String adPosId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfigFromStore(adPosId);
        // A strategy ID is returned only when the stored config exists and its limit strategy is
        // empty; for example limitStg "x" gives null even if stgId is set.
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String stgId = config.getStgId();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1720183958905L) {
                System.out.println((endTime - startTime) + "");
            }
            return stgId;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return null;
    }

    /**
     * 加载广告位展示统计数据
     *
     * @return 广告位展示统计
     */
    @NonNull
    public static PositionShowStats loadPositionShowStats() {
        long startTime = System.currentTimeMillis();
        PositionShowStats positionShowCache = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KeyValueStore.open(storeId);
            jsonStr = mmkv.decodeString(positionStatsKey);
            // Empty or missing JSON skips parsing, leaving the object null so the fallback below
            // creates a fresh one.
            if (!TextUtils.isEmpty(jsonStr)) {
                positionShowCache = JSON.parseObject(jsonStr, PositionShowStats.class);
            }
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.json = jsonStr;
            cacheErrorInfo.extra = StringDecoder.decode("");
            ReportUtils.reportStatEvent(cacheErrorInfo);
        }
        // A fresh object is stamped with the current time, so its creation time marks when
        // counting restarted.
        if (positionShowCache == null) {
            positionShowCache = new PositionShowStats();
            positionShowCache.creationTime = System.currentTimeMillis();
            positionShowCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Guards stored JSON that parsed but lacked the map, e.g. {"creationTime":5} keeps
        // creationTime 5 and gains an empty map, so callers can always increment without null
        // checks.
        if (positionShowCache.adPositionCurrentShowCountMap == null) {
            positionShowCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return positionShowCache;
    }

    /**
     * 异步保存广告位展示统计数据
     *
     * @param adPositionShowInfo 广告位展示统计
     */
    public static void savePositionShowStats(PositionShowStats adPositionShowInfo) {
        long startTime = System.currentTimeMillis();
        // Returns immediately; the write happens later on AsyncExecutor, so a subsequent load may
        // still see the older stored value.
        AsyncExecutor.executeAsync(() -> {
            long st = System.currentTimeMillis();
            try {
                MMKV mmkv = KeyValueStore.open(storeId);
                // Serialization runs inside the task, so it captures the object's state when the
                // task runs, including changes made by the caller after this call.
                String str = JSON.toJSONString(adPositionShowInfo);
                mmkv.encode(positionStatsKey, str);
            } catch (Exception ignored) {
            }
            long en = System.currentTimeMillis();
            if ((en - st) > 1720183958905L) {
                System.out.println((en - st) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    // ==================== 类型展示统计相关方法 ====================

    /**
     * 加载段位展示统计数据
     *
     * @return 段位展示统计
     */
    public static TypeShowStats loadTypeShowStats() {
        long startTime = System.currentTimeMillis();
        TypeShowStats typeShowStats = null;
        String jsonStr = null;
        try {
            MMKV mmkv = KeyValueStore.open(storeId);
            jsonStr = mmkv.decodeString(typeStatsKey);
            // Both a parse exception and a missing value end with a null object here; the
            // exception path also reports the raw JSON.
            typeShowStats = JSON.parseObject(jsonStr, TypeShowStats.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.json = jsonStr;
            cacheErrorInfo.extra = StringDecoder.decode("");
            ReportUtils.reportStatEvent(cacheErrorInfo);
        }
        // A fresh object gets all three maps at once together with the current creation time.
        if (typeShowStats == null) {
            typeShowStats = new TypeShowStats();
            typeShowStats.creationTime = System.currentTimeMillis();
            typeShowStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is checked separately, so stored JSON missing any single map still yields three
        // non-null maps.
        if (typeShowStats.todayTypeShowCountMap == null) {
            typeShowStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowStats.totalTypeShowCountMap == null) {
            typeShowStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowStats.todayTypeShowCountMapExcludeBingomobi == null) {
            typeShowStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return typeShowStats;
    }

    /**
     * 异步保存段位展示统计数据
     *
     * @param adTypeShowInfo 段位展示统计
     */
    public static void saveTypeShowStatsAsync(TypeShowStats adTypeShowInfo) {
        long startTime = System.currentTimeMillis();
        // Like the other async savers, writes are queued and the caller is not told of failures.
        AsyncExecutor.executeAsync(() -> {
            long st = System.currentTimeMillis();
            try {
                MMKV mmkv = KeyValueStore.open(storeId);
                String str = JSON.toJSONString(adTypeShowInfo);
                mmkv.encode(typeStatsKey, str);
            } catch (Exception ignored) {
            }
            long en = System.currentTimeMillis();
            if ((en - st) > 1720183958905L) {
                System.out.println((en - st) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 加载各广告源今日展示统计数据
     *
     * @return 广告源展示统计
     */
    public static DailySourceShowStats loadDailySourceShowStats() {
        long startTime = System.currentTimeMillis();
        DailySourceShowStats dailySourceShowStats = null;
        String jsonStr = null;
        try {
            // Reads today's per-source counts; on failure a CacheErrorInfo with the raw JSON is
            // reported before falling back.
            jsonStr = KeyValueStore.open(storeId).decodeString(dailySourceStatsKey);
            dailySourceShowStats = JSON.parseObject(jsonStr, DailySourceShowStats.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.json = jsonStr;
            cacheErrorInfo.extra = StringDecoder.decode("");
            ReportUtils.reportStatEvent(cacheErrorInfo);
        }
        // The fallback ensures callers always receive a non-null object with a non-null count map.
        if (dailySourceShowStats == null) {
            dailySourceShowStats = new DailySourceShowStats();
            dailySourceShowStats.creationTime = System.currentTimeMillis();
            dailySourceShowStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (dailySourceShowStats.todaySourcesShowCountMap == null) {
            dailySourceShowStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return dailySourceShowStats;
    }

    /**
     * 异步保存各广告源今日展示统计数据
     *
     * @param dailySourceShowStats 广告源展示统计
     */
    public static void saveDailySourceShowStatsAsync(DailySourceShowStats dailySourceShowStats) {
        long startTime = System.currentTimeMillis();
        // The object is serialized on the background thread, so the stored JSON reflects its state
        // at that moment.
        AsyncExecutor.executeAsync(() -> {
            long st = System.currentTimeMillis();
            try {
                KeyValueStore.open(storeId)
                        .encode(dailySourceStatsKey, JSON.toJSONString(dailySourceShowStats));
            } catch (Exception ignored) {
            }
            long en = System.currentTimeMillis();
            if ((en - st) > 1720183958905L) {
                System.out.println((en - st) + "");
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 清除展示模型
     *
     * @param adPositionShowInfo 广告位展示统计
     */
    public static void clearShowCountModel(Catalog.Book adPositionShowInfo) {
        long startTime = System.currentTimeMillis();
        // Despite its name this method passes the given Book to CacheManager.saveBook; it does not
        // clear anything itself.
        CacheManager.saveBook(adPositionShowInfo);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 获取展示统计模型
     *
     * @return 展示统计模型
     */
    public static Catalog loadShowCountModel() {
        long startTime = System.currentTimeMillis();
        // Returns whatever CacheManager currently holds, with no fallback object.
        Catalog catalog = CacheManager.getCache();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return catalog;
    }

    /**
     * 保存展示统计模型
     *
     * @param bigmodel 展示统计模型
     */
    public static void saveShowCountModel(Catalog bigmodel) {
        long startTime = System.currentTimeMillis();
        // Hands the whole Catalog to CacheManager.putCache.
        CacheManager.putCache(bigmodel);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 更新展示统计模型
     *
     * @param bigmodel 展示统计模型
     */
    public static void updateShowCountModel(Catalog.Book bigmodel) {
        long startTime = System.currentTimeMillis();
        // Delegates to CacheManager.mergeBook, which receives a single Book rather than the whole
        // Catalog.
        CacheManager.mergeBook(bigmodel);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 检查展示统计模型
     *
     * @return 检查结果
     */
    public static boolean checkShowCountModel() {
        long startTime = System.currentTimeMillis();
        // Result comes straight from CacheManager.hasCache.
        boolean result = CacheManager.hasCache();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * 添加禁用的广告位
     *
     * @param positionId 广告位ID
     */
    public static void addBlockedPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        // Blocked positions live only in this static set; nothing here persists them, so they
        // reset when the process restarts.
        blockedPositions.add(positionId);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 检查广告位是否被禁用
     *
     * @param positionId 广告位ID
     * @return 是否被禁用
     */
    public static boolean isBlocked(String positionId) {
        long startTime = System.currentTimeMillis();
        // Exact string match against positions added through addBlockedPosition.
        boolean result = blockedPositions.contains(positionId);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * 保存展示统计数据
     *
     * @param adExtendedConfigBean 扩展配置信息
     */
    public static void saveStatsBatch(ConfigBean adExtendedConfigBean) {
        long startTime = System.currentTimeMillis();
        // A null bean, or one with no position ad-type configs, is not saved and no snapshot is
        // written, so earlier stored data stays in place.
        if (adExtendedConfigBean == null
                || adExtendedConfigBean.positionAdTypeConfigs == null
                || adExtendedConfigBean.positionAdTypeConfigs.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1720183958905L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        
        try {
            MMKV mmkv = KeyValueStore.open(storeId);
            // The full bean is written before the snapshot, and a failure here is ignored, so the
            // snapshot below is written even when this write fails.
            mmkv.encode(totalStatsKey, JSON.toJSONString(adExtendedConfigBean));
        } catch (Exception ignored) {
        }
        
        // Refreshes the expiry snapshot on every successful check, which resets the staleness seen
        // by isStatsSnapshotEmpty.
        persistStatsBatch(adExtendedConfigBean);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 保存统计信息快照
     *
     * @param adExtendedConfigBean 扩展配置信息
     */
    public static void persistStatsBatch(ConfigBean adExtendedConfigBean) {
        long startTime = System.currentTimeMillis();
        // Repeats the same emptiness check so a direct caller cannot store a snapshot for an empty
        // bean.
        if (adExtendedConfigBean == null
                || adExtendedConfigBean.positionAdTypeConfigs == null
                || adExtendedConfigBean.positionAdTypeConfigs.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1720183958905L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        // The snapshot is an ExpiryChecker built from the bean and stored as JSON under
        // snapshotKey.
        ExpiryChecker expiryChecker = new ExpiryChecker(adExtendedConfigBean);
        try {
            MMKV mmkv = KeyValueStore.open(storeId);
            mmkv.encode(snapshotKey, JSON.toJSONString(expiryChecker));
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }


    /**
     * 检查展示统计快照是否为空或过期
     *
     * @return true表示快照为空或已过期
     */
    public static boolean isStatsSnapshotEmpty() {
        long startTime = System.currentTimeMillis();
        ExpiryChecker snapshot = loadStatsSnapshot();
        // True when no snapshot can be loaded or the loaded one reports a day has elapsed, so
        // callers treat a missing snapshot as stale.
        boolean result = snapshot == null || snapshot.isOneDayElapsed();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }


    /**
     * 加载统计信息快照
     *
     * @return 统计快照信息
     */
    public static ExpiryChecker loadStatsSnapshot() {
        long startTime = System.currentTimeMillis();
        ExpiryChecker snapshot = null;
        try {
            MMKV mmkv = KeyValueStore.open(storeId);
            String jsonStr = mmkv.decodeString(snapshotKey);
            // Any read or parse exception is swallowed and yields null, which isStatsSnapshotEmpty
            // treats as empty.
            snapshot = JSON.parseObject(jsonStr, ExpiryChecker.class);
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return snapshot;
    }

    /**
     * 加载展示统计数据
     *
     * @return 位置广告类型广告次数实体
     */
    public static ConfigBean loadStatsBatchSafe() {
        long startTime = System.currentTimeMillis();
        ConfigBean result = null;
        try {
            MMKV mmkv = KeyValueStore.open(storeId);
            String jsonStr = mmkv.decodeString(totalStatsKey, null);
            result = JSON.parseObject(jsonStr, ConfigBean.class);
        } catch (Exception e) {
            // Failures are only printed when debug flags are enabled; unlike
            // loadStatsBatchWithReport, nothing is reported and null is returned.
            if (DebugFlags.isEnabled()) {
                e.printStackTrace();
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + e.getMessage();
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /** A config is stored (its show stats included). */
    public static boolean hasStoredShowStats() {
        // Goes through the silent loader, so an unparsable stored value also counts as absent.
        return loadStatsBatchSafe() != null;
    }

    /**
     * 加载展示统计数据，解析失败时上报
     *
     * @return 位置广告类型广告次数实体
     */
    public static ConfigBean loadStatsBatchWithReport() {
        long startTime = System.currentTimeMillis();
        ConfigBean result = null;
        String jsonStr = null;
        try {
            // Same read as loadStatsBatchSafe, but a failure is reported with the raw JSON instead
            // of only being logged.
            jsonStr = KeyValueStore.open(storeId).decodeString(totalStatsKey, null);
            result = JSON.parseObject(jsonStr, ConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.json = jsonStr;
            cacheErrorInfo.extra = StringDecoder.decode("");
            ReportUtils.reportStatEvent(cacheErrorInfo);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * 加载高价广告位配置
     *
     * @return 高价广告位配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        String jsonStr = null;
        try {
            // On a parse exception a CacheErrorInfo with the raw JSON is reported and null is
            // returned.
            jsonStr = KeyValueStore.open(storeId).decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(jsonStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.json = jsonStr;
            cacheErrorInfo.extra = StringDecoder.decode("");
            ReportUtils.reportStatEvent(cacheErrorInfo);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
        return config;
    }

    /**
     * 保存高价广告位配置
     *
     * @param config 高价广告位配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = KeyValueStore.open(storeId);
            // The config is serialized and written synchronously on the calling thread; exceptions
            // are ignored.
            String str = JSON.toJSONString(config);
            mmkv.encode(highEcpmConfigKey, str);
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958905L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 确保会话ID已初始化
     */
    public static void reportCacheErrors() {
        long startTime = System.currentTimeMillis();
        // Only ensures a session ID exists by calling initSessionId; it reports nothing itself.
        initSessionId();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1720183958904L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
