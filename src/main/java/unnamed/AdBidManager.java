/*
 * Filters and picks cached ad loaders for each position, passing most calls through to superclass
 * methods. filterBids drops bidding loaders whose ecpm reaches the configured bid price, records
 * them on the stopwatch, and stores both the kept and the removed sets. selectBestLoader and
 * selectBestLoaders take a position's own result and, when its config has a helper bidding group,
 * compare it with the best result from the helper positions, keeping the higher ecpm. Each public
 * method except the constructors times its own body with System.currentTimeMillis and prints the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * 竞价管理器
 */
public final class AdBidManager extends AdCacheManager2 implements AdLoaderSource2 {

    /**
     * Passes the text to the superclass constructor, then sets the inherited paused flag from
     * isLog.
     */
    public AdBidManager(String log, boolean isLog) {
        super(log);
        this.paused = isLog;
    }

    public AdBidManager() {
        // The superclass no-argument constructor runs first, so the inherited tag already exists
        // when the StringDecoder result is appended to it.
        tag = tag + StringDecoder.decode("");
    }

    /**
     * Removes from the position's set each bidding loader whose ecpm is at least the current bid
     * price, then stores the kept and removed sets through storeLoaders. The set that loaderSource
     * returns is changed in place. Example: with a price of 5.0, a bidding loader at 6.0 is
     * recorded and removed, while a bidding loader at 4.0 and a non-bidding one at 9.0 stay.
     */
    @Override
    public void filterBids(String positionKey, AdLoaderSource2 loaderSource) {
        long start = System.currentTimeMillis();

        Set<AdCacheEntry> bids = loaderSource.getLoaders(positionKey);

        // A null or empty set ends the method without calling storeLoaders.
        if (bids == null || bids.isEmpty()) {
            String s = StringDecoder.decode("") + positionKey + StringDecoder.decode("");
        } else {
            // Matches are gathered here first so that bids is not changed while it is being
            // iterated, which a fail-fast set such as HashSet would reject with
            // ConcurrentModificationException.
            Set<AdCacheEntry> remove = new HashSet<>();
            // When sharing is off or no bid price is set, nothing is removed, but storeLoaders
            // still runs with the full set and an empty removal set.
            if (!AdConfigManager2.isShareEnabled()) {
                StringDecoder.decode("");
            } else {
                Double curPrice = AdConfigManager2.getBidPrice();
                if (curPrice == null ) {
                    StringDecoder.decode("");
                } else {
                    String priceInfo = StringDecoder.decode("") + curPrice;
                    for (AdCacheEntry adLoaderEntry : bids) {
                        AdLoader adLoader = adLoaderEntry.loader;
                        int pid = adLoader.getLoaderId();
                        // The comparison is inclusive, so a loader bidding exactly at the price is
                        // removed too. Non-bidding loaders are never removed, whatever their ecpm.
                        if (adLoader.isBidding() && adLoader.getEcpm() >= curPrice) {
                            String s = adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("") + curPrice;
                            // 保存仲裁信息
                            getStopwatch().addLoader3(String.valueOf(pid), adLoaderEntry.loader);
                            // 命中加入到移除名单中
                            remove.add(adLoaderEntry);
                        } else {
                            if (!adLoader.isBidding()) {
                                String s = StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("");
                            }
                        }
                    }

                    if (!remove.isEmpty()) {
                        // If removeAll reports that the set did not change, each entry is removed
                        // one at a time as a second attempt.
                        if (!bids.removeAll(remove)) {
                            for (AdCacheEntry adLoaderEntry : remove) {
                                bids.remove(adLoaderEntry);
                            }
                        }
                    }

                    String sizeInfo = StringDecoder.decode("") + bids.size() + StringDecoder.decode("");
                }
            }
            // 保存
            storeLoaders(positionKey, bids, remove);
        }
        long end = System.currentTimeMillis();
        long output = end - start;
        // Elapsed time is printed only when it is above this fixed threshold. The same timing
        // pattern wraps each public method below.
        if (output > 1720183958899L) {
            System.out.println(output + "");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllBidSets() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<AdCacheEntry>> output = getAllLoaders();
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

    @Override
    public boolean hasPosition(String positionId) {
        long start = System.currentTimeMillis();
        boolean output = hasAd(positionId);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

    @Override
    public void addLoader2(String positionId, AdLoader loader) {
        long start = System.currentTimeMillis();
        addLoader(positionId, loader);
        long end = System.currentTimeMillis();
        long output = end - start;
        if (output > 1720183958899L) {
            System.out.println(output + "");
        }
    }

    @Override
    public void putLoader(String positionId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Calls addLoader2 rather than addLoader, so the add is timed by both methods.
        addLoader2(positionId, loader);
        long end = System.currentTimeMillis();
        long output = end - start;
        if (output > 1720183958899L) {
            System.out.println(output + "");
        }
    }

    @Override
    public AdLoader createLoader(String positionId, @Nullable AdLoader loader, boolean isRetry, boolean override) {
        long start = System.currentTimeMillis();
        // Builds a paused request that carries the optional current loader and the retry and
        // override flags, and returns whatever popLoader gives for it. Callers check the result
        // for null.
        AdLoader output = popLoader(AdLoaders.AdLoaderBuilder.builder(positionId)
                .setPaused(true)
                .setLoader(loader)
                .setRetry(isRetry)
                .setOverride(override)
                .build());
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

    @Override
    public void updateLoader(String positionId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Only passes the loader to removeLoader for this position. Nothing is added back here.
        removeLoader(positionId, loader);
        long end = System.currentTimeMillis();
        long output = end - start;
        if (output > 1720183958899L) {
            System.out.println(output + "");
        }
    }

    @Override
    public AdLoader getLoaderByKey(String s, String loaderKey, int maxAge) {
        long start = System.currentTimeMillis();
        // Passes the position s, the key and maxAge to findLoader unchanged.
        AdLoader output = findLoader(s, loaderKey, maxAge);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

    /**
     * Takes this position's loader, then, if a helper bidding group exists, the highest-ecpm
     * loader among the helper positions. The helper is returned only if the own result is null or
     * has a strictly lower ecpm. Example: with an own ecpm of 3 and helpers at 2 and 4, the helper
     * at 4 is returned. With own 4 and a helper at 4, the own loader stays. Returns null when no
     * position gives a loader.
     */
    @Override
    public AdLoader selectBestLoader(PositionConfigBean positionConfigBean, @Nullable AdLoader loader, boolean isRetry, boolean override) {
        long start = System.currentTimeMillis();
        // 本广告位的当前检测结果
        AdLoader selected = createLoader(XYAdHandler.getPositionKey(positionConfigBean), loader, isRetry, override);
        if (selected != null) {
            String s = StringDecoder.decode("")
                    + positionConfigBean.getAdPosId()
                    + StringDecoder.decode("")
                    + selected.getSourceName()
                    + StringDecoder.decode("")
                    + selected.getEcpm();
        } else {
            String s = StringDecoder.decode("")
                    + positionConfigBean.getAdPosId()
                    + StringDecoder.decode("");
        }
        if (positionConfigBean.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader helper = null;
            List<PositionConfigBean> beans = positionConfigBean.getMultiBidPositionConfigList();
            // Each helper position goes through createLoader, including those whose result is
            // later discarded.
            for (PositionConfigBean bean : beans) {
                AdLoader helperAdLoader = createLoader(XYAdHandler.getPositionKey(bean), loader, isRetry, override);
                if (helperAdLoader == null) {
                    continue;
                }
                // Only a strictly higher ecpm replaces the current best, so among helpers with
                // equal ecpm the first in list order wins.
                if (helper != null) {
                    if (helper.getEcpm() < helperAdLoader.getEcpm()) {
                        helper = helperAdLoader;
                    }
                } else {
                    helper = helperAdLoader;
                }
            }

            // With no helper result, selected stays as createLoader returned it, and may be null.
            if (helper != null) {
                if (selected != null) {
                    if (selected.getEcpm() < helper.getEcpm()) {
                        // 使用协作渠道
                        selected = helper;
                        String s1 = StringDecoder.decode("")
                                + selected.getPositionId()
                                + StringDecoder.decode("")
                                + selected.getSourceName()
                                + StringDecoder.decode("")
                                + selected.getEcpm()
                                + StringDecoder.decode("");
                    } else {
                        // 使用本渠道
                        String s1 = StringDecoder.decode("")
                                + helper.getSourceName()
                                + StringDecoder.decode("")
                                + helper.getEcpm()
                                + StringDecoder.decode("")
                                + helper.getSourceName()
                                + StringDecoder.decode("")
                                + helper.getEcpm()
                                + StringDecoder.decode("");
                    }
                } else {
                    // 本渠道无结果时，直接使用协作渠道的结果
                    selected = helper;
                    String s1 = StringDecoder.decode("")
                            + selected.getPositionId()
                            + StringDecoder.decode("")
                            + selected.getSourceName()
                            + StringDecoder.decode("")
                            + selected.getEcpm()
                            + StringDecoder.decode("");
                }
            } else {
                String s1 = StringDecoder.decode("")
                        + positionConfigBean.getAdPosId()
                        + StringDecoder.decode("");
            }
        }
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return selected;
    }

    /**
     * Works like selectBestLoader but over two result slots from buildLoaders, index 0 and index
     * 1, and merges each with the helper positions on its own. The array returned is the one from
     * buildLoaders, changed in place.
     */
    @Override
    public AdLoader[] selectBestLoaders(PositionConfigBean positionConfigBean, @Nullable AdLoader loader, boolean override) {
        long start = System.currentTimeMillis();
        AdLoader[] output = buildLoaders(XYAdHandler.getPositionKey(positionConfigBean), loader, override);
        // Index 0 is always read, so buildLoaders must return a non-empty array. When a helper
        // group exists, index 1 is read as well, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        if (output[0] != null) {
            String s = StringDecoder.decode("")
                    + positionConfigBean.getAdPosId()
                    + StringDecoder.decode("")
                    + output[0].getSourceName()
                    + StringDecoder.decode("")
                    + output[0].getEcpm();
        } else {
            String s = StringDecoder.decode("")
                    + positionConfigBean.getAdPosId()
                    + StringDecoder.decode("");
        }
        if (positionConfigBean.hasHelperBiddingGroup()) {
            StringDecoder.decode("");
            AdLoader helperCsjLoader = null;
            // Slot 1 starts from the own result rather than null, so helpers must beat it
            // directly. Slot 0 starts at null and is compared with the own result only after the
            // loop.
            AdLoader helperGdtLoader = output[1];
            List<PositionConfigBean> beans = positionConfigBean.getMultiBidPositionConfigList();
            for (PositionConfigBean bean : beans) {
                AdLoader[] helpAdLoaders = buildLoaders(XYAdHandler.getPositionKey(bean), loader, override);
                if (helpAdLoaders[0] != null) {
                    if (helperCsjLoader != null) {
                        if (helperCsjLoader.getEcpm() < helpAdLoaders[0].getEcpm()) {
                            helperCsjLoader = helpAdLoaders[0];
                        }
                    } else {
                        helperCsjLoader = helpAdLoaders[0];
                    }
                }
                // A missing slot-1 helper result skips only the slot-1 comparison, because slot 0
                // was already handled above.
                if (helpAdLoaders[1] == null) {
                    continue;
                }
                if (helperGdtLoader != null) {
                    if (helperGdtLoader.getEcpm() < helpAdLoaders[1].getEcpm()) {
                        helperGdtLoader = helpAdLoaders[1];
                    }
                } else {
                    helperGdtLoader = helpAdLoaders[1];
                }
            }
            // With no slot-0 helper result, output[0] keeps the own result, which may be null.
            if (helperCsjLoader != null) {
                if (output[0] != null) {
                    if (output[0].getEcpm() < helperCsjLoader.getEcpm()) {
                        // 使用协作渠道
                        output[0] = helperCsjLoader;
                        String s1 = StringDecoder.decode("")
                                + output[0].getPositionId()
                                + StringDecoder.decode("")
                                + output[0].getSourceName()
                                + StringDecoder.decode("")
                                + output[0].getEcpm()
                                + StringDecoder.decode("");
                    } else {
                        // 使用本渠道
                        String s1 = StringDecoder.decode("")
                                + helperCsjLoader.getSourceName()
                                + StringDecoder.decode("")
                                + helperCsjLoader.getEcpm()
                                + StringDecoder.decode("")
                                + output[0].getSourceName()
                                + StringDecoder.decode("")
                                + output[0].getEcpm()
                                + StringDecoder.decode("");
                    }
                } else {
                    // 本渠道无结果时，直接使用协作渠道的结果
                    output[0] = helperCsjLoader;
                    String s1 = StringDecoder.decode("")
                            + output[0].getPositionId()
                            + StringDecoder.decode("")
                            + output[0].getSourceName()
                            + StringDecoder.decode("")
                            + output[0].getEcpm()
                            + StringDecoder.decode("");
                }
            } else {
                String s1 = StringDecoder.decode("")
                        + positionConfigBean.getAdPosId()
                        + StringDecoder.decode("");
            }
            // If no helper beat the own slot-1 loader, helperGdtLoader is that same loader, so the
            // strict comparison leaves output[1] as it is.
            if (helperGdtLoader != null && (output[1] == null || output[1].getEcpm() < helperGdtLoader.getEcpm())) {
                output[1] = helperGdtLoader;
            }
        }
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

    /**
     * Asks selectLoaders for the loader array using a paused builder whose ecpm and position id
     * are set to null. The override argument goes into setRetry, while setOverride is always true.
     */
    public final AdLoader[] buildLoaders(String positionId, @Nullable AdLoader activeCopy, boolean override) {
        long start = System.currentTimeMillis();
        AdLoader[] output = selectLoaders(AdLoaders.AdLoaderBuilder.builder(positionId)
                .setPaused(true)
                .setEcpm(null)
                .setPositionId(null)
                .setLoader(activeCopy)
                .setRetry(override)
                .setOverride(true)
                .build());
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

    @Override
    public Set<AdCacheEntry> getBids(String s, boolean resetStatistics) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> output = getLoaders(s, resetStatistics);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String positionId) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> output = listLoaders(positionId);
        long end = System.currentTimeMillis();
        long l = end - start;
        if (l > 1720183958899L) {
            System.out.println(l + "");
        }
        return output;
    }

}
