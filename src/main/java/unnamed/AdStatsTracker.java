/*
 * Keeps per-period and running counts of ad shows, keyed by loader id, by source type and by ad
 * position string, and persists each set through AdConfigCache after every increment. A single
 * shared instance comes from getShared; recordLoad and recordKey increment, while getRequestCount,
 * getLoaderCount and getKeyCount read. Each of the three stats objects is loaded lazily by its
 * getter on first use. Every getter first checks TimeUtils.isWithinPeriod against the object's
 * creationTime, and once the period has lapsed it replaces the period maps with empty ones and
 * restamps creationTime. Callers should go through the getters rather than the public fields,
 * which stay null until loaded and may hold counts from a lapsed period.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts ad shows per loader type, source type and ad position; the counters
 * are reset once their period has passed.
 */
public class AdStatsTracker {

    /**
     * Holder for the per-position show map; null until getKeyCounts loads it, and recordKey saves
     * this whole object rather than just the map.
     */
    public AdConfigCache.PositionShowStats keyCounts = null;
    /**
     * Per-loader-id counts, loaded by getIntStats; its two today maps are replaced each period
     * while totalTypeShowCountMap carries over.
     */
    public AdConfigCache.TypeShowStats intStats;
    /**
     * Per-source-type counts for the current period, loaded by getStringStats.
     */
    public AdConfigCache.DailySourceShowStats stringStats;

    /**
     * Holder class: instance is built when the JVM initialises this nested class, which happens
     * once, on first access, so no explicit locking is needed to create it.
     */
    public static class InstanceHolder {
        public static final AdStatsTracker instance = new AdStatsTracker();

        public static AdStatsTracker getInstance() {
            long start = System.currentTimeMillis();
            AdStatsTracker shared = instance;
            long end = System.currentTimeMillis();
            // The elapsed-time check only decides whether to print; the returned instance is the
            // same either way, as in the matching checks below.
            if (end - start > 1720183958888L) {
                System.out.println((end - start) + "");
            }
            return shared;
        }
    }

    /**
     * Entry point for the shared tracker; delegates to InstanceHolder so the instance is created
     * on the first call.
     */
    public static AdStatsTracker getShared() {
        long start = System.currentTimeMillis();
        AdStatsTracker shared = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        if (end - start > 1720183958888L) {
            System.out.println((end - start) + "");
        }
        return shared;
    }


    /**
     * Counts one show for the loader: bumps its id in the period map, in the period map that skips
     * one excluded source type, and in the all-time total map, and then, if the loader has a
     * source, bumps that source type and an all-sources entry in the daily source map. Example:
     * the first show of id 5 in a period that follows 12 earlier total shows leaves today at 1 and
     * total at 13.
     */
    public void recordLoad(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        int type = adLoader.getLoaderId();
        // Going through getIntStats rather than the field makes sure the stats are loaded and that
        // a lapsed period has been cleared before counting.
        AdConfigCache.TypeShowStats typeShowStats = getIntStats();

        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = typeShowStats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludingSource = typeShowStats.todayTypeShowCountMapExcludeBingomobi;
        // Starts at 1 so a missing or null entry records the first show; otherwise the stored
        // count plus one is written back.
        int todayTypeShowCount = 1;
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(type)) {
            Integer todayTypeShowCountInt = todayTypeShowCountMap.get(type);
            if (todayTypeShowCountInt != null) {
                todayTypeShowCount = todayTypeShowCountInt + 1;
            }
        }
        todayTypeShowCountMap.put(type, todayTypeShowCount);
        String excludedSource = StringDecoder.decode("");

        // A loader without a source is counted here too; only a non-null source whose type equals
        // excludedSource is skipped.
        if (adLoader.getSource() == null || !excludedSource.equals(adLoader.getSource().getSourceType())) {
            int todayShowCountExcludingSource = 1;
            if (!todayTypeShowCountMapExcludingSource.isEmpty() && todayTypeShowCountMapExcludingSource.containsKey(type)) {
                Integer todayShowCountExcludingSourceInt = todayTypeShowCountMapExcludingSource.get(type);
                if (todayShowCountExcludingSourceInt != null) {
                    todayShowCountExcludingSource = todayShowCountExcludingSourceInt + 1;
                }
            }
            todayTypeShowCountMapExcludingSource.put(type, todayShowCountExcludingSource);
        }

        // getIntStats does not replace this map when a new period starts, so this count keeps
        // growing across periods.
        ConcurrentHashMap<Integer, Integer> addShowCountMap = typeShowStats.totalTypeShowCountMap;
        int addShowCount = 1;
        if (!addShowCountMap.isEmpty() && addShowCountMap.containsKey(type)) {
            Integer addShowCountInt = addShowCountMap.get(type);
            if (addShowCountInt != null) {
                addShowCount = addShowCountInt + 1;
            }
        }
        addShowCountMap.put(type, addShowCount);



        StringDecoder.decode("");
        String adJob = StringDecoder.decode("") + type + StringDecoder.decode("") + todayTypeShowCount;
        StringDecoder.decode("");
        String allSum = StringDecoder.decode("") + type + StringDecoder.decode("") + addShowCount;
        // Both period maps and the total map are saved together as one object after all three
        // updates.
        AdConfigCache.saveTypeShowStatsAsync(typeShowStats);
        AdSlot3 slot = adLoader.getSource();
        if (slot != null) {
            String sourceType = slot.getSourceType();
            AdConfigCache.DailySourceShowStats dailySourceShowStats = getStringStats();
            ConcurrentHashMap<String, Integer> current = dailySourceShowStats.todaySourcesShowCountMap;

            int sourceCount = 1;
            // todayShowTotal is stored under a fixed decoded key in the same map as the source
            // types, giving a count over all sources next to each per-source count.
            int todayShowTotal = 1;
            if (!current.isEmpty()) {
                if (current.containsKey(sourceType)) {
                    Integer sourceCountInt = current.get(sourceType);
                    if (sourceCountInt != null) {
                        sourceCount = sourceCountInt + 1;
                    }
                }
                if (current.containsKey(StringDecoder.decode(""))) {
                    Integer adCountInt = current.get(StringDecoder.decode(""));
                    if (adCountInt != null) {
                        todayShowTotal = adCountInt + 1;
                    }
                }
            }
            current.put(StringDecoder.decode(""), todayShowTotal);
            current.put(sourceType, sourceCount);
            StringDecoder.decode("");
            String debugLog1 = StringDecoder.decode("") + todayShowTotal;
            StringDecoder.decode("");
            String debugLog = StringDecoder.decode("") + sourceType + StringDecoder.decode("") + sourceCount;
            // Saved only inside this branch, since the source map changes only when the loader has
            // a source.
            AdConfigCache.saveDailySourceShowStatsAsync(dailySourceShowStats);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1720183958888L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns the current-period count for a loader id from todayTypeShowCountMap, or 0 when the
     * id has no entry or the period has just been reset; the excluded-source map is not read here.
     */
    public int getRequestCount(int type) {
        long start = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getIntStats().todayTypeShowCountMap;
        int value = 0;
        if (!counts.isEmpty() && counts.containsKey(type)) {
            Integer valueInt = counts.get(type);
            if (valueInt != null) {
                value = valueInt;
                long end = System.currentTimeMillis();
                if (end - start > 1720183958888L) {
                    System.out.println((end - start) + "");
                }
                return value;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1720183958888L) {
            System.out.println((end - start) + "");
        }
        return value;
    }

    /**
     * Same lookup as getRequestCount but on totalTypeShowCountMap, so the result counts shows
     * across all periods.
     */
    public int getLoaderCount(int type) {
        long start = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getIntStats().totalTypeShowCountMap;
        int value = 0;
        if (!counts.isEmpty() && counts.containsKey(type)) {
            Integer valueInt = counts.get(type);
            if (valueInt != null) {
                value = valueInt;
                long end = System.currentTimeMillis();
                if (end - start > 1720183958889L) {
                    System.out.println((end - start) + "");
                }
                return value;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1720183958889L) {
            System.out.println((end - start) + "");
        }
        return value;
    }

    /**
     * Returns the current-period count for an ad position key, or 0 when absent; an empty map
     * returns 0 before containsKey is reached.
     */
    public int getKeyCount(String key) {
        long start = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getKeyCounts();
        int value = 0;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer valueInt = counts.get(key);
            if (valueInt != null) {
                value = valueInt;
                long end = System.currentTimeMillis();
                if (end - start > 1720183958889L) {
                    System.out.println((end - start) + "");
                }
                return value;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1720183958889L) {
            System.out.println((end - start) + "");
        }
        return value;
    }

    public void recordKey(String key) {
        long start = System.currentTimeMillis();
        // The null check comes before any map access because ConcurrentHashMap rejects null keys
        // with a NullPointerException.
        if (key == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1720183958889L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        ConcurrentHashMap<String, Integer> counts = getKeyCounts();
        int value = 1;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer valueInt = counts.get(key);
            if (valueInt != null) {
                value = valueInt + 1;
            }
        }
        counts.put(key, value);

        StringDecoder.decode("");
        String positionShow = key + StringDecoder.decode("") + value;
        // keyCounts is non-null here because getKeyCounts above loads it when null.
        AdConfigCache.savePositionShowStats(keyCounts);

        long end = System.currentTimeMillis();
        if (end - start > 1720183958889L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Lazily loads the type stats from AdConfigCache and, when TimeUtils.isWithinPeriod finds
     * creationTime outside the current period, restarts the period with a new creationTime and two
     * empty today maps while keeping the total map. Every reader and writer of type counts in this
     * class calls this first.
     */
    public final AdConfigCache.TypeShowStats getIntStats() {
        long start = System.currentTimeMillis();
        if (intStats == null) {
            intStats = AdConfigCache.loadTypeShowStats();
        }
        long creationTime = intStats.creationTime;
        if (!TimeUtils.isWithinPeriod(System.currentTimeMillis(), creationTime)) {
            intStats.creationTime = System.currentTimeMillis();
            intStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        AdConfigCache.TypeShowStats result = intStats;
        long end = System.currentTimeMillis();
        if (end - start > 1720183958888L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Same lazy load and period reset as getIntStats, for the source map; the map is replaced
     * rather than cleared, so a reference taken before the reset keeps the old counts.
     */
    public final AdConfigCache.DailySourceShowStats getStringStats() {
        long start = System.currentTimeMillis();
        if (stringStats == null) {
            stringStats = AdConfigCache.loadDailySourceShowStats();
        }
        long creationTime = stringStats.creationTime;
        if (!TimeUtils.isWithinPeriod(System.currentTimeMillis(), creationTime)) {
            stringStats.creationTime = System.currentTimeMillis();
            stringStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        AdConfigCache.DailySourceShowStats result = stringStats;
        long end = System.currentTimeMillis();
        if (end - start > 1720183958888L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Same lazy load and period reset, for position counts; unlike the other getters it also
     * replaces a null map from a loaded object, so the result is never null.
     */
    public final @NonNull ConcurrentHashMap<String, Integer> getKeyCounts() {
        long start = System.currentTimeMillis();
        if (keyCounts == null) {
            keyCounts = AdConfigCache.loadPositionShowStats();
        }
        long creationTime = keyCounts.creationTime;
        if (!TimeUtils.isWithinPeriod(System.currentTimeMillis(), creationTime)) {
            keyCounts.creationTime = System.currentTimeMillis();
            keyCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Covers a loaded holder whose map is null while its creationTime is still within the
        // period, which the reset above would leave untouched.
        if (keyCounts.adPositionCurrentShowCountMap == null) {
            keyCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = keyCounts.adPositionCurrentShowCountMap;
        long end = System.currentTimeMillis();
        if (end - start > 1720183958889L) {
            System.out.println((end - start) + "");
        }
        return result;
    }
}
