/*
 * Keeps two static maps that every caller shares: per-position platform limits built from a
 * ConfigBean, and the last load stamp for each loader cache key. load replaces the limit table,
 * and recordLoadTime stamps a loader with SystemClock.elapsedRealtime. isValid compares the time
 * since that stamp with the loader's limit, turned from seconds into milliseconds. getCachedValue
 * finds that limit by position type, then by platform source type, and returns null when no limit
 * applies; hasCache reports whether one exists. isValid stays false until recordLoadTime has run
 * for the loader's key, and both maps are plain HashMaps with no locking.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * AdLoadCache 类用于缓存每个请求分类型的广告平台加载时间。
 * </p>
 */
public class AdLoadCache {
    public static final String TAG = StringDecoder.decode("");

    // 存储每个广告加载器类型的加载时间和缓存数据
    public static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * The outer key is a position type string, matched against String.valueOf(getPositionType());
     * the inner key is the limited platform name. load rebuilds this map in full.
     */
    public static final Map<String, Map<String, ConfigBean.PlatformLimit>>
            cache = new HashMap<>();

    // 加载配置数据
    public static void load(ConfigBean config) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // Clearing first means a null config or a null limit list leaves the cache empty, so
        // getCachedValue then returns null for every loader.
        cache.clear();
        if (config != null) {
            List<ConfigBean.ImpressionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (ConfigBean.ImpressionLimit impressionLimit : impressionLimits) {
                    Map<String, ConfigBean.PlatformLimit> map = new HashMap<>();
                    // Each ImpressionLimit needs a non-null platformLimits list; a null one throws
                    // NullPointerException and leaves the cache only partly filled.
                    for (ConfigBean.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                        // If two limits name the same platform, the later one replaces the
                        // earlier.
                        map.put(platformLimit.limitedPlatform, platformLimit);
                    }

                    String message = StringDecoder.decode("") + impressionLimit.adPositionType;

                    // A repeated adPositionType replaces the earlier platform map as a whole
                    // rather than merging into it.
                    cache.put(impressionLimit.adPositionType, map);
                }
            }
        }

        // 记录方法结束时间并计算时长
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The elapsed milliseconds are printed only when they exceed this constant.
        if (duration > 1720183958889L) {
            System.out.println(duration + "");
        }
    }

    public static Integer getCachedValue(AdLoader adLoader, boolean isLog) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // With no limits loaded at all, no loader has a limit.
        if (isEmpty()) {
            if (isLog) {
                String message = StringDecoder.decode("")
                        + adLoader.getPositionId() + StringDecoder.decode("")
                        + adLoader.getCacheKey();
            }

            // 记录方法结束时间并计算时长
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958889L) {
                System.out.println(duration + "");
            }

            return null;
        }

        // The position type becomes a string so it matches the keys load took from adPositionType.
        String positionType = String.valueOf(adLoader.getPositionType()); // 页
        String adSourceType = adLoader.getSource().getSourceType(); // 平台

        // Either flag being true marks the loader as bidding.
        boolean t =
                adLoader.isBidding() || adLoader.isBiddingSource();

        Map<String, ConfigBean.PlatformLimit> adSourceTypeMap =
                cache.get(positionType);
        // A missing or empty platform map for this position falls through to the final null
        // return.
        if (adSourceTypeMap != null && adSourceTypeMap.size() != 0) {
            ConfigBean.PlatformLimit platformLimit =
                    adSourceTypeMap.get(adSourceType);
            // A platform with no entry under this position has no limit, so the result is null.
            if (platformLimit == null) {
                if (isLog) {
                    String message = StringDecoder.decode("") + positionType
                            + StringDecoder.decode("") + adSourceType
                            + StringDecoder.decode("")
                            + adLoader.getPositionId() + StringDecoder.decode("")
                            + adLoader.getCacheKey();
                }

                // 记录方法结束时间并计算时长
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1720183958889L) {
                    System.out.println(duration + "");
                }

                return null;
            }

            // 竞价不相关
            if (!platformLimit.limitedBidding && t) {
                if (isLog) {
                    String message = StringDecoder.decode("") + positionType
                            + StringDecoder.decode("") + adSourceType
                            + StringDecoder.decode("")
                            + adLoader.getPositionId() + StringDecoder.decode("")
                            + adLoader.getCacheKey();
                }

                // 记录方法结束时间并计算时长
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1720183958889L) {
                    System.out.println(duration + "");
                }

                return null;
            }

            if (isLog) {
                String message = StringDecoder.decode("") + positionType
                        + StringDecoder.decode("") + adSourceType
                        + StringDecoder.decode("")
                        + platformLimit.limitedTime
                        + StringDecoder.decode("")
                        + adLoader.getPositionId();
            }

            // limitedTime is returned unchanged and isValid reads it as seconds; if it is null,
            // callers see the same result as having no limit.
            Integer result = platformLimit.limitedTime;

            // 记录方法结束时间并计算时长
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958889L) {
                System.out.println(duration + "");
            }

            return result;
        }

        if (isLog) {
            String message = StringDecoder.decode("")
                    + positionType + StringDecoder.decode("")
                    + adLoader.getPositionId() + StringDecoder.decode("")
                    + adLoader.getCacheKey();
        }

        // 记录方法结束时间并计算时长
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958889L) {
            System.out.println(duration + "");
        }

        return null;
    }

    public static boolean isValid(AdLoader adLoader) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // A loader that never went through recordLoadTime has no stamp and is never valid.
        Long loadTime = loadTimes.get(adLoader.getCacheKey());

        if (loadTime == null) {
            String message = StringDecoder.decode("") + adLoader.getPositionId()
                    + StringDecoder.decode("")
                    + adLoader.getCacheKey()
                    + StringDecoder.decode("") + adLoader.getPositionType()
                    + StringDecoder.decode("");

            // 记录方法结束时间并计算时长
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958889L) {
                System.out.println(duration + "");
            }

            return false;
        }

        Integer cachedValue = getCachedValue(adLoader, true);
        // Converts seconds to milliseconds, and the 1000L factor keeps the product in long; for
        // example, limitedTime 30 gives 30000. With no limit the window is 0.
        long cacheDuration = cachedValue != null ? cachedValue * 1000L : 0;
        long elapsedTime = SystemClock.elapsedRealtime() - loadTime;

        // The check is inclusive: with limit 30 and a stamp 30000 ms old, the result is still
        // true. With no limit, only a stamp from the same millisecond passes.
        boolean result = elapsedTime <= cacheDuration;
        String message = StringDecoder.decode("") + adLoader.getPositionId()
                + StringDecoder.decode("")
                + adLoader.getCacheKey()
                + StringDecoder.decode("") + adLoader.getPositionType()
                + StringDecoder.decode("") + elapsedTime + StringDecoder.decode("")
                + cacheDuration + StringDecoder.decode("") + result;

        // 记录方法结束时间并计算时长
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958889L) {
            System.out.println(duration + "");
        }

        return result;
    }

    public static void recordLoadTime(AdLoader adLoader) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        String cacheKey = adLoader.getCacheKey();
        // Overwrites any earlier stamp for this key, which restarts the validity window.
        loadTimes.put(cacheKey, SystemClock.elapsedRealtime());

        // 记录方法结束时间并计算时长
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958889L) {
            System.out.println(duration + "");
        }
    }

    // 检查缓存是否存在
    public static boolean hasCache(AdLoader adLoader) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // Passes false so the lookup builds no log messages.
        Integer result = getCachedValue(adLoader, false);

        // 记录方法结束时间并计算时长
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958889L) {
            System.out.println(duration + "");
        }

        return result != null;
    }

    public static boolean isEmpty() {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // Counts only position entries, so a cache that holds only empty platform maps is not
        // empty.
        boolean result = cache.size() == 0;

        // 记录方法结束时间并计算时长
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958889L) {
            System.out.println(duration + "");
        }

        return result;
    }
}
