/*
 * Chooses which cached ad loader, if any, should replace the current one for an ad position,
 * comparing candidates from up to four sources by eCPM. Each source is consulted only when its
 * gate passes: AdPoolManager.isPositionAllowed, AdConfigManager2.isShareEnabled, the position
 * config's isEnableCache, or CacheHolder.checkPosition. selectBestLoader folds the single
 * candidates with pickHigherPriority. selectBestLoaders merges candidate arrays in a TreeSet of
 * AdCacheEntry to find a best and a next loader. Both then weigh the winner against the current
 * loader by eCPM, breaking exact ties with getLoaderPriority. getSortedLoaders gathers every entry
 * from the enabled sources into AdItems sorted by LoaderComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 从缓存中找到和config对应且合适的AdLoader
 *
 */

public class AdLoaderSelector {
    /**
     * @param adLoader     null表示无效广告，不为null表示当前有效广告
     * @param autoReuse    是否用缓存中的广告覆盖当前广告，true 覆盖， false 不覆盖
     */
    public static AdLoader loadAdTimed(String posId,
                                       XYAdHandler handler,
                                       AdLoader adLoader,
                                       boolean autoReuse) {
        // Calls selectBestLoader with fromRotaPlay false, so a loader returned here has had
        // markUsed called on it. Null means the current loader stays, or no source produced a
        // candidate.
        long startTime = System.currentTimeMillis();
        AdLoader selected = selectBestLoader(posId, handler, adLoader, autoReuse, false);
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; the result is
        // returned either way.
        if (elapsed > 1720183958896L) {
            System.out.println(elapsed + "");
        }

        return selected;
    }

    /**
     * Appends one AdItem per entry, wrapping entry.loader, in the set's iteration order. A null or
     * empty set adds nothing, and callers sort the list afterwards.
     */
    public static void collectLoaders(List<AdItem> items, Set<AdCacheEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries != null && entries.size() != 0) {
            for (AdCacheEntry entry : entries) {
                items.add(new AdItem(entry.loader));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

        }
    }

    /**
     * Returns whichever argument is non-null when the other is null, and null when both are.
     * Otherwise the higher eCPM wins. Example: 3.0 against 4.2 returns adLoader2.
     */
    public static AdLoader pickHigherPriority(AdLoader adLoader1, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

            return adLoader1;
        } else if (adLoader1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

            return adLoader2;
        } else if (adLoader1.getEcpm() >= adLoader2.getEcpm()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

            return adLoader1;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

            return adLoader2;
        }
    }

    /**
     * 找到ecpm最高的adLoader
     *
     * @param posId        广告位ID
     * @param handler      广告处理器
     * @param adLoader     当前的AdLoader
     * @param autoReuse    是否用缓存中的广告覆盖当前广告
     * @param fromRotaPlay 是否来自旋转播放
     */
    public static AdLoader selectBestLoader(String posId,
                                            XYAdHandler handler,
                                            AdLoader adLoader,
                                            boolean autoReuse,
                                            boolean fromRotaPlay) {
        // With no current loader, curEcpm is -1.0, so any candidate with eCPM of at least -1.0
        // passes the lower-eCPM check below.
        long startTime = System.currentTimeMillis();
        double curEcpm;
        if (adLoader != null) {
            curEcpm = adLoader.getEcpm();
        } else {
            curEcpm = -1.0;
        }

        // With a cached config, both type keys come from its adPositionType. Without one, they
        // come from the handler, and handler.syncState() runs after they are read.
        PositionConfigBean cachedConfig = AdConfigCache.getPositionConfig(posId);
        String positionType;
        String poolPositionType;
        if (cachedConfig != null) {
            positionType = String.valueOf(cachedConfig.getAdPositionType());
            String positionMessage = StringDecoder.decode("") + posId;
            poolPositionType = positionType;
        } else {
            positionType = handler.getPositionType();
            poolPositionType = handler.getPoolPositionType();
            handler.syncState();
        }

        AdLoader defaultLoader;
        // Position-type source, queried with positionType and the current loader; the trailing
        // true is passed unchanged.
        if (AdPoolManager.getInstance().isPositionAllowed(posId, cachedConfig)) {
            StringDecoder.decode("");
            defaultLoader = AdCacheManager2.getDefaultConfig().createFilteredLoader(positionType, adLoader, autoReuse, true);
            if (defaultLoader != null) {
                String idMessage = StringDecoder.decode("") + defaultLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + defaultLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            defaultLoader = null;
        }

        AdLoader stopwatchLoader;
        // Shared source, gated only on the global flag and queried with cachedConfig, which may be
        // null here.
        if (AdConfigManager2.isShareEnabled()) {
            StringDecoder.decode("");
            stopwatchLoader = AdCacheManager2.getStopwatch().getLoader(cachedConfig, adLoader, autoReuse, true);
            if (stopwatchLoader != null) {
                String idMessage = StringDecoder.decode("") + stopwatchLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + stopwatchLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            stopwatchLoader = null;
        }

        AdLoader cacheStopwatchLoader;
        // Per-position cache, used only when a config exists and enables caching.
        if (cachedConfig != null && cachedConfig.isEnableCache()) {
            StringDecoder.decode("");
            cacheStopwatchLoader = AdCacheManager2.getDebugFlag().selectBestLoader(cachedConfig, adLoader, autoReuse, true);
            if (cacheStopwatchLoader != null) {
                String idMessage = StringDecoder.decode("") + cacheStopwatchLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + cacheStopwatchLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            cacheStopwatchLoader = null;
        }

        AdLoader poolLoader;
        // Pool source, keyed by poolPositionType rather than positionType.
        if (CacheHolder.getInstance().checkPosition(posId, cachedConfig)) {
            StringDecoder.decode("");
            poolLoader = AdCacheManager2.getLogRecorder().obtainLoader(poolPositionType, adLoader, autoReuse, true);
            if (poolLoader != null) {
                String idMessage = StringDecoder.decode("") + poolLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + poolLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            poolLoader = null;
        }


        // The innermost pair is compared first: pool beats stopwatch, then default beats that
        // result, then cacheStopwatch beats the rest, with the first argument winning each tie. So
        // on equal eCPM the preference runs cacheStopwatchLoader, defaultLoader, poolLoader,
        // stopwatchLoader. Example: all four at 2.0 gives cacheStopwatchLoader.
        AdLoader bestLoader = pickHigherPriority(cacheStopwatchLoader,
                pickHigherPriority(defaultLoader, pickHigherPriority(poolLoader, stopwatchLoader)));
        if (bestLoader != null) {
            // This compares identity: when the best candidate is the very loader already in use,
            // there is nothing new to hand out, so the method returns null.
            if (bestLoader == adLoader) {
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958896L) {
                    System.out.println(elapsed + "");
                }

                return null;
            } else {
                double bestEcpm = bestLoader.getEcpm();
                String summary = StringDecoder.decode("") + bestLoader.getSourceType() + StringDecoder.decode("")
                        + bestLoader.getSourceId() + StringDecoder.decode("") + bestEcpm;


                // When autoReuse is set and the current loader is non-null and AdLoadCache.isValid
                // accepts it, the eCPM checks are skipped, and the best cached loader is returned
                // even if it earns less.
                if (!autoReuse || adLoader == null || !AdLoadCache.isValid(adLoader)) {
                    // Example: current 3.5 and best 3.0 returns null, so the caller keeps the
                    // current loader.
                    if (bestEcpm < curEcpm) {
                        String lowerMessage = StringDecoder.decode("") + bestEcpm + StringDecoder.decode("")
                                + curEcpm + StringDecoder.decode("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958896L) {
                            System.out.println(elapsed + "");
                        }

                        return null;
                    }

                    // An exact double equality check. The tie goes to the current loader when its
                    // priority is at least the candidate's. Example: a fresh current loader (10)
                    // against a plain cache hit (9) returns null. A fresh candidate (10) against a
                    // primary-pool current loader (8) is returned.
                    if (bestEcpm == curEcpm) {
                        int bestPriority = getLoaderPriority(bestLoader);
                        int currentPriority = getLoaderPriority(adLoader);
                        if (currentPriority >= bestPriority) {
                            // Reachable only when currentPriority >= bestPriority. A null adLoader
                            // scores -1 while any non-null loader scores 0 or more, so adLoader is
                            // non-null here.
                            String equalMessage = StringDecoder.decode("") + bestEcpm + StringDecoder.decode("")
                                    + bestLoader.getSourceId() + StringDecoder.decode("")
                                    + adLoader.getSourceId() + StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183958896L) {
                                System.out.println(elapsed + "");
                            }

                            return null;
                        }
                    }
                } else {
                    String reuseMessage = StringDecoder.decode("") + bestEcpm;
                }


                // Rotation-play callers receive the loader without markUsed being called on it.
                if (!fromRotaPlay) {
                    bestLoader.markUsed();
                }

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1720183958896L) {
                    System.out.println(endTime + "");
                }

                return bestLoader;
            }
        } else {
            // No gated source produced a candidate.
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1720183958896L) {
                System.out.println(endTime + "");
            }

            return null;
        }
    }

    public static AdLoader[] selectBestLoaders(String posId,
                                               XYAdHandler handler,
                                               AdLoader adLoader,
                                               boolean autoReuse,
                                               boolean fromRotaPlay) {
        // Returns a two-slot array. Slot 0 holds the loader to switch to, or null. Slot 1 holds a
        // runner-up, or the rejected best when it earned less than the current loader.
        long startTime = System.currentTimeMillis();
        double curEcpm;
        if (adLoader != null) {
            curEcpm = adLoader.getEcpm();
        } else {
            curEcpm = -1.0;
        }

        PositionConfigBean cachedConfig = AdConfigCache.getPositionConfig(posId);
        String positionType;
        String poolPositionType;
        if (cachedConfig != null) {
            String adPosId = cachedConfig.getVAdPosId();
            if (TextUtils.isEmpty(adPosId)) {
                adPosId = cachedConfig.getAdPosId();
            }

            String adPositionType = String.valueOf(cachedConfig.getAdPositionType());
            String positionMessage = StringDecoder.decode("") + posId;
            positionType = adPositionType;
            poolPositionType = adPositionType;
        } else {
            // Unlike selectBestLoader, this path calls handler.ensureReady() before reading the
            // type keys from the handler.
            handler.ensureReady();
            positionType = handler.getPositionType();
            poolPositionType = handler.getPoolPositionType();
            handler.syncState();
        }

        AdLoader[] adLoaders;
        if (AdPoolManager.getInstance().isPositionAllowed(posId, cachedConfig)) {
            StringDecoder.decode("");
            // Each source returns an array that may be null; only element 0 feeds the log strings.
            adLoaders = AdCacheManager2.getDefaultConfig().createLoaders(positionType, adLoader, autoReuse);
            if (adLoaders != null && adLoaders[0] != null) {
                AdLoader curLoader = adLoaders[0];
                String idMessage = StringDecoder.decode("") + curLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + curLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            adLoaders = null;
        }

        AdLoader[] stopwatchLoaders;
        if (AdConfigManager2.isShareEnabled()) {
            StringDecoder.decode("");
            stopwatchLoaders = AdCacheManager2.getStopwatch().selectBestLoaders(cachedConfig, adLoader, autoReuse);
            if (stopwatchLoaders != null && stopwatchLoaders[0] != null) {
                AdLoader curLoader = stopwatchLoaders[0];
                String idMessage = StringDecoder.decode("") + curLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + curLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            stopwatchLoaders = null;
        }

        AdLoader[] cacheLoaders;
        if (cachedConfig != null && cachedConfig.isEnableCache()) {
            StringDecoder.decode("");
            cacheLoaders = AdCacheManager2.getDebugFlag().selectBestLoaders(cachedConfig, adLoader, autoReuse);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader curLoader = cacheLoaders[0];
                String idMessage = StringDecoder.decode("") + curLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + curLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            cacheLoaders = null;
        }

        AdLoader[] poolLoaders;
        if (CacheHolder.getInstance().checkPosition(posId, cachedConfig)) {
            StringDecoder.decode("");
            poolLoaders = AdCacheManager2.getLogRecorder().findLoaders(poolPositionType, adLoader, autoReuse);
            if (poolLoaders != null && poolLoaders[0] != null) {
                AdLoader curLoader = poolLoaders[0];
                String idMessage = StringDecoder.decode("") + curLoader.getSourceId();
                String ecpmMessage = StringDecoder.decode("") + curLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            poolLoaders = null;
        }

        // Entries are ordered by AdCacheEntry's own ordering, and first() is taken as the best. A
        // TreeSet keeps only the first-added of entries that compare equal, so adding cacheLoaders
        // first gives them precedence in such ties.
        NavigableSet<AdCacheEntry> nodes = new TreeSet<>();
        addNonNullLoaders(nodes, cacheLoaders);
        addNonNullLoaders(nodes, adLoaders);
        addNonNullLoaders(nodes, poolLoaders);
        addNonNullLoaders(nodes, stopwatchLoaders);
        AdCacheEntry bestNode = null;
        if (!nodes.isEmpty()) {
            bestNode = nodes.first();
        }

        AdLoader bestLoader;
        if (bestNode != null) {
            bestLoader = bestNode.loader;
        } else {
            bestLoader = null;
        }

        // The current loader is added only after bestNode is fixed, so it can never be chosen as
        // best but can still come back as the next entry. Passing a null adLoader becomes a
        // one-element null array, which addNonNullLoaders skips.
        addNonNullLoaders(nodes, adLoader);
        AdCacheEntry nextNode = null;
        if (bestNode != null && !nodes.isEmpty()) {
            // higher() returns the entry strictly after bestNode in the set's order, or null when
            // bestNode is last.
            nextNode = nodes.higher(bestNode);
        }

        AdLoader nextLoader = null;
        if (nextNode != null) {
            nextLoader = nextNode.loader;
        }

        // Slot 1 starts as the next loader; slot 0 is filled only when the best is actually handed
        // out.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = nextLoader;
        if (bestLoader != null) {
            // When the best is the current loader itself, slot 0 stays null and only the next
            // loader is offered.
            if (bestLoader == adLoader) {
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958896L) {
                    System.out.println(elapsed + "");
                }

                return result;
            } else {
                double bestEcpm = bestLoader.getEcpm();
                String summary = StringDecoder.decode("") + bestLoader.getSourceType() + StringDecoder.decode("")
                        + bestLoader.getSourceId() + StringDecoder.decode("") + bestEcpm;
                // Same reuse rule as selectBestLoader: a valid current loader under autoReuse is
                // replaced without any eCPM comparison.
                if (autoReuse && adLoader != null && AdLoadCache.isValid(adLoader)) {
                    String reuseMessage = StringDecoder.decode("") + bestEcpm;
                } else {
                    if (bestEcpm < curEcpm) {
                        String lowerMessage = StringDecoder.decode("") + bestEcpm + StringDecoder.decode("")
                                + curEcpm + StringDecoder.decode("");
                        // The lower-earning best overwrites the runner-up in slot 1, so the caller
                        // still sees it as a fallback while slot 0 stays null.
                        result[1] = bestLoader;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958896L) {
                            System.out.println(elapsed + "");
                        }

                        return result;
                    }

                    // Same tie rule as selectBestLoader; reaching the inner branch implies
                    // adLoader is non-null, because a null loader scores -1.
                    if (bestEcpm == curEcpm) {
                        int bestPriority = getLoaderPriority(bestLoader);
                        int currentPriority = getLoaderPriority(adLoader);
                        if (currentPriority >= bestPriority) {
                            String equalMessage = StringDecoder.decode("") + bestEcpm + StringDecoder.decode("")
                                    + bestLoader.getSourceId() + StringDecoder.decode("")
                                    + adLoader.getSourceId() + StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183958896L) {
                                System.out.println(elapsed + "");
                            }

                            return result;
                        }
                    }
                }

                // As in selectBestLoader, rotation-play callers get the winner without markUsed
                // being called on it.
                if (!fromRotaPlay) {
                    bestLoader.markUsed();
                }

                // Slot 1 still holds the next loader from the merged set, which may be the current
                // loader.
                result[0] = bestLoader;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958896L) {
                    System.out.println(elapsed + "");
                }

                return result;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

            return result;
        }
    }

    public static List<AdItem> getSortedLoaders(@NonNull String posId, int type) {
        // The per-position cache is looked up by the config's vAdPosId, falling back to posId when
        // there is no config or the id is empty. The other three sources are keyed by type as a
        // string.
        long startTime = System.currentTimeMillis();
        PositionConfigBean cachedConfig = AdConfigCache.getPositionConfig(posId);
        String vAdPosId;
        if (cachedConfig != null) {
            vAdPosId = cachedConfig.getVAdPosId();
        } else {
            vAdPosId = null;
        }

        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = posId;
        }

        String defaultType = String.valueOf(type);
        String stopwatchType = String.valueOf(type);

        String logType;
        logType = String.valueOf(type);

        ArrayList<AdItem> items = new ArrayList<>();
        // All four gates are evaluated up front, each with the same rules as in selectBestLoader.
        boolean allowed = AdPoolManager.getInstance().isPositionAllowed(posId, cachedConfig);
        boolean configValid = AdConfigManager2.isShareEnabled();
        boolean enableCache = cachedConfig != null && cachedConfig.isEnableCache();
        boolean poolAllowed = CacheHolder.getInstance().checkPosition(posId, cachedConfig);
        // Items are collected in the order cache, default, pool, stopwatch. Collections.sort is
        // stable, so items the comparator treats as equal keep this source order.
        if (enableCache) {
            collectLoaders(items, AdCacheManager2.getDebugFlag().getBids(vAdPosId, true));
        }

        if (allowed) {
            collectLoaders(items, AdCacheManager2.getDefaultConfig().lookupEntries(defaultType, true));
        }

        if (poolAllowed) {
            collectLoaders(items, AdCacheManager2.getLogRecorder().getEntries(logType, true));
        }

        if (configValid) {
            collectLoaders(items, AdCacheManager2.getStopwatch().getLoaderSet(stopwatchType, true));
        }

        Collections.sort(items, new LoaderComparator());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1720183958896L) {
            System.out.println(endTime + "");
        }

        return items;
    }

    /**
     * ecpm相同时用于比较的优先级，值越大越优先；adLoader为null时返回-1
     */
    public static int getLoaderPriority(@Nullable AdLoader adLoader) {
        // Ranks loaders for exact eCPM ties. A non-cached loader gets 10 whatever its pool flags.
        // A cache hit with no pool flag gets 9. Pool hits get 8, 7 or 6, checked as primary,
        // secondary, then tertiary. Example: a cached loader flagged both primary and tertiary
        // scores 8.
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958896L) {
                System.out.println(elapsed + "");
            }

            return -1;
        } else {
            boolean primaryPool = adLoader.isPrimaryPoolCache();
            boolean secondaryPool = adLoader.isSecondaryPoolCache();
            boolean tertiaryPool = adLoader.isTertiaryPoolCache();
            boolean fromCache = adLoader.isFromCache();
            // plainCache is true only for a cached loader that belongs to none of the three pools.
            boolean plainCache = fromCache && !primaryPool && !secondaryPool && !tertiaryPool;
            int priority;
            if (!adLoader.isFromCache()) {
                priority = 10;
            } else if (plainCache) {
                priority = 9;
            } else if (primaryPool) {
                priority = 8;
            } else if (secondaryPool) {
                priority = 7;
            } else if (tertiaryPool) {
                priority = 6;
            } else {
                priority = 0;
            }

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1720183958896L) {
                System.out.println(endTime + "");
            }

            return priority;
        }
    }

    /**
     * Wraps each non-null loader in a new AdCacheEntry and adds it to the collection. A null array
     * adds nothing. When the collection is a TreeSet, entries comparing equal to ones already
     * present are not added.
     */
    public static void addNonNullLoaders(Collection<AdCacheEntry> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new AdCacheEntry(loader));
                }
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1720183958896L) {
            System.out.println(endTime + "");
        }

    }
}
