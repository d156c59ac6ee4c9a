/*
 * Picks at most one cached ad entry per position type from two pools and hands the result to a
 * callback. refreshCache runs the composite strategy in high-price mode. Each pool strategy walks
 * its sorted entry sets, passes entries through the filter chain built in the constructor, and
 * keeps at most one entry per set. The composite merges both pools' maps by position type,
 * preferring higher eCPM, then drops entries flagged high price before the map reaches
 * AdCallback.onCacheUpdated. Filter thresholds are read from AdConfigCache each time a filter
 * runs, and most methods print their own duration when it passes a fixed limit.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public class AdCacheManager {
    /**
     * May be null; refreshCache then still runs the selection but hands the result to no one.
     */
    public final AdCallback listener;
    public final Strategy strategy;
    /**
     * Head of the filter chain; callers only ever invoke this one, and it pulls in the rest
     * through next.
     */
    public final Filter filter;
    public static final String TAG = StringDecoder.decode("");

    /**
     * Both collaborators are built once here. The composite queries BackupPoolStrategy before
     * PoolFillStrategy, and that order decides which entry survives an eCPM tie in mergeEntry.
     */
    public AdCacheManager(AdCallback dataListener) {
        this.listener = dataListener;

        // 过滤器链
        Filter base = new TimeoutFilter(null);
        base = new PriceFilter(base);
        base = new ValidityFilter(base);
        this.filter = base;

        // 策略组合
        this.strategy = new CompositeStrategy(
                new BackupPoolStrategy(),   // 来自 AdCacheManager2.getDefaultConfig()
                new PoolFillStrategy()      // 来自 AdCacheManager2.getStopwatch()
        );
    }

    /** 过滤器：责任链 */
    public interface Filter {
        /**
         * True means the entry may be selected; implementations treat a false from next as final.
         */
        boolean matches(AdCacheEntry entry);
    }
    public abstract static class BaseFilter implements Filter {
        /**
         * Null marks the end of the chain, which only TimeoutFilter has here.
         */
        public Filter next;
        public BaseFilter(Filter next) { this.next = next; }
        /**
         * Reads the frequency config again on every call instead of holding it, so a filter sees
         * the current config each time; returns null when AdConfigCache has no stats batch.
         */
        public ConfigBean.AdFreqConfig getConfig() {
            long startTime = System.currentTimeMillis();
            ConfigBean.AdFreqConfig resultValue = AdConfigCache.loadStatsBatchSafe() != null
                    ? AdConfigCache.loadStatsBatchSafe().adReqFreqConfig : null;
            long endTime = System.currentTimeMillis();
            // Elapsed milliseconds are printed only when they exceed this constant; the same guard
            // closes every method below.
            if (endTime - startTime > 1720183958841L) {
                System.out.println(endTime - startTime + "");
            }
            return resultValue;
        }
    }
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(Filter next) { super(next); }
        /**
         * Passes only when the rest of the chain passes and the loader reports no ad error;
         * e.loader must be non-null.
         */
        @Override public boolean matches(AdCacheEntry e) {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            if (next != null && !next.matches(e)) {
                result = false;
            } else {
                result = !e.loader.isAdError();
                StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + e.loader.getPositionType() + StringDecoder.decode("")
                        + e.loader.getPositionId() + StringDecoder.decode("")
                        + e.loader.isAdError() + StringDecoder.decode("") + StringDecoder.decode(result ? "" : "");
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958841L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }
    public static final class TimeoutFilter extends BaseFilter {
        public TimeoutFilter(Filter next) { super(next); }
        /**
         * Passes an entry only when it is not expired and has already sat in the cache for at
         * least the configured number of minutes, so young entries fail.
         */
        @Override public boolean matches(AdCacheEntry e) {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            if (next != null && !next.matches(e)) {
                result = false;
            } else {
                result = true;
                // Ten minutes is used when there is no config; otherwise highPriceCacheTime, also
                // read as minutes, replaces it.
                int cacheTimeMinutes = 10;
                if (getConfig() != null) {
                    cacheTimeMinutes = getConfig().highPriceCacheTime;
                }
                long createTime = e.getCreateTime();
                // Age is measured on the elapsedRealtime clock, so getCreateTime must be on that
                // same clock for the age to mean anything.
                long currentTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentTime - createTime;
                int adType = e.loader.getPositionType();
                String adPosition = e.loader.getPositionId();

                // An expired entry fails whatever its age.
                if (e.isExpired()) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("")
                            + adType + StringDecoder.decode("") + adPosition + StringDecoder.decode("")
                            + (elapsedTime / 1000) + StringDecoder.decode("");
                    result = false;
                } else {
                    // With 10 minutes the limit is 600000 ms: an entry 720000 ms old passes, one
                    // 300000 ms old fails. A config of zero makes every non-expired entry with a
                    // non-negative age pass.
                    long cacheTime = 60000L * cacheTimeMinutes;
                    result = elapsedTime >= cacheTime;
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("")
                            + adType + StringDecoder.decode("") + adPosition + StringDecoder.decode("")
                            + (elapsedTime / 1000) + StringDecoder.decode("") + cacheTimeMinutes + StringDecoder.decode("") + StringDecoder.decode(result ? "" : "");
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958842L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(Filter next) { super(next); }
        /**
         * Passes when the loader's eCPM reaches the threshold configured for its position type.
         */
        @Override public boolean matches(AdCacheEntry e) {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            if (next != null && !next.matches(e)) {
                result = false;
            } else {
                AdLoader loader = e.loader;
                final int adType = loader.getPositionType();
                final double price = loader.getEcpm();
                // A null config or a null list leaves matched false below, so the entry fails.
                List<ConfigBean.EcpmPositionItem> mins = getConfig() != null ? getConfig().highPriceRecycleFields : null;

                boolean matched = false;
                if (mins != null) {
                    // Only the first item with a matching positionType counts; later duplicates
                    // for the same type are never looked at.
                    for (ConfigBean.EcpmPositionItem i : mins) {
                        if (adType == i.positionType) {
                            // The bound is inclusive: with a threshold of 50.0, an eCPM of 50.0
                            // passes and 49.9 fails.
                            result = price >= i.ecpm;
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("")
                                    + adType + StringDecoder.decode("") + loader.getPositionId()
                                    + StringDecoder.decode("") + price + StringDecoder.decode("") + i.ecpm + StringDecoder.decode("") + StringDecoder.decode(result ? "" : "");
                            matched = true;
                            break;
                        }
                    }
                }
                // A position type with no configured threshold is always rejected.
                if (!matched) {
                    result = false; // 未配置阈值则淘汰
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + adType + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + price + StringDecoder.decode("");
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958841L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }

    /** 策略：每种缓存自有来源与挑选规则 */
    public interface Strategy {
        /**
         * Returns a map keyed by position type; isHighPrice lets entries flagged high price take
         * over a slot.
         */
        HashMap<Integer, AdCacheEntry> selectAds(Filter filter, final boolean isHighPrice);
    }

    public static final class BackupPoolStrategy implements Strategy {
        @Override
        public HashMap<Integer, AdCacheEntry> selectAds(Filter filter, final boolean isHighPrice) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> cache = AdCacheManager2.getDefaultConfig().getAll();
            if (cache.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            for (SortedSet<AdCacheEntry> cacheSet : cache) {
                // Entries failing the filter are skipped, and the loop stops at the first one that
                // passes, so each set contributes at most one entry, taken in the set's own sort
                // order.
                for (AdCacheEntry entry : cacheSet) {
                    if (!filter.matches(entry)) continue;
                    AdLoader loader = entry.loader;
                    final int adType = loader.getPositionType();
                    AdCacheEntry exists = result.get(adType);
                    // In high-price mode a flagged entry overwrites any pick an earlier set made
                    // for the same type.
                    if (isHighPrice && entry.isHighPrice()) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + loader.getPositionType()
                                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
                        result.put(adType, entry);
                        break;
                    }
                    // Otherwise the first set to supply a type keeps it. Example: sets A and B
                    // both yield type 3; A's pick stays unless B's pick is flagged high price and
                    // isHighPrice is true.
                    if (exists == null) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + loader.getPositionType()
                                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm();
                        result.put(adType, entry);
                    }
                    break; // 每个 slot 取最优/首个有效
                }
            }
            // Only builds a line per chosen entry; the returned map is not changed here.
            if (result.size() > 0) {
                Set<Integer> keys = result.keySet();
                for (Integer key : keys) {
                    AdCacheEntry entry = result.get(key);
                    if (entry != null) {
                        AdLoader loader = entry.loader;
                        if (loader != null) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm();
                        }
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958842L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }

    public static final class PoolFillStrategy implements Strategy {
        @Override
        public HashMap<Integer, AdCacheEntry> selectAds(Filter filter, final boolean isHighPrice) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> ads = AdCacheManager2.getStopwatch().getAllLoaderSets();
            if (ads.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            for (SortedSet<AdCacheEntry> cacheSet : ads) {
                for (AdCacheEntry entry : cacheSet) {
                    if (!filter.matches(entry)) continue;
                    AdLoader loader = entry.loader;
                    final int adType = loader.getPositionType();
                    AdCacheEntry exists = result.get(adType);
                    // Flagged entries replace an earlier pick for the type only in high-price
                    // mode.
                    if (isHighPrice && entry.isHighPrice()) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + loader.getPositionType()
                                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
                        result.put(adType, entry);
                        break;
                    }
                    // First set to supply a type wins among unflagged entries.
                    if (exists == null) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + loader.getPositionType()
                                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm();
                        result.put(adType, entry);
                    }
                    break;
                }
            }
            if (result.size() > 0) {
                Set<Integer> keys = result.keySet();
                for (Integer key : keys) {
                    AdCacheEntry entry = result.get(key);
                    if (entry != null) {
                        AdLoader loader = entry.loader;
                        if (loader != null) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm();
                        }
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958842L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }

    /** 组合策略：合并不同池子的结果 */
    public static final class CompositeStrategy implements Strategy {
        /**
         * Fixed-size list in the order the constructor received the strategies, which is the order
         * they are queried.
         */
        public final List<Strategy> strategies;
        public CompositeStrategy(Strategy... ss) { strategies = Arrays.asList(ss); }
        @Override
        public HashMap<Integer, AdCacheEntry> selectAds(Filter filter, final boolean isHighPrice) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, AdCacheEntry> merged = new HashMap<>();
            for (Strategy s : strategies) {
                HashMap<Integer, AdCacheEntry> out = s.selectAds(filter, isHighPrice);
                // A strategy returning null is skipped, not treated as an error.
                if (out == null) continue;
                for (Map.Entry<Integer, AdCacheEntry> m : out.entrySet()) {
                    mergeEntry(merged, m.getKey(), m.getValue(), isHighPrice);
                }
            }
            // Only high-price mode removes flagged entries, after all pools have been merged so a
            // flag set during merging is also seen.
            if (isHighPrice) evictExpired(merged);
            logCacheEntriesTimed(merged);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958841L) {
                System.out.println(endTime - startTime + "");
            }
            return merged;
        }
        /** 合并策略：同一 slot 取 eCPM 更高；若相等且为高价模式则标记高价，否则取较新的 createTime */
        public final void mergeEntry(HashMap<Integer, AdCacheEntry> merged, Integer key, AdCacheEntry newEntry, final boolean isHighPrice) {
            // A lower eCPM leaves the old entry in place. Example: old 30.0, new 45.0 replaces it;
            // both 30.0 in high-price mode keeps the old entry but flags it if either was flagged,
            // and evictExpired then removes that slot.
            long startTime = System.currentTimeMillis();
            if (!merged.containsKey(key)) {
                merged.put(key, newEntry);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1720183958841L) {
                    System.out.println(endTime - startTime + "");
                }
                return;
            }
            AdCacheEntry oldEntry = merged.get(key);
            // A missing old entry or loader counts as 0.0, so any new entry with positive eCPM
            // replaces it.
            double oldEcpm = (oldEntry != null && oldEntry.loader != null)
                    ? oldEntry.loader.getEcpm() : 0.0;

            // Double.compare orders NaN above every number, so a NaN eCPM replaces a numeric one;
            // newEntry.loader must be non-null.
            int cmp = Double.compare(newEntry.loader.getEcpm(), oldEcpm);
            if (cmp > 0) {
                merged.put(key, newEntry);
            } else if (cmp == 0) {
                if (isHighPrice) {
                    if (oldEntry.isHighPrice() || newEntry.isHighPrice()) {
                        // Sets the flag on the entry object already held in merged; newEntry's own
                        // flag is left as it was.
                        oldEntry.setHighPrice(true);
                    }
                } else {
                    // 相同 eCPM：保留 createTime 较新的
                    if (oldEntry.getCreateTime() < newEntry.getCreateTime()) {
                        merged.put(key, newEntry);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958841L) {
                System.out.println(endTime - startTime + "");
            }
        }

        /**
         * Removes every entry whose isHighPrice() is true, whatever its age; the name does not
         * describe an age check.
         */
        public final void evictExpired(HashMap<Integer, AdCacheEntry> result){
            long startTime = System.currentTimeMillis();
            if(result != null && result.size() > 0){
                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while iterating its entrySet throws ConcurrentModificationException.
                List<Integer> waitEvictAdType = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> entry : result.entrySet()) {
                    AdCacheEntry cacheEntry = entry.getValue();
                    // Values must be non-null here; a null value would throw on this call.
                    if(cacheEntry.isHighPrice()){
                        waitEvictAdType.add(entry.getKey());
                    }
                }
                if(waitEvictAdType.size() > 0){
                    for (Integer key : waitEvictAdType) {
                        AdCacheEntry entry = result.remove(key);
                        if(entry != null){
                            AdLoader loader = entry.loader;
                            // The label depends on isBanner first, then isSmallView; the loader
                            // must be non-null.
                            String adType = StringDecoder.decode(loader.isBanner() ? "" : loader.isSmallView() ? "" : "");
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("") + adType +
                                    StringDecoder.decode("") + key +
                                    StringDecoder.decode("") + loader.getSource() +
                                    StringDecoder.decode("") + loader.getPositionId() +
                                    StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958841L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    /**
     * The map itself must be non-null; null entries and entries without a loader are skipped.
     */
    public static void logCacheEntries(HashMap<Integer, AdCacheEntry> ads) {
        long startTime = System.currentTimeMillis();
        if (ads.size() > 0) {
            Set<Integer> keys = ads.keySet();
            for (Integer key : keys) {
                AdCacheEntry entry = ads.get(key);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    String adType = StringDecoder.decode(loader.isBanner() ? ""
                            : loader.isSmallView() ? "" : "");
                    String message = StringDecoder.decode("") + adType +
                            StringDecoder.decode("") + key +
                            StringDecoder.decode("") + loader.getSource() +
                            StringDecoder.decode("") + loader.getPositionId() +
                            StringDecoder.decode("") + loader.getEcpm();
                }
            }
        } else {
            StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958842L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Raw HashMap, passed on unchecked, so a map with other value types would fail inside
     * logCacheEntries.
     */
    public static void logCacheEntriesTimed(HashMap ads) {
        long startTime = System.currentTimeMillis();
        logCacheEntries(ads);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958842L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @WorkerThread
    public void refreshCache() {
        long startTime = System.currentTimeMillis();
        // Always selects in high-price mode.
        HashMap<Integer, AdCacheEntry> ads = strategy.selectAds(filter, true);
        if (listener != null) {
            // A null result becomes an empty map, so the listener never receives null.
            ads = ads != null ? ads : new HashMap<>();
            listener.onCacheUpdated(ads);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958842L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
