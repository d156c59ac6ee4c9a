/*
 * Caches loaded ad loaders per position key: loaderMap maps each key to a ConcurrentSkipListSet of
 * AdCacheEntry wrappers, kept in the natural order AdCacheEntry defines. Loaders enter through
 * addLoader, storeLoaders or addLoaders, which may cut the set down with sortAndTrim and renumber
 * it with setPriorities. Lookups such as popLoader, selectLoaders, countAds and hasLoaderMatching
 * first run purgeExpired, which drops expired, soon-to-expire and disabled entries and reports
 * each one. They then walk the set in order, preferring loaders whose key or alias matches the
 * requested position, and let pickBest reorder candidates of equal price. Static factories and
 * DefaultHolder hand out fresh or shared instances of related cache types, and each method times
 * its own body and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Each instance keeps its own loaderMap, tag and paused flag, so two instances never see each
 * other's entries; callers share cache state only by using the same object, such as the ones
 * DefaultHolder keeps.
 */
public abstract class AdCacheManager2 {

    /**
     * Holds one shared instance of each cache type. The JVM initialises a nested class on first
     * use, so all four objects are created together the first time any DefaultHolder member is
     * touched, and every later call returns those same objects.
     */
    public static class DefaultHolder {
        public static final AdCache emptyHolder = new AdLoaderCache4();
        public static final AdLoaderSource2 configHolder = new AdBidManager();
        public static final LoaderCacheApi stopwatch = new AdLoaderCache2();
        public static final AdLoaderCache logHolder = new AdLoaderCache3();

        /**
         * Returns the shared emptyHolder; getDefaultConfig forwards here, so both give the
         * identical object.
         */
        public static AdCache getEmpty() {
            long funcStart = System.currentTimeMillis();
            AdCache loaderCache = emptyHolder;
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return loaderCache;
        }

        /**
         * Returns the shared configHolder, the same object getDebugFlag hands out.
         */
        public static AdLoaderSource2 getConfig() {
            long funcStart = System.currentTimeMillis();
            AdLoaderSource2 loaderConfig = configHolder;
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return loaderConfig;
        }

        /**
         * The outer getStopwatch forwards here, so the result is always the one shared stopwatch
         * instance.
         */
        public static LoaderCacheApi getStopwatch() {
            long funcStart = System.currentTimeMillis();
            LoaderCacheApi loaderCacheApi = stopwatch;
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return loaderCacheApi;
        }

        /**
         * Returns the shared logHolder, which getLogRecorder also returns.
         */
        public static AdLoaderCache getLog() {
            long funcStart = System.currentTimeMillis();
            AdLoaderCache loaderCache = logHolder;
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return loaderCache;
        }
    }

    /**
     * Builds a new, unshared AdLoaderCache4 whose name is a decoded prefix followed by suffix;
     * each call yields a separate object, unlike getDefaultConfig, which returns the single shared
     * one.
     */
    public static AdCache createWrapper(String suffix) {
        long funcStart = System.currentTimeMillis();
        AdCache adLoader4 = new AdLoaderCache4(StringDecoder.decode("") + suffix);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return adLoader4;
    }

    /**
     * Same pattern as createWrapper but for AdLoaderCache3: a fresh object per call, named by
     * prefix plus suffix, distinct from the shared logHolder.
     */
    public static AdLoaderCache createTask(String suffix) {
        long funcStart = System.currentTimeMillis();
        AdLoaderCache adLoaderCache = new AdLoaderCache3(StringDecoder.decode("") + suffix);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return adLoaderCache;
    }

    /**
     * Returns a new AdBidManager for name with its second constructor argument set to true,
     * whereas the shared configHolder uses the no-argument constructor.
     */
    public static AdLoaderSource2 createSortedTask(String name) {
        long funcStart = System.currentTimeMillis();
        AdLoaderSource2 adLoaderManager = new AdBidManager(name, true);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return adLoaderManager;
    }

    /**
     * Returns DefaultHolder's shared configHolder; repeated calls give the same AdLoaderSource2
     * object.
     */
    public static AdLoaderSource2 getDebugFlag() {
        long funcStart = System.currentTimeMillis();
        AdLoaderSource2 adLoaderManager = DefaultHolder.getConfig();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return adLoaderManager;
    }

    /**
     * Forwards to DefaultHolder, so every caller shares the one stopwatch object.
     */
    public static LoaderCacheApi getStopwatch() {
        long funcStart = System.currentTimeMillis();
        LoaderCacheApi loaderCacheApi = DefaultHolder.getStopwatch();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return loaderCacheApi;
    }

    /**
     * Returns the shared emptyHolder rather than building a new cache; createWrapper is the way to
     * get a separate one.
     */
    public static AdCache getDefaultConfig() {
        long funcStart = System.currentTimeMillis();
        AdCache defaultCache = DefaultHolder.getEmpty();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return defaultCache;
    }

    /**
     * Returns the shared logHolder; createTask builds a separate AdLoaderCache3 instead.
     */
    public static AdLoaderCache getLogRecorder() {
        long funcStart = System.currentTimeMillis();
        AdLoaderCache adLoaderCache = DefaultHolder.getLog();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return adLoaderCache;
    }

    /**
     * Name of this cache. The suffix constructor appends a decoded separator and the suffix to it,
     * so a named instance's tag always starts with this default value.
     */
    public String tag = StringDecoder.decode("");
    /**
     * 为 true 时跳过缓存数量裁剪
     */
    public boolean paused = false;
    /**
     * 广告位 key 到其缓存条目集合的映射
     */
    public final Map<String, NavigableSet<AdCacheEntry>> loaderMap = new ConcurrentHashMap<>();

    public AdCacheManager2() {}

    public AdCacheManager2(String suffix) {
        tag = tag + StringDecoder.decode("")
                + suffix;
    }

    /**
     * 根据广告位 key 获取缓存条目集合
     */
    public Set<AdCacheEntry> getLoaders(String key, boolean execOnMore) {
        // Returns the live set stored in loaderMap, not a copy, so changes made through it change
        // the cache. A null key, or a key never stored, gives null rather than an empty set. With
        // execOnMore true a non-empty set is purged first, so expired and disabled entries are
        // removed and reported before the caller sees it; listLoaders passes false and skips that
        // step.
        long funcStart = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        if (!loaderMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        NavigableSet<AdCacheEntry> set = loaderMap.get(key);

        if (execOnMore) {
            if (set != null && set.size() > 0) {
                purgeExpired(set);
            }
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return set;
    }

    public boolean hasAd(String platId) {
        // Asks hasLoaderMatching with no unit id or alias and strict off. If matchesPosition turns
        // out true, the matching branch is taken, where a null unit id and alias can never match,
        // so the result is false. Otherwise, before the config is ready (require true), any entry
        // left after purging counts; once it is ready, only an entry with state above 0 does.
        long funcStart = System.currentTimeMillis();
        boolean res = hasLoaderMatching(platId, null, null, !isPremium(), false);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * Purges the set first, so the count never includes entries purgeExpired would drop, and
     * entries with a null loader are never counted. With requireActive true every remaining loader
     * counts; with false, loaders that isAvailable accepts (state 0 and not consumed) are left
     * out. Example: loaders A (state 0, unused), B (state 0, consumed) and C (state 1) give 3 with
     * true and 2 (B and C) with false. A null or unknown key gives 0.
     */
    public int countAds(String key, boolean requireActive) {
        long funcStart = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        if (loaderMap.containsKey(key)) {
            NavigableSet<AdCacheEntry> set = loaderMap.get(key);
            if (set != null && (!set.isEmpty())) {
                purgeExpired(set);
            }

            List<AdCacheEntry> list = new ArrayList<>();
            if (set != null) {
                for (AdCacheEntry adLoaderEntry : set) {
                    AdLoader adLoader = adLoaderEntry.loader;
                    if (adLoader != null) {
                        if (requireActive) {
                            list.add(adLoaderEntry);
                            continue;
                        }
                        if (isAvailable(adLoader)) {
                            continue;
                        }
                        list.add(adLoaderEntry);
                    }
                }
            }

            int res = list.size();
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return res;
        }

        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * Tells CacheReplaceNotifier that adLoader is leaving the cache, with adLoaderCache as its
     * replacement. This happens only when the config manager is ready, adLoader's state is 0 and
     * it has a handler; every other path just builds log text and returns. The second argument
     * comes from the caller: purgeExpired passes the findBestAlternative result, which can be null
     * or the removed loader itself, while sortAndTrim passes the loader at the head of the set.
     */
    public final void reportResult(AdLoader adLoader, AdLoader adLoaderCache) {
        long funcStart = System.currentTimeMillis();
        // Before the config is ready nothing is notified. adLoader is dereferenced on this path,
        // so it must not be null.
        if (!AdConfigManager2.getInstance().isReady()) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("")
                    + adLoader.getAdSource().getSourceType()
                    + StringDecoder.decode("") + adLoader.getKey() + " "
                    + adLoader.getLabel() + " " + adLoader.getPrice()
                    + StringDecoder.decode("");
            StringDecoder.decode("");
            String detail = StringDecoder.decode("") + adLoader.getKey() + " "
                    + adLoader.getLabel()
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (adLoader != null && adLoader.getState() == 0) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("")
                    + adLoader.getAdSource().getSourceType()
                    + StringDecoder.decode("") + adLoader.getKey() + " "
                    + adLoader.getLabel() + " " + adLoader.getPrice()
                    + StringDecoder.decode("");
            if (adLoader.getHandler() != null) {
                CacheReplaceNotifier.onReplaced(adLoader, adLoaderCache);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            String detail = StringDecoder.decode("")
                    + adLoader.getAdSource().getSourceType()
                    + StringDecoder.decode("") + adLoader.getKey() + " "
                    + adLoader.getLabel() + " " + adLoader.getPrice()
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("")
                + adLoader.getAdSource().getSourceType()
                + StringDecoder.decode("") + adLoader.getKey() + " "
                + adLoader.getLabel() + " " + adLoader.getPrice()
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Removes adLoader from the set under key. The skip list finds elements by compareTo, so a
     * fresh wrapper is built and removed first. If that wrapper does not compare equal to the
     * stored entry, removeSameLoader searches by loader identity instead. A null key, an unknown
     * key or an empty set leave the cache untouched.
     */
    public void removeLoader(String key, AdLoader adLoader) {
        long funcStart = System.currentTimeMillis();
        String message = StringDecoder.decode("") + key;
        if (key == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (loaderMap.containsKey(key)) {
            NavigableSet<AdCacheEntry> set = loaderMap.get(key);
            if (AppInitializer.isDebugMode()) {
                String detail = StringDecoder.decode("")
                        + key + StringDecoder.decode("") + set.toString();
            }
            if (!set.isEmpty()) {
                AdCacheEntry adLoaderEntry = AdCacheEntry.wrap(adLoader);
                boolean removed = set.remove(adLoaderEntry);
                String detail = StringDecoder.decode("")
                        + removed;
                if (removed) {
                    new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(key)
                            .append(StringDecoder.decode(""))
                            .append(adLoader.getLabel())
                            .append(StringDecoder.decode(""))
                            .append(adLoader.getHandler() == null ? "" : adLoader.getHandler().getPositionId())
                            .append(StringDecoder.decode("")).toString();
                    if (AppInitializer.isDebugMode()) {
                        String dump = StringDecoder.decode("")
                                + key + StringDecoder.decode("") + set.toString();
                    }
                } else {
                    // The fallback installs a new set object in loaderMap, so any caller still
                    // holding the old set, for example one obtained from getLoaders, keeps seeing
                    // the loader there.
                    removeSameLoader(key, set, adLoaderEntry);
                    if (AppInitializer.isDebugMode()) {
                        String dump = StringDecoder.decode("")
                                + key + StringDecoder.decode("")
                                + loaderMap.get(key).toString();
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * purgeExpired calls this with the priority of the last entry it visited when a purge empties
     * a set. Here it does no work beyond timing itself; as a public non-final method it can be
     * overridden to act on that event.
     */
    public void logCount(int priority) {
        long funcStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds one string of the labels of every loader stored under key, in set order, each
     * followed by a decoded separator; an unknown key yields only the opening text.
     * reportStatistics attaches this text as the summary of a statistics bean. Every stored entry
     * must carry a non-null loader, since getLabel is called on each.
     */
    public String describeLoaders(String key) {
        long funcStart = System.currentTimeMillis();
        StringBuilder str = new StringBuilder(StringDecoder.decode(""));
        Set<AdCacheEntry> set = loaderMap.get(key);
        if (set != null) {
            str.append(StringDecoder.decode(""));
            str.append(key);
            str.append(StringDecoder.decode(""));
            for (AdCacheEntry adLoaderEntry : set) {
                str.append(adLoaderEntry.loader.getLabel());
                str.append(StringDecoder.decode(""));
            }
        }
        String s = str.toString();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    /**
     * 在与 origin 同价位的条目中优先选出与目标广告位匹配的条目
     */
    public final AdCacheEntry pickBest(AdLoaders adLoaders, AdCacheEntry origin, NavigableSet<AdCacheEntry> adLoaderEntries) {
        // Returns origin unless the request names a position or an alternative position. Otherwise
        // it collects entries at origin's exact price from the start of the set. It skips null,
        // expired and disabled loaders and origin itself, available loaders when the config is
        // ready and the request is not forced, and invalid ones when isSkipInvalid is set. The
        // first entry at any other price ends the scan, and the ranked winner among the collected
        // entries is returned.
        long funcStart = System.currentTimeMillis();
        String posId = adLoaders.getPositionKey();
        String kindPosId = adLoaders.getPositionName();
        String kindPosAlias = adLoaders.getAltPositionId();
        boolean forceBid = adLoaders.isForce();
        boolean siLo = adLoaders.isSkipInvalid();
        if (TextUtils.isEmpty(kindPosId) && TextUtils.isEmpty(kindPosAlias)) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return origin;
        }
        AdCacheEntry res = origin;
        List<AdCacheEntry> list = new ArrayList<>();
        // Prices are compared with exact double equality. Example: with set prices 8, 5, 5 and
        // origin the second entry, the 8 is met first and stops the scan, the list stays empty and
        // origin comes back unchanged. With prices 5, 5, 3 and origin first, the list becomes
        // origin plus the second entry.
        double priceMax = origin.loader.getPrice();
        for (AdCacheEntry input : adLoaderEntries) {
            AdLoader loader = input.loader;
            if (loader == null) continue;
            if (input.isExpired()) continue;
            if (loader.isDisabled()) continue;
            if (input == origin) continue;
            if (!forceBid && isPremium() && isAvailable(loader)) {
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(posId)
                        .append(StringDecoder.decode(""))
                        .append(loader.getLabel())
                        .append(StringDecoder.decode(""))
                        .append(loader.getHandler() == null ? "" : loader.getHandler().getPositionId())
                        .append(StringDecoder.decode(""))
                        .toString();
                continue;
            }
            if (siLo && AdLoaderSource2Helper.isInvalid(loader)) {
                continue;
            }
            // 只比较与 origin 同价位的条目
            if (priceMax != loader.getPrice()) {
                break;
            }
            // origin is added only once a rival exists, so with no same-price rival the list stays
            // empty and the else branch keeps origin.
            if (list.size() == 0) {
                list.add(origin);
            }
            list.add(input);
        }
        if (list.size() > 0) {
            // If exactly one entry's key equals the position name, it wins; if both match on key,
            // the older entry by getCreatedAt wins. If neither matches on key, an alias match on
            // the alternative id decides the same way. Failing both, the older entry comes first.
            // A null position name or alias never matches, because equals(null) is false and the
            // alias is null-checked.
            Collections.sort(list, (o1, o2) -> {
                long funcStart1 = System.currentTimeMillis();
                boolean b1 = o1.loader.getKey().equals(kindPosId);
                boolean b2 = o2.loader.getKey().equals(kindPosId);
                boolean posKeyMatch1 = o1.loader.getAlias() != null && o1.loader.getAlias().equals(kindPosAlias);
                boolean posKeyMatch2 = o2.loader.getAlias() != null && o2.loader.getAlias().equals(kindPosAlias);
                if (b1 && b2) {
                    int __res = o1.getCreatedAt() < o2.getCreatedAt() ? -1 : 1;
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return __res;
                }
                if (b1) {
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return -1;
                }
                if (b2) {
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return 1;
                }
                if (posKeyMatch1 && posKeyMatch2) {
                    int __res = o1.getCreatedAt() < o2.getCreatedAt() ? -1 : 1;
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return __res;
                }
                if (posKeyMatch1) {
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return -1;
                }
                if (posKeyMatch2) {
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return 1;
                }
                // 比较创建时间
                int __res = o1.getCreatedAt() < o2.getCreatedAt() ? -1 : 1;
                long elapsed1 = System.currentTimeMillis() - funcStart1;
                if (elapsed1 > 1720183958902L) {
                    System.out.println(elapsed1 + "");
                }
                return __res;
            });
            dumpLoaders(list, posId, kindPosId, kindPosAlias);
            // The top-ranked entry is returned, so origin can lose to a same-price rival even
            // though it was the entry the caller started from.
            res = list.get(0);
            String message = StringDecoder.decode("") + posId
                    + StringDecoder.decode("")
                    + res.loader.getKey()
                    + StringDecoder.decode("")
                    + res.loader.getLabel();
        } else {
            String message = StringDecoder.decode("") + posId
                    + StringDecoder.decode("")
                    + origin.loader.getLabel();
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * Moves the entries of set into the cache under key. Entries also present in existId are
     * skipped, and the target set is created on first use. The merged set is then trimmed by
     * sortAndTrim, and finally the caller's set is cleared, so the caller gives up its entries. A
     * null or empty set returns early without creating a map entry.
     */
    public void storeLoaders(String key, Set<AdCacheEntry> set, Set<AdCacheEntry> existId) {
        long funcStart = System.currentTimeMillis();
        String message = StringDecoder.decode("") + key
                + StringDecoder.decode("");
        if (set == null || set.isEmpty()) {
            String detail = StringDecoder.decode("") + key
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String detail = StringDecoder.decode("") + key
                + StringDecoder.decode("") + set.toString();
        NavigableSet<AdCacheEntry> set1 = loaderMap.get(key);
        if (set1 == null) {
            set1 = new ConcurrentSkipListSet<>();
            loaderMap.put(key, set1);
        }
        // existId uses its own contains, so the skip follows whatever equality that set applies to
        // AdCacheEntry.
        if (existId == null || existId.size() == 0) {
            set1.addAll(set);
        } else {
            // 跳过 existId 中已有的条目
            for (AdCacheEntry adLoaderEntry : set) {
                if (!existId.contains(adLoaderEntry)) {
                    set1.add(adLoaderEntry);
                    continue;
                }
                String skipped = StringDecoder.decode("") + key
                        + StringDecoder.decode("")
                        + adLoaderEntry.loader.getLabel()
                        + StringDecoder.decode("");
            }
        }

        // The incoming set is still full here (it was checked non-empty above). Its first loader
        // is the reference whose handler sortAndTrim asks when deciding which surplus entries to
        // keep. Clearing the set before this line would make next() throw NoSuchElementException.
        sortAndTrim(set1, set.iterator().next().loader);

        String stored = StringDecoder.decode("") + key
                + StringDecoder.decode("") + set1.toString();
        set.clear();
        String cleared = StringDecoder.decode("") + key
                + StringDecoder.decode("") + set.toString();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores every entry with no exclusions; like storeLoaders, it empties the passed set.
     */
    public void addLoaders(String key, Set<AdCacheEntry> set) {
        long funcStart = System.currentTimeMillis();
        storeLoaders(key, set, null);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取到所有广告加载类
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaders() {
        // Returns the map's live values view, not a snapshot: sets added later appear in it, and
        // the sets inside are the same objects the cache mutates.
        long funcStart = System.currentTimeMillis();
        Collection<NavigableSet<AdCacheEntry>> navigableSets = loaderMap.values();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return navigableSets;
    }

    /**
     * Only reads the ranked list and its loaders to build a text listing and changes neither, so
     * pickBest's choice does not depend on it. Each entry's loader and ad source must be non-null,
     * since their getters are called.
     */
    public final void dumpLoaders(List<AdCacheEntry> list, String positionId, String kindPosId, String posAlias) {
        long funcStart = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(positionId);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(kindPosId);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(posAlias);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (AdCacheEntry e : list) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(e.loader.getKey());
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(e.loader.getAlias());
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(e.loader.getLabel());
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(e.loader.getAdSource().getSourceType());
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(e.loader.getScore());
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(e.getCreatedAt());
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(StringDecoder.decode(""));
        }
        stringBuilder.append(StringDecoder.decode("")).toString();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fallback removal by loader identity. It copies the set into a list, drops the first entry
     * whose loader is the same object as the wrapper's, and stores a new skip-list set built from
     * the rest under key. The map always gets a new set object, even when no entry matched. The
     * passed set itself is left untouched and stops being the one held in loaderMap.
     */
    public final void removeSameLoader(String key, NavigableSet<AdCacheEntry> set, AdCacheEntry adLoaderEntry) {
        long funcStart = System.currentTimeMillis();
        if (adLoaderEntry == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        String label = StringDecoder.decode("")
                + adLoaderEntry.loader.getLabel();

        ArrayList<AdCacheEntry> arrayList = new ArrayList<>(set);

        AdCacheEntry tempEntry = null;

        for (AdCacheEntry e : arrayList) {
            // Identity comparison, so a different loader object that merely compares equal stays
            // in the set.
            if (e.loader == adLoaderEntry.loader) {
                tempEntry = e;
                break;
            }
        }

        if (tempEntry != null) {
            arrayList.remove(tempEntry);
        }

        loaderMap.put(key, new ConcurrentSkipListSet<>(arrayList));

        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the first loader in set order under objectKey whose signature equals originId and
     * whose persistence matches srcType through matchesType; expired, disabled and null loaders
     * are skipped. Unlike the lookups that hand out ads, it neither purges the set nor marks the
     * result used. A null originId or an unknown key gives null. objectKey itself must be
     * non-null, since ConcurrentHashMap rejects null keys.
     */
    public AdLoader findLoader(String objectKey, String originId, int srcType) {
        long funcStart = System.currentTimeMillis();
        if (originId == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        if (!loaderMap.containsKey(objectKey)) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        NavigableSet<AdCacheEntry> navigableSet = loaderMap.get(objectKey);

        if (navigableSet == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        for (AdCacheEntry e : navigableSet) {
            if (e.isExpired()) {
                continue;
            }

            // 已禁用的广告对象不参与查找
            if (e.loader == null || e.loader.isDisabled()) {
                continue;
            }

            if (!originId.equals(e.loader.getSignature())) {
                continue;
            }

            boolean matched = matchesType(e.loader, srcType);

            if (matched) {
                AdLoader res = e.loader;
                long elapsed = System.currentTimeMillis() - funcStart;
                if (elapsed > 1720183958902L) {
                    System.out.println(elapsed + "");
                }
                return res;
            }
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * True once AdConfigManager2's instance reports ready. Callers pass its negation as the
     * require flag of the has-checks. popLoader and pickBest also use it to decide whether
     * available loaders are held back.
     */
    public boolean isPremium() {
        long funcStart = System.currentTimeMillis();
        boolean res = AdConfigManager2.getInstance().isReady();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * When wantPremium is 1, the loader must be persistent or temporary; for any other value it
     * must be neither. Example: a persistent loader matches 1 but not 0, and 2 behaves like 0.
     */
    public final boolean matchesType(AdLoader ad2Loader, int wantPremium) {
        long funcStart = System.currentTimeMillis();
        if (wantPremium == 1) {
            boolean res = ad2Loader.isPersistent() || ad2Loader.isTemporary();
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return res;
        }
        boolean res = !ad2Loader.isPersistent() && !ad2Loader.isTemporary();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * True only when posId begins with a decoded prefix and the config manager lists kindPosId as
     * excluded; posId must be non-null, because startsWith is called on it. popLoader,
     * selectLoaders, hasLoaderMatching and checkPosition use the result to choose between loose
     * matching and key-or-alias matching.
     */
    public final boolean matchesPosition(String posId, String kindPosId) {
        long funcStart = System.currentTimeMillis();
        boolean res = posId.startsWith(StringDecoder.decode(""))
                && AdConfigManager2.getInstance().isExcluded(kindPosId);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * 添加一个广告数据加载类
     */
    public void addLoader(String key, AdLoader adLoader) {
        // Caches the loader's getCacheLoader() under key; null, not-yet-loaded and disabled
        // loaders are ignored. The handler's settings decide whether sortAndTrim runs and which
        // mark the loader gets. Afterwards every entry in the set is renumbered with
        // setPriorities, and the set is put back into loaderMap.
        long funcStart = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        boolean loaded = adLoader.isLoaded();
        String fallback = "";
        if (!loaded) {
            if (AppInitializer.isDebugMode()) {
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(adLoader.getLabel())
                        .append(StringDecoder.decode(""))
                        .append(adLoader.getHandler() != null ? adLoader.getHandler().getPositionId() : fallback)
                        .append(StringDecoder.decode("")).toString();
            }
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (adLoader.isDisabled()) {
            if (AppInitializer.isDebugMode()) {
                new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(key)
                        .append(StringDecoder.decode(""))
                        .append(adLoader.getLabel())
                        .append(StringDecoder.decode(""))
                        .append(adLoader.getHandler() != null ? adLoader.getHandler().getPositionId() : fallback)
                        .append(StringDecoder.decode("")).toString();
            }
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        XYAdHandler xyad2Handler = adLoader.getHandler();
        // No handler, or bidding or multi-bidding enabled, means the set is trimmed, and bidding
        // loaders are marked first. Otherwise a handler that keeps cache marks the loader kept and
        // skips trimming. A handler that shares cache marks it shared and also skips trimming. A
        // handler that does neither trims.
        boolean needTrim;
        if (xyad2Handler != null) {
            if (!xyad2Handler.isBiddingEnabled() && !xyad2Handler.isMultiBidding()) {
                if (xyad2Handler.keepsCache()) {
                    adLoader.markCacheKept();
                    needTrim = false;
                } else if (!xyad2Handler.sharesCache()) {
                    needTrim = true;
                } else {
                    adLoader.markCacheShared();
                    needTrim = false;
                }
            } else {
                adLoader.markBidding();
                needTrim = true;
            }
        } else {
            needTrim = true;
        }
        // The stored entry wraps the cache loader, which may differ from adLoader, while adLoader
        // stays the reference passed to sortAndTrim.
        AdLoader cacheLoader = adLoader.getCacheLoader();
        NavigableSet<AdCacheEntry> navigableSet;
        if (loaderMap.containsKey(key)) {
            navigableSet = loaderMap.get(key);
            // ConcurrentHashMap never holds null values, so a null here means the key vanished
            // after containsKey; the fresh set is put into the map at the end.
            if (navigableSet == null) {
                navigableSet = new ConcurrentSkipListSet<>();
            }
        } else {
            navigableSet = new ConcurrentSkipListSet<>();
            loaderMap.put(key, navigableSet);
        }
        navigableSet.add(AdCacheEntry.wrap(cacheLoader));

        if (AppInitializer.isDebugMode()) {
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getLabel())
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getHandler() == null ? "" : cacheLoader.getHandler().getPositionId())
                    .append(StringDecoder.decode("")).toString();
        }
        if (needTrim) {
            sortAndTrim(navigableSet, adLoader);
        }

        // Numbering starts at 1 instead of 0 when the handler has a reserved slot and the loader
        // has a reserved loader. Example: three entries get sort indices 1, 2, 3 instead of 0, 1,
        // 2.
        boolean floorLowerBound = xyad2Handler != null && xyad2Handler.hasReservedSlot() && adLoader.getReservedLoader() != null;
        setPriorities(navigableSet, (floorLowerBound ? 1 : 0));
        if (AppInitializer.isDebugMode()) {
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(key)
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getLabel())
                    .append(StringDecoder.decode("")).append(cacheLoader.getPrice())
                    .append(StringDecoder.decode(""))
                    .append(cacheLoader.getHandler() != null ? cacheLoader.getHandler().getPositionId() : fallback)
                    .append(StringDecoder.decode("")).toString();
        }
        // Put again so that a set created in the fallback branch becomes reachable, and so that
        // this set replaces any set removeSameLoader installed in the meantime.
        loaderMap.put(key, navigableSet);
        if (AppInitializer.isDebugMode()) {
            String dump = StringDecoder.decode("") + key
                    + StringDecoder.decode("") + navigableSet.toString();
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 移除已过期、即将过期或已禁用的条目并上报
     */
    public void purgeExpired(NavigableSet<AdCacheEntry> set) {
        // Walks the set once, removing in place while iterating, which the concurrent skip list
        // allows. For each entry the first matching test wins, in this order: expired,
        // soon-to-expire with margin 4, then 8, then 2, then disabled. Expired entries get a
        // replacement notice through reportResult and a type 1 statistics report. Soon-to-expire
        // entries are reported as type 3 with their margin, and disabled ones as type 2. Every
        // entry must have a non-null loader.
        long funcStart = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Each visit overwrites topPriority, so it ends as the priority of the last entry visited,
        // not the highest. With an empty set nothing changes and logCount is not called.
        int topPriority = -1;
        boolean mychanged = false;

        for (AdCacheEntry e : set) {
            AdLoader loader = e.loader;
            topPriority = loader.getPriority();

            if (e.isExpired()) {
                boolean remove = set.remove(e);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + loader.getKey()
                        + StringDecoder.decode("")
                        + loader.getLabel()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode("") + remove;
                // A failed remove means the entry was no longer in the set, so skipping here keeps
                // it from being reported twice.
                if (!remove) continue;
                // The search covers keys derived from this loader's handler and runs after the
                // entry has left this set. It returns the loader being removed when every related
                // head entry scores lower, and null when no related non-empty set exists.
                AdCacheEntry tempEntry = findBestAlternative(e);
                AdLoader tempLoader = tempEntry != null ? tempEntry.loader : null;
                reportResult(e.loader, tempLoader);
                reportStatistics(loader, 1, 0);

                mychanged = true;
                continue;
            }

            // The margins are tried in the order 4, 8, 2, and the first that holds decides the
            // margin reported. reportStatistics runs before the removal, so a summary built from
            // this set still lists the entry.
            if (loader.isExpiredSoon(4)) {
                reportStatistics(loader, 3, 4);
                set.remove(e);
                mychanged = true;
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + loader.getKey()
                        + StringDecoder.decode("")
                        + loader.getLabel()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode("");
                continue;
            }

            if (loader.isExpiredSoon(8)) {
                reportStatistics(loader, 3, 8);
                set.remove(e);
                mychanged = true;
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + loader.getKey()
                        + StringDecoder.decode("")
                        + loader.getLabel()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode("");
                continue;
            }

            if (loader.isExpiredSoon(2)) {
                reportStatistics(loader, 3, 2);
                set.remove(e);
                mychanged = true;
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + loader.getKey()
                        + StringDecoder.decode("")
                        + loader.getLabel()
                        + StringDecoder.decode("") + loader.getPrice()
                        + StringDecoder.decode("");
                continue;
            }

            if (loader.isDisabled()) {
                boolean removed = set.remove(e);
                if (removed) {
                    mychanged = true;
                    reportStatistics(loader, 2, 0);
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + loader.getKey()
                            + StringDecoder.decode("")
                            + loader.getLabel()
                            + StringDecoder.decode("") + loader.getPrice()
                            + StringDecoder.decode("");
                }
            }
        }

        // Only when this call removed something and the set ended up empty.
        if (mychanged && set.size() == 0) {
            logCount(topPriority);
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same as getLoaders without purging: returns the live set or null, possibly still holding
     * expired entries.
     */
    public Set<AdCacheEntry> listLoaders(String key) {
        long funcStart = System.currentTimeMillis();
        Set<AdCacheEntry> res = getLoaders(key, false);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * Caps the ranked entries when the set holds more than the configured limit from
     * getRetryCount. Entries whose loader is not premium-only are always kept. Premium-only
     * expired entries are removed and reported, and premium-only entries in state 0 that are not
     * disabled are ranked; the rest are kept. Ranked entries beyond the limit are dropped unless a
     * handler's shouldKeep or a positive ref count protects them. Nothing happens while paused or
     * for an empty set.
     */
    public final void sortAndTrim(NavigableSet<AdCacheEntry> set, AdLoader adLoaderCache) {
        long funcStart = System.currentTimeMillis();
        if (paused) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (set == null || set.size() < 1) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // With no reference loader, the head entry's loader stands in, so the handler check below
        // always has a loader to ask.
        if (adLoaderCache == null) {
            NavigableSet<AdCacheEntry> set1 = set;

            AdCacheEntry first = set1.first();

            adLoaderCache = first.loader;
        }

        // 超出数量上限时按分数排序并删除多余的条目
        int count = AdConfigManager2.getInstance().getRetryCount();

        // The limit is compared with the whole set size, but only ranked entries are cut, so the
        // result can still exceed count. Example: count 2, one non-premium-only entry N, and four
        // ranked entries scoring 9, 7, 7, 3, where the two 7s were created at 10 and 20. Ranking
        // gives 9, 7(20), 7(10), 3 and the first two stay. Unless protected, 7(10) and 3 are
        // removed, leaving N, 9 and 7(20).
        if (set.size() > count) {
            NavigableSet<AdCacheEntry> set1 = new ConcurrentSkipListSet<>();

            StringDecoder.decode("");
            String limitLog = StringDecoder.decode("")
                    + count + StringDecoder.decode("")
                    + set.size();
            // The head entry is taken before any removal and is passed to reportResult as the
            // replacement for every entry dropped below.
            AdCacheEntry topEntry = set.first();

            List<AdCacheEntry> list1 = new ArrayList<>();

            for (AdCacheEntry e : set) {
                AdLoader loader = e.loader;
                if (!loader.isPremiumOnly()) {
                    set1.add(e);
                    continue;
                }

                if (e.isExpired()) {
                    boolean remove = set.remove(e);
                    StringDecoder.decode("");
                    String removeLog = StringDecoder.decode("")
                            + loader.getKey()
                            + StringDecoder.decode("")
                            + loader.getLabel()
                            + StringDecoder.decode("") + loader.getPrice()
                            + StringDecoder.decode("") + remove
                            + StringDecoder.decode("")
                            + Integer.toHexString(e.hashCode());
                    reportResult(loader, topEntry.loader);
                    continue;
                }

                if (loader.getState() == 0 && !loader.isDisabled()) {
                    list1.add(e);
                } else {
                    set1.add(e);
                }
            }

            // Higher score comes first. On equal scores the later createdAt comes first, because
            // an entry created no later than the other sorts after it.
            Collections.sort(list1, (o1, o2) -> {
                long funcStart1 = System.currentTimeMillis();
                if (o1.loader.getScore() > o2.loader.getScore()) {
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return -1;
                } else if (o1.loader.getScore() < o2.loader.getScore()) {
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return 1;
                } else {
                    int __res = o1.getCreatedAt() <= o2.getCreatedAt() ? 1 : -1;
                    long elapsed1 = System.currentTimeMillis() - funcStart1;
                    if (elapsed1 > 1720183958902L) {
                        System.out.println(elapsed1 + "");
                    }
                    return __res;
                }
            });

            StringDecoder.decode("");
            String sizeLog = StringDecoder.decode("")
                    + list1.size();
            if (list1.size() > count) {
                int i = 0;
                for (AdCacheEntry casherChecker : list1) {
                    // 取得前count个广告
                    ++i;
                    // Entries ranked 1 to count are kept without further checks.
                    if (i <= count) {
                        set1.add(casherChecker);
                        continue;
                    }
                    AdLoader i2 = casherChecker.loader;

                    // Protection can come from the reference loader's handler, from the loader's
                    // own owner handler, or from a ref count above zero; any one of them keeps the
                    // entry.
                    boolean keep1 = adLoaderCache.getHandler() != null && adLoaderCache.getHandler().shouldKeep(i2);
                    boolean keep2 = i2.getOwnerHandler() != null && i2.getOwnerHandler().shouldKeep(i2);

                    if (keep1 || keep2 || i2.getRefCount() > 0) {
                        set1.add(casherChecker);
                        StringDecoder.decode("");
                        String keepLog = StringDecoder.decode("")
                                + i2.getKey()
                                + StringDecoder.decode("")
                                + i2.getLabel()
                                + StringDecoder.decode("")
                                + i2.getPrice() + StringDecoder.decode("")
                                + Integer.toHexString(casherChecker.hashCode());
                        continue;
                    }

                    // The entry is removed directly from the live set, so it is gone even if set1
                    // is not copied back below.
                    boolean removed = set.remove(casherChecker);
                    StringDecoder.decode("");
                    String removeLog = StringDecoder.decode("")
                            + i2.getKey()
                            + StringDecoder.decode("")
                            + i2.getLabel()
                            + StringDecoder.decode("")
                            + i2.getPrice()
                            + StringDecoder.decode("") + removed
                            + StringDecoder.decode("")
                            + Integer.toHexString(casherChecker.hashCode());
                    reportResult(i2, topEntry.loader);
                }
            } else {
                set1.addAll(list1);
            }

            // set1 is copied back only when it is non-empty and its size differs. The set object
            // stays the one held by loaderMap; only its contents are replaced.
            if (set1.size() > 0 && set1.size() != set.size()) {
                set.clear();
                set.addAll(set1);
            }

            if (AppInitializer.isDebugMode()) {
                for (Object item : set) {
                    AdCacheEntry adLoaderEntry = (AdCacheEntry) item;

                    AdLoader load = adLoaderEntry.loader;
                    StringDecoder.decode("");
                    new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(load.getKey()).append(StringDecoder.decode(""))
                            .append(load.getLabel())
                            .append(StringDecoder.decode(""))
                            .append(Integer.toHexString(adLoaderEntry.hashCode()))
                            .append(StringDecoder.decode(""))
                            .append(load.getState() == 0)
                            .append(StringDecoder.decode(""))
                            .append((SystemClock.elapsedRealtime() - adLoaderEntry.getCreatedAt()) / 1000L)
                            .append(StringDecoder.decode(""))
                            .append(load.getScore()).toString();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns one loader for the request, or null. The set under the position key is purged first,
     * then walked in order, and each qualifying entry gives pickBest the chance to choose a
     * same-price rival. The first pick that passes the validity check is returned, marked used
     * unless the request is a peek. The key must be non-null, since ConcurrentHashMap rejects null
     * keys.
     */
    public AdLoader popLoader(AdLoaders adLoaders) {
        long funcStart = System.currentTimeMillis();

        String key = adLoaders.getPositionKey();
        boolean isPeek = adLoaders.isPeek();
        String posId = adLoaders.getPositionName();
        String altId = adLoaders.getAltPositionId();
        AdLoader hopeMe = adLoaders.getPreferred();
        boolean listen = adLoaders.isSkipInvalid();
        boolean forced = adLoaders.isForce();

        if (!loaderMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        NavigableSet<AdCacheEntry> set = loaderMap.get(key);

        if (set != null && !set.isEmpty()) {
            set.size();
            purgeExpired(set);

            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - funcStart;
                if (elapsed > 1720183958902L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }

            // Computed once per call, before the walk. When strict is off and this is false, every
            // entry qualifies below regardless of key or alias.
            boolean positionMatched = matchesPosition(key, posId);
            set.size();
            // 优选加载类因校验不通过被跳过时为 true
            boolean preferredSkipped = false;

            for (AdCacheEntry ci : set) {
                AdLoader loader = ci.loader;
                // && binds tighter than ||. An entry qualifies if the request is loose and the
                // position check failed, or if its key equals the position name, or if its alias
                // equals the alternative id.
                if (!adLoaders.isStrict() && !positionMatched
                        || (!TextUtils.isEmpty(loader.getKey()) && loader.getKey().equals(posId))
                        || (!TextUtils.isEmpty(loader.getAlias()) && loader.getAlias().equals(altId))) {
                    loader.getPriority();
                    String message = StringDecoder.decode("")
                            + posId + StringDecoder.decode("") + altId;
                    String handlerId = "";
                    // While the config is ready and the request is not forced, loaders that
                    // isAvailable accepts are passed over and the walk moves on.
                    if (!forced && isPremium() && isAvailable(loader)) {
                        StringBuilder stringBuilder = new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(key)
                                .append(StringDecoder.decode(""))
                                .append(loader.getLabel())
                                .append(StringDecoder.decode(""))
                                .append(loader.getPrice())
                                .append(StringDecoder.decode(""));
                        if (loader.getHandler() != null) {
                            handlerId = loader.getHandler().getPositionId();
                        }
                        stringBuilder.append(handlerId)
                                .append(StringDecoder.decode(""))
                                .toString();
                    } else {
                        // pickBest may return a different entry than ci, so the loader checked,
                        // marked and returned below is the ranked winner.
                        AdLoader preferredLoader = pickBest(adLoaders, ci, set).loader;
                        if (!listen || !AdLoaderSource2Helper.isInvalid(preferredLoader)) {
                            // preferredSkipped only becomes true after the preferred loader was
                            // seen, so hopeMe is non-null here. It is reported with status 1
                            // because another loader is being returned in its place.
                            if (preferredSkipped && preferredLoader != hopeMe) {
                                ReportUtils.reportWithStatus(hopeMe.getStatisticsAdBean(), 1);
                            }
                            if (AppInitializer.isDebugMode()) {
                                if (isPeek) {
                                    new StringBuilder()
                                            .append(StringDecoder.decode(""))
                                            .append(key)
                                            .append(StringDecoder.decode(""))
                                            .append(preferredLoader.getLabel())
                                            .append(StringDecoder.decode(""))
                                            .append(preferredLoader.getHandler() != null
                                                    ? preferredLoader.getHandler().getPositionId() : handlerId)
                                            .append(StringDecoder.decode("")).toString();
                                } else {
                                    new StringBuilder()
                                            .append(StringDecoder.decode(""))
                                            .append(key)
                                            .append(StringDecoder.decode(""))
                                            .append(preferredLoader.getLabel())
                                            .append(StringDecoder.decode(""))
                                            .append(preferredLoader.getHandler() != null
                                                    ? preferredLoader.getHandler().getPositionId() : handlerId)
                                            .append(StringDecoder.decode("")).toString();
                                }
                            }
                            if (AppInitializer.isDebugMode()) {
                                String dump = StringDecoder.decode("")
                                        + key + StringDecoder.decode("") + set.toString();
                            }
                            // A peek leaves the loader unmarked, so a later call can return it
                            // again; minScale is reset either way.
                            if (!isPeek) {
                                preferredLoader.markUsed();
                            }
                            preferredLoader.getStatisticsAdBean().setMinScale(-1.0);
                            long elapsed = System.currentTimeMillis() - funcStart;
                            if (elapsed > 1720183958902L) {
                                System.out.println(elapsed + "");
                            }
                            return preferredLoader;
                        }
                        String detail = StringDecoder.decode("") + key
                                + StringDecoder.decode("")
                                + preferredLoader.getLabel()
                                + StringDecoder.decode("")
                                + preferredLoader.getPriority()
                                + StringDecoder.decode("")
                                + preferredLoader.getSignature()
                                + StringDecoder.decode("");
                        // An invalid preferred loader is not reported yet; it is reported only if
                        // another loader is finally returned. Any other invalid pick is reported
                        // at once and the walk goes on.
                        if (hopeMe != null && preferredLoader == hopeMe) {
                            preferredSkipped = true;
                            continue;
                        }
                        ReportUtils.reportWithStatus(preferredLoader.getStatisticsAdBean(), 1);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * True for a non-null loader in state 0 that is not consumed. Examples: state 0 and unconsumed
     * gives true; state 0 and consumed, state 1, or null each give false.
     */
    public boolean isAvailable(AdLoader loader) {
        long funcStart = System.currentTimeMillis();
        boolean res = loader != null && loader.getState() == 0 && !loader.isConsumed();
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * 按集合顺序从 index 起依次为每个加载类设置序号
     */
    public final void setPriorities(NavigableSet<AdCacheEntry> navigableSet, int index) {
        // Assigns consecutive sort indices in the set's current iteration order, starting at
        // index; index is a local copy, so the caller's value is unchanged. Example: starting at 0
        // over three entries gives 0, 1, 2. Entries added later are not renumbered until the next
        // call. A null set is ignored, and every entry must have a non-null loader.
        long funcStart = System.currentTimeMillis();
        if (navigableSet == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (AdCacheEntry adLoaderEntry : navigableSet) {
            adLoaderEntry.loader.setSortIndex(index);
            index ++;
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends one statistics event for adLoader. When its handler has a non-empty cache key, the
     * bean first gets a summary of the loaders under that key, built by describeLoaders. srcType
     * is passed through as given: purgeExpired uses 1 for expired, 2 for disabled and 3 for
     * soon-to-expire entries. A null loader is ignored.
     */
    public final void reportStatistics(AdLoader adLoader, int srcType, int expireMargin) {
        long funcStart = System.currentTimeMillis();

        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958901L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdPositionSnapshot i2Bean = adLoader.getStatisticsAdBean();
        XYAdHandler xyad2Handler = adLoader.getHandler();
        String srcTypeReason = null;
        String queryLabel;

        if (xyad2Handler != null) {
            queryLabel = adLoader.getHandler().getCacheKey();
        } else {
            queryLabel = null;
        }

        if (!TextUtils.isEmpty(queryLabel)) {
            i2Bean.setSummary(describeLoaders(queryLabel));
        }

        // A reason string is set only for type 3: margins 4 and 8 share one reason and margin 2
        // has another. Any other margin or type leaves it null.
        if (srcType == 3) {
            if (expireMargin == 4 || expireMargin == 8) {
                srcTypeReason = StringDecoder.decode("");
            } else if (expireMargin == 2) {
                srcTypeReason = StringDecoder.decode("");
            }
        }

        ReportUtils.reportEventWithExtras(i2Bean, queryLabel, srcType, adLoader.getLabel(), srcTypeReason);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports whether the set under itemId still holds a usable loader after purging. In loose
     * mode (not strict and matchesPosition false), require true accepts any remaining entry, while
     * require false needs an entry with state above 0. Otherwise an entry must match unitId by key
     * or aliasRef by alias, and when require is false it must also fail isAvailable. A null key,
     * an unknown key or an empty set gives false.
     */
    public boolean hasLoaderMatching(String itemId, String unitId, String aliasRef, boolean require,
            boolean strict) {
        long funcStart = System.currentTimeMillis();
        if (itemId == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (loaderMap.containsKey(itemId)) {
            NavigableSet<AdCacheEntry> navigableSet = loaderMap.get(itemId);

            if (navigableSet != null && (!navigableSet.isEmpty())) {
                purgeExpired(navigableSet);
            }

            if (navigableSet != null && (!navigableSet.isEmpty())) {
                boolean positionMatched = matchesPosition(itemId, unitId);

                if (!strict && !positionMatched) {
                    if (require) {
                        long elapsed = System.currentTimeMillis() - funcStart;
                        if (elapsed > 1720183958902L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                    // This branch tests state above 0, while the other branch rejects entries
                    // through isAvailable. So a consumed loader in state 0 counts there but not
                    // here.
                    for (AdCacheEntry entry : navigableSet) {
                        if (entry.loader.getState() > 0) {
                            long elapsed = System.currentTimeMillis() - funcStart;
                            if (elapsed > 1720183958902L) {
                                System.out.println(elapsed + "");
                            }
                            return true;
                        }
                    }
                } else {
                    for (AdCacheEntry entry : navigableSet) {
                        AdLoader adLoader = entry.loader;
                        // Example with require false: a matching loader in state 0 and unconsumed
                        // is skipped, while one in state 2 returns true. A null unitId or aliasRef
                        // never matches, since empty keys are excluded and equals(null) is false.
                        boolean matched = (!TextUtils.isEmpty(adLoader.getKey()) && adLoader.getKey().equals(unitId))
                                || (!TextUtils.isEmpty(adLoader.getAlias()) && adLoader.getAlias().equals(aliasRef));
                        if ((!require && isAvailable(adLoader)) || !matched) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - funcStart;
                        if (elapsed > 1720183958902L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * 最多取出两个可用的广告加载类
     */
    public AdLoader[] selectLoaders(AdLoaders adLoaders) {
        // Fills up to two slots with loaders from the purged set, in order; the array always has
        // length 2 and unfilled slots stay null. Invalid loaders are skipped when isSkipInvalid is
        // set. Afterwards pickBest may swap in a same-price loader that better matches the
        // position. Every returned loader is marked used unless the request is a peek. The key
        // must be non-null, as ConcurrentHashMap rejects null keys.
        long funcStart = System.currentTimeMillis();
        String key = adLoaders.getPositionKey();
        boolean isPeek = adLoaders.isPeek();
        String posId = adLoaders.getPositionName();
        String altId = adLoaders.getAltPositionId();
        AdLoader hopeMe = adLoaders.getPreferred();
        boolean listen = adLoaders.isSkipInvalid();

        AdLoader[] res = new AdLoader[2];

        if (!loaderMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return res;
        }

        NavigableSet<AdCacheEntry> set = loaderMap.get(key);

        AdCacheEntry lastEntry = null;

        int count;

        if (set != null && !set.isEmpty()) {
            purgeExpired(set);

            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - funcStart;
                if (elapsed > 1720183958902L) {
                    System.out.println(elapsed + "");
                }
                return res;
            }

            Iterator<AdCacheEntry> it = set.iterator();
            StringDecoder.decode("");
            int index = 0;
            count = 0;

            // index counts filled slots and grows only when a loader is accepted, so the walk ends
            // after two acceptances or at the end of the set.
            while (it.hasNext() && index < 2) {
                String message = StringDecoder.decode("")
                        + index;

                AdCacheEntry entry = it.next();

                AdLoader loader = entry.loader;

                // 第一个位置只接受与目标广告位匹配的加载类
                if ((adLoaders.isStrict() || matchesPosition(key, posId)) && index == 0) {
                    boolean isStrictResult;

                    if ((TextUtils.isEmpty(loader.getKey()) || !loader.getKey().equals(posId))
                            && (TextUtils.isEmpty(loader.getAlias()) || !loader.getAlias().equals(altId))) {
                        isStrictResult = false;
                    } else {
                        isStrictResult = true;
                    }

                    if (!isStrictResult) {
                        continue;
                    }
                }

                if (listen && AdLoaderSource2Helper.isInvalid(loader)) {
                    String detail = StringDecoder.decode("") + key
                            + StringDecoder.decode("")
                            + loader.getLabel()
                            + StringDecoder.decode("")
                            + loader.getPriority() + StringDecoder.decode("")
                            + loader.getSignature()
                            + StringDecoder.decode("");
                    // As in popLoader, an invalid preferred loader is logged but not reported; any
                    // other invalid loader is reported with status 1.
                    if (hopeMe != null && loader == hopeMe) {
                        StringDecoder.decode("");
                        String preferredLog = StringDecoder.decode("")
                                + loader.getKey()
                                + StringDecoder.decode("")
                                + loader.getLabel()
                                + StringDecoder.decode("");
                    } else {
                        ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 1);
                    }
                } else {
                    if (AppInitializer.isDebugMode()) {
                        if (isPeek) {
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(key)
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getLabel())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getHandler() == null ? ""
                                            : loader.getHandler().getPositionId())
                                    .append(StringDecoder.decode("")).toString();
                        } else {
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(key)
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getLabel())
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getHandler() == null ? ""
                                            : loader.getHandler().getPositionId())
                                    .append(StringDecoder.decode("")).toString();
                        }
                    }

                    if (AppInitializer.isDebugMode()) {
                        String dump = StringDecoder.decode("") + key
                                + StringDecoder.decode("") + set.toString();
                    }

                    loader.getStatisticsAdBean().setMinScale(-1.0);
                    // count mirrors the number of filled slots, and lastEntry holds the last
                    // accepted entry, which pickBest uses as origin below.
                    count = index + 1;
                    res[index] = loader;
                    index = count;
                    lastEntry = entry;
                }
            }
        } else {
            lastEntry = null;
            count = 0;
        }

        // Runs only if something was accepted and the request names a position or an alternative
        // position. Example with two slots both priced 5: if the best pick is neither loader, the
        // result becomes [best, first] and the old second is dropped. If the prices are 5 and 3,
        // the best pick replaces the second. If the best pick is the second and the prices are
        // equal, the two swap. With one slot, the best pick replaces it.
        if (count > 0 && (!TextUtils.isEmpty(posId) || !TextUtils.isEmpty(altId))) {
            AdLoader matchCurPosId = pickBest(adLoaders, lastEntry, set).loader;

            if (count == 2) {
                AdLoader first = res[0];
                AdLoader second = res[1];
                if (matchCurPosId != first && matchCurPosId != second) {
                    if (first.getPrice() == second.getPrice()) {
                        res[0] = matchCurPosId;
                        res[1] = first;
                    } else {
                        res[1] = matchCurPosId;
                    }
                } else if (first.getPrice() == second.getPrice() && second == matchCurPosId) {
                    AdLoader swap = res[0];
                    res[0] = res[1];
                    res[1] = swap;
                }
            } else {
                res[0] = matchCurPosId;
            }
        }

        // Marking happens after the reordering, so the loaders actually returned are the ones
        // marked, including any that pickBest brought in.
        if (!isPeek) {
            for (int i = 0; i < 2; ++i) {
                AdLoader loader = res[i];

                if (loader != null) {
                    loader.markUsed();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * Works like hasAd but takes a unit id, an alias and a strict flag; require is again true only
     * before the config is ready.
     */
    public boolean checkAndReport(String platId, String key, String aliasRef, boolean strict) {
        long funcStart = System.currentTimeMillis();
        boolean res = hasLoaderMatching(platId, key, aliasRef, !isPremium(), strict);
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * Returns false for a null config. A config in a helper bidding group is checked together with
     * each config in its multi-bid list, itself last, under a key built from a decoded prefix and
     * each one's position type. That path returns true at the first hit and does not use platId. A
     * config without a group is checked under platId. Strict matching applies when matchesPosition
     * holds, and on the group path also for any member without a group.
     */
    public boolean checkPosition(String platId, PositionConfigBean positionConfigBean) {
        long funcStart = System.currentTimeMillis();

        if (positionConfigBean == null) {
            long elapsed = System.currentTimeMillis() - funcStart;
            if (elapsed > 1720183958902L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean go = false;

        if (positionConfigBean.hasHelperBiddingGroup()) {
            // A copy, so appending this config leaves the list the bean returned unchanged.
            List<PositionConfigBean> list = new ArrayList<>(positionConfigBean.getMultiBidPositionConfigList());
            list.add(positionConfigBean);
            for (PositionConfigBean other : list) {
                boolean hasGroup = other.hasHelperBiddingGroup();
                String key = StringDecoder.decode("")
                        + other.getAdPositionType();

                boolean split = !hasGroup || matchesPosition(key, other.getAdPosId());
                // go stays false until a hit, so the |= can only turn it true, and the return
                // follows at once.
                go |= checkAndReport(key, other.getAdPosId(), other.getVAdPosId(), split);

                if (go) {
                    long elapsed = System.currentTimeMillis() - funcStart;
                    if (elapsed > 1720183958902L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        } else {
            boolean split = matchesPosition(platId, positionConfigBean.getAdPosId());
            go = checkAndReport(platId, positionConfigBean.getAdPosId(), positionConfigBean.getVAdPosId(), split);
        }
        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958902L) {
            System.out.println(elapsed + "");
        }
        return go;
    }

    /**
     * Looks for a replacement for origin under keys derived from its handler: the position type
     * and the group position type, each after a decoded prefix, and the position id. Among those
     * keys' non-empty sets it takes the head entry with the highest score, and the first one found
     * wins ties. It returns origin instead if origin scores higher, and null when no such set
     * exists. Example: origin scores 5 and the heads score 3 and 7, so the 7 wins; if the heads
     * score only 3, origin comes back.
     */
    public final AdCacheEntry findBestAlternative(AdCacheEntry origin) {
        long funcStart = System.currentTimeMillis();
        XYAdHandler handler = origin.loader.getHandler();
        // With no handler, every candidate key is the empty literal, so only a map entry under an
        // empty key could match.
        String posAlias = "";
        String posId = handler != null
                ? StringDecoder.decode("") + origin.loader.getHandler().getPositionType() : "";
        String kindPosId = origin.loader.getHandler() != null
                ? StringDecoder.decode("") + origin.loader.getHandler().getGroupPositionType() : "";
        if (origin.loader.getHandler() != null) {
            posAlias = origin.loader.getHandler().getPositionId();
        }
        AdCacheEntry matchCurPosId = null;

        try {
            for (String key : loaderMap.keySet()) {
                if (!(key.equals(posId) || key.equals(kindPosId) || key.equals(posAlias))) {
                    continue;
                }
                NavigableSet<AdCacheEntry> navigableSet = loaderMap.get(key);
                if (navigableSet == null || navigableSet.size() == 0) continue;
                if (matchCurPosId == null) {
                    matchCurPosId = navigableSet.first();
                } else {
                    if (matchCurPosId.loader.getScore() < navigableSet.first().loader.getScore()) {
                        matchCurPosId = navigableSet.first();
                    }
                }
            }
        } catch (NoSuchElementException neEx) {
            // 集合在检查后被并发清空时 first() 会抛出此异常
        }
        if (matchCurPosId != null) {
            if (matchCurPosId.loader.getScore() < origin.loader.getScore()) {
                matchCurPosId = origin;
            }
        }

        long elapsed = System.currentTimeMillis() - funcStart;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }
        return matchCurPosId;
    }
}
