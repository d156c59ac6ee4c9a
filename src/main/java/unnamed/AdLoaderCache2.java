/*
 * Caches ad loaders in sets keyed by position type, and answers presence checks, insertions,
 * removals and selections for ad positions. Most public methods build a key from a decoded prefix
 * plus positionType, then forward to base-class operations (popLoader, addLoader, removeLoader,
 * getLoaders, listLoaders, findLoader) that work on the shared loaderMap. The selection methods
 * ask the instance from AdCacheManager2.getStopwatch() for a loader for the main position and one
 * for each helper bidding position, then keep whichever has the highest eCPM. Presence checks go
 * through the main position and then its multi-bid positions, looking in each type's set for a
 * handler with a matching position id.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderCache2 extends AdCacheManager2 implements LoaderCacheApi {


    /**
     * Appends a decoded suffix to the inherited tag, so log output from this subclass can be told
     * apart from the base manager's.
     */
    public AdLoaderCache2() {
        tag +=  StringDecoder.decode("");

    }

    /**
     * Reports whether any cached loader serves this position or one of its multi-bid positions. A
     * null bean gives false. For each position the virtual id is preferred and the plain ad
     * position id is used only when the virtual id is empty. For example, vAdPosId "" with adPosId
     * "A" and type 3 becomes the pair ("A", "3").
     */
    @Override
    public boolean containsPosition(PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        if (positionConfigBean == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183958900L) {
                System.out.println(elapsed + "");
            }

            return false;
        }
        // The main position goes in first, so it is checked before any multi-bid position.
        List<Pair<String, String>> positionList = new ArrayList<>();
        String id = !TextUtils.isEmpty(positionConfigBean.getVAdPosId()) ? positionConfigBean.getVAdPosId() : positionConfigBean.getAdPosId();
        String type = String.valueOf(positionConfigBean.getAdPositionType());
        positionList.add(new Pair<>(id, type));
        // getMultiBidPositionConfigList must not return null, because the for-each would throw on
        // it.
        for(PositionConfigBean multiBidding : positionConfigBean.getMultiBidPositionConfigList()) {
            String multiId = !TextUtils.isEmpty(multiBidding.getVAdPosId()) ? multiBidding.getVAdPosId() : multiBidding.getAdPosId();
            String multiType = String.valueOf(multiBidding.getAdPositionType());
            positionList.add(new Pair<>(multiId, multiType));
        }
        boolean hasLoader = false;
        for(Pair<String, String> pair : positionList) {
            String pid = pair.first;
            String typ = pair.second;
            // The OR-assignment together with the break below stops at the first position that has
            // a loader, so later pairs are never queried.
            hasLoader |= hasHandlerLoader(pid, typ);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + pid + StringDecoder.decode("") + StringDecoder.decode(hasLoader ? "" : "") + StringDecoder.decode("");
            if (hasLoader) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return hasLoader;
    }

    /**
     * Pops a cached loader for a bidding request on this type. onlyCache maps to checkOnly and
     * ignoreCache maps to skipLoaded. The removal and fallback behaviour are decided by popLoader
     * in the base class.
     */
    @Override
    public AdLoader buildLoader(String adPositionType, @Nullable String adPosId, @Nullable String vAdPosId, @Nullable AdLoader anyLoader, boolean onlyCache, boolean ignoreCache, boolean allowFallback) {
        long start = System.currentTimeMillis();
        AdLoader loader = popLoader(AdLoaders.AdLoaderBuilder.of(StringDecoder.decode("") + adPositionType)
                .setBidding(true)
                .setAdPosId(adPosId)
                .setVAdPosId(vAdPosId)
                .setLoader(anyLoader)
                .setSkipLoaded(ignoreCache)
                .setCheckOnly(onlyCache)
                .setAllowFallback(allowFallback).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return loader;
    }

    /**
     * Checks whether the set for positionType holds a loader whose handler reports posId as its
     * position id. A null type gives false before any key is built.
     */
    @Override
    public boolean hasHandlerLoader(String posId, String positionType) {
        long start = System.currentTimeMillis();
        if (positionType == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183958900L) {
                System.out.println(elapsed + "");
            }

            return false;
        }
        String printstr = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionType + StringDecoder.decode("");
        // The key is built with the same decoded prefix that storeLoader uses, so lookups find the
        // entries it wrote.
        String key = StringDecoder.decode("") + positionType;
        if (loaderMap.containsKey(key)) {
            NavigableSet<AdCacheEntry> loaderCacheSet = loaderMap.get(key);
            Set<AdCacheEntry> useSet = loaderCacheSet;
            if (useSet != null && !useSet.isEmpty()) {
                // Stale entries are purged from the live set before it is scanned. An empty set
                // skips the purge.
                purgeExpired(loaderCacheSet);
            }
            if (AppInitializer.isDebugMode()) {
                String debugMessage = StringDecoder.decode("") + key + StringDecoder.decode("") + useSet.toString();
            }
            // Once config is ready, the scan runs over a new HashSet copy that leaves out every
            // entry whose loader makes isAvailable return true. Before that, the whole purged set
            // is scanned.
            if (AdConfigManager2.getInstance().isReady()) {
                useSet = new HashSet<>();
                for(AdCacheEntry entry : loaderCacheSet) {
                    if (isAvailable(entry.loader)) {
                        continue;
                    }
                    useSet.add(entry);
                }
            }
            for(AdCacheEntry entry1 : useSet) {
                AdLoader entryLoader = entry1.loader;
                XYAdHandler xhandler = entryLoader.getAdHandler();
                // Loaders without a handler are skipped. The comparison calls equals on the
                // handler's id, so a null posId matches nothing, while a null handler id would
                // throw.
                if (xhandler != null && xhandler.getAdPositionId().equals(posId)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1720183958900L) {
                        System.out.println(elapsed + "");
                    }

                    return true;
                }
            }
        } else {
            if (AppInitializer.isDebugMode()) {
                String debugMessage = StringDecoder.decode("") + key + StringDecoder.decode("");
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return false;
    }

    /**
     * Delegates to checkPosition, with the key built from the decoded prefix plus the ad position
     * id rather than the type.
     */
    @Override
    public boolean hasLoader(String adPosId, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        boolean has = checkPosition(StringDecoder.decode("") + adPosId, positionConfigBean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return has;
    }

    /**
     * Returns the base class's collection of all per-type sets unchanged.
     */
    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<AdCacheEntry>> allSets = getAllLoaders();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }

        return allSets;
    }

    /**
     * Same as selectLoader with ignoreCache fixed to false, so the main position may reuse loaders
     * that have already loaded.
     */
    @Override
    public AdLoader getLoader(PositionConfigBean positionConfigBean, @Nullable AdLoader anyLoader, boolean onlyCache, boolean allowFallback) {
        long start = System.currentTimeMillis();
        AdLoader loader = selectLoader(positionConfigBean, anyLoader, false, onlyCache, allowFallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return loader;
    }

    /**
     * Builds a readable dump of one type's set. When the type has no set, only the initial decoded
     * header is returned. Otherwise the key is appended, then each loader's source id followed by
     * a separator, in the set's sort order.
     */
    @Override
    public String describeLoaders(String positionType) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        String key = StringDecoder.decode("") + positionType;
        NavigableSet<AdCacheEntry> loaderCacheSet = loaderMap.get(key);
        if (loaderCacheSet != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(key);
            sb.append(StringDecoder.decode(""));
            for(AdCacheEntry entry : loaderCacheSet) {
                AdLoader loader = entry.loader;
                sb.append(loader.getSourceId());
                sb.append(StringDecoder.decode(""));
            }
        }
        String describePos = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958901L) {
            System.out.println(elapsed + "");
        }

        return describePos;
    }

    /**
     * Forwards to storeLoader, which marks the loader cached before it is inserted.
     */
    @Override
    public void addLoader3(String positionType, AdLoader adloader) {
        long start = System.currentTimeMillis();
        storeLoader(positionType, adloader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Forwards to removeLoader with the prefixed key, so the loader is taken out of that type's
     * set rather than added to it.
     */
    @Override
    public void registerLoader(String positionType, AdLoader adloader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decode("") + positionType, adloader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Picks the loader for a position by eCPM. The main position is asked first, then, if a helper
     * bidding group exists, each multi-bid position is asked, and the highest eCPM wins. Returns
     * null when no query yields a loader.
     */
    @Override
    public AdLoader selectLoader(PositionConfigBean positionConfigBean, @Nullable AdLoader anyLoader, boolean ignoreCache, boolean onlyCache, boolean allowFallback) {
        long start = System.currentTimeMillis();
        String positionType = String.valueOf(positionConfigBean.getAdPositionType());
        // The primary request respects the caller's ignoreCache and uses the plain adPosId and
        // vAdPosId from the bean.
        AdLoader selected = AdCacheManager2.getStopwatch().buildLoader(positionType, positionConfigBean.getAdPosId(), positionConfigBean.getVAdPosId(), anyLoader, onlyCache, ignoreCache, allowFallback);
        if (selected != null) {
            String message = StringDecoder.decode("") + positionConfigBean.getAdPosId() + StringDecoder.decode("") + selected.getSourceId() + StringDecoder.decode("") + selected.getEcpm();
        } else {
            String message = StringDecoder.decode("") + positionConfigBean.getAdPosId() + StringDecoder.decode("");
        }
        if (positionConfigBean.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader bestbid = null;
            for(PositionConfigBean biddinginfo : positionConfigBean.getMultiBidPositionConfigList()) {
                // Helper positions always pass ignoreCache as true, whatever the caller asked for
                // the main position.
                AdLoader candidate = AdCacheManager2.getStopwatch().buildLoader(String.valueOf(biddinginfo.getAdPositionType()), biddinginfo.getAdPosId(), biddinginfo.getVAdPosId(), anyLoader, onlyCache, true, allowFallback);
                if (candidate != null) {
                    if (bestbid == null) {
                        bestbid = candidate;
                    } else if (bestbid.getEcpm() < candidate.getEcpm()) {
                        bestbid = candidate;
                    }
                }
            }
            if (bestbid != null) {
                // On a tie the main loader wins. A main eCPM of 5 against a helper's 5 keeps the
                // main one, and against a helper's 7 it switches to the helper. If the main result
                // is null, any helper loader is used.
                if (selected != null && !(selected.getEcpm() < bestbid.getEcpm())) {
                    String message = StringDecoder.decode("") + bestbid.getSourceId() + StringDecoder.decode("") + bestbid.getEcpm() + StringDecoder.decode("") + selected.getSourceId() + StringDecoder.decode("") + selected.getEcpm() + StringDecoder.decode("");
                } else {
                    String message = StringDecoder.decode("") + bestbid.getLoaderName() + StringDecoder.decode("") + bestbid.getSourceId() + StringDecoder.decode("") + bestbid.getEcpm() + StringDecoder.decode("");
                    selected = bestbid;
                }
            } else {
                String message = StringDecoder.decode("") + positionConfigBean.getAdPosId() + StringDecoder.decode("");
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return selected;
    }

    /**
     * Same request as buildLoader, except that allowFallback is always true and the result is an
     * array from the base selectLoaders. selectBestLoaders reads slot 0 as the main pick and slot
     * 1 as the assist pick.
     */
    @Override
    public AdLoader[] selectLoaders(String positionType, @Nullable String adPosId, @Nullable String vAdPosId, @Nullable AdLoader anyLoader, boolean ignoreCache, boolean onlyCache) {
        long start = System.currentTimeMillis();
        AdLoaders.AdLoaderBuilder builder = AdLoaders.AdLoaderBuilder.of(StringDecoder.decode("") + positionType)
                .setBidding(true)
                .setAdPosId(adPosId)
                .setVAdPosId(vAdPosId)
                .setLoader(anyLoader)
                .setSkipLoaded(ignoreCache)
                .setCheckOnly(onlyCache)
                .setAllowFallback(true);
        AdLoader[] loaders = selectLoaders(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return loaders;
    }

    /**
     * Forwards to findLoader with the prefixed type, the position code and the bid type id.
     */
    @Override
    public AdLoader getOrCreateLoader(String positionType, String positionCode, int bidTypeId) {
        long start = System.currentTimeMillis();
        AdLoader loader = findLoader(StringDecoder.decode("") + positionType, positionCode, bidTypeId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return loader;
    }

    /**
     * Pops a loader without passing an existing loader or the skipLoaded and checkOnly flags, so
     * those stay at the builder's defaults.
     */
    @Override
    public AdLoader createSingleLoader(String positionType, @Nullable String adPosId, @Nullable String vAdPosId, boolean allowFallback) {
        long start = System.currentTimeMillis();
        AdLoaders.AdLoaderBuilder builder = AdLoaders.AdLoaderBuilder.of(StringDecoder.decode("") + positionType)
                .setBidding(true)
                .setAdPosId(adPosId)
                .setVAdPosId(vAdPosId)
                .setAllowFallback(allowFallback);
        AdLoader loader = popLoader(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return loader;
    }

    /**
     * Inserts a loader into its type's set under the prefixed key.
     */
    public void storeLoader(String positionType, AdLoader adloader) {
        long start = System.currentTimeMillis();
        // The loader is flagged as cached before insertion, so it already carries that state when
        // it becomes visible in the set.
        adloader.markCached();
        addLoader(StringDecoder.decode("") + positionType, adloader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns the set for a type. createIfNeeded is passed through to decide whether a missing set
     * is made.
     */
    @Override
    public Set<AdCacheEntry> getLoaderSet(String positionType, boolean createIfNeeded) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> entries = getLoaders(StringDecoder.decode("") + positionType, createIfNeeded);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return entries;
    }

    /**
     * Forwards to listLoaders with the prefixed type.
     */
    @Override
    public Set<AdCacheEntry> getLoaders(String positionType) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> entries = listLoaders(StringDecoder.decode("") + positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return entries;
    }

    /**
     * Two-slot version of selectLoader. Slot 0 (main) and slot 1 (assist) are each replaced by the
     * best helper candidate that has a strictly higher eCPM. The array from selectLoaders must
     * have at least two slots, and it is changed in place and returned.
     */
    @Override
    public AdLoader[] selectBestLoaders(PositionConfigBean positionConfigBean, @Nullable AdLoader anyLoader, boolean onlyCache) {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = AdCacheManager2.getStopwatch().selectLoaders(String.valueOf(positionConfigBean.getAdPositionType()), positionConfigBean.getAdPosId(), positionConfigBean.getVAdPosId(), anyLoader, false, onlyCache);
        // The primary query passes ignoreCache as false, while the helper queries below pass true.
        if (loaders[0] != null) {
            String message = StringDecoder.decode("") + positionConfigBean.getAdPosId() + StringDecoder.decode("") + loaders[0].getSourceId() + StringDecoder.decode("") + loaders[0].getEcpm();
        } else {
            String message = StringDecoder.decode("") + positionConfigBean.getAdPosId() + StringDecoder.decode("");
        }
        if (positionConfigBean.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader bestbid = null;
            // The assist search starts from the primary's slot 1, so helpers compete with it
            // directly. A helper needs a strictly higher eCPM to displace it, which is also how
            // helpers compete with each other.
            AdLoader bestAssist = loaders[1];
            for(PositionConfigBean biddinginfo : positionConfigBean.getMultiBidPositionConfigList()) {
                AdLoader[] candidates = AdCacheManager2.getStopwatch().selectLoaders(String.valueOf(biddinginfo.getAdPositionType()), biddinginfo.getAdPosId(), biddinginfo.getVAdPosId(), anyLoader, true, onlyCache);
                if (candidates[0] != null) {
                    if (bestbid == null) {
                        bestbid = candidates[0];
                    } else if (bestbid.getEcpm() < candidates[0].getEcpm()) {
                        bestbid = candidates[0];
                    }
                }
                if (candidates[1] != null) {
                    if (bestAssist == null) {
                        bestAssist = candidates[1];
                    } else if (bestAssist.getEcpm() < candidates[1].getEcpm()) {
                        bestAssist = candidates[1];
                    }
                }
            }
            if (bestbid != null) {
                // The main slot is kept on a tie or when it is higher. For example, a main at 3
                // and bestbid at 3 stays, but bestbid at 4 replaces it.
                if (loaders[0] != null && !(loaders[0].getEcpm() < bestbid.getEcpm())) {
                    String message = StringDecoder.decode("") + bestbid.getSourceId() + StringDecoder.decode("") + bestbid.getEcpm() + StringDecoder.decode("") + loaders[0].getSourceId() + StringDecoder.decode("") + loaders[0].getEcpm() + StringDecoder.decode("");
                } else {
                    loaders[0] = bestbid;
                    String message = StringDecoder.decode("") + bestbid.getLoaderName() + StringDecoder.decode("") + bestbid.getSourceId() + StringDecoder.decode("") + bestbid.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String message = StringDecoder.decode("") + positionConfigBean.getAdPosId() + StringDecoder.decode("");
            }
            if (bestAssist != null) {
                // An empty assist slot takes any helper assist. Otherwise a main assist at 2 is
                // replaced only by a helper assist above 2.
                if (loaders[1] == null || loaders[1].getEcpm() < bestAssist.getEcpm()) {
                    loaders[1] = bestAssist;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958900L) {
            System.out.println(elapsed + "");
        }

        return loaders;
    }
}
