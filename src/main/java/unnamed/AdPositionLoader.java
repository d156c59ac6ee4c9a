/*
 * Turns the items of a position config into ad load states and orders them by eCPM price, highest
 * first. Items with equal prices share a rank, and a loader factory is asked for a loader for each
 * item; only the items that get one are kept. loadAds runs this pipeline on TaskExecutor.execute,
 * then hands the unmodifiable result list to the callback through TaskExecutor.submit.
 * positionConfig and loaderContext feed every step, and logTag, set by setSceneInfo, prefixes the
 * log strings. Each method times itself and prints the elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AdLoaderFactory.LoadParams;
import unnamed.AdLoaderFactory.LoadResult;
import unnamed.AdTypeConfig.PositionAdType;

public class AdPositionLoader implements AdListLoader {

    /**
     * Source of the candidate items read by buildCandidates; setPositionConfig replaces it, so a
     * later load uses the new config.
     */
    public PositionConfigBean positionConfig;
    /**
     * Supplies slot id, context, handler, request and timeout to buildLoadContext, and collects
     * every successful loader through appendLoader.
     */
    public AbstractAdChain loaderContext;
    public AdSlot2 reporter;
    public String sceneName;
    /**
     * Copied into LoadParams.bidMode for every item.
     */
    public boolean autoRefresh;
    public String logTag;

    /**
     * logTag and sceneName stay null until setSceneInfo is called, so log strings built earlier
     * start with "null".
     */
    public AdPositionLoader(AbstractAdChain loaderContext, PositionConfigBean positionConfig, AdSlot2 reporter, boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        this.positionConfig = positionConfig;
        this.loaderContext = loaderContext;
        this.reporter = reporter;
    }

    private void notifyResult(AdLoadCallback2<List<AdLoadState>> callback) {
        long start = System.currentTimeMillis();
        String startLog = logTag + StringDecoder.decode("");
        // The order matters: ranks are assigned by comparing each price with the previous one, so
        // ranking only groups equal prices once the list is sorted.
        List<AdLoadState> ranked = assignRanks(sortCandidates(buildCandidates(), new EcpmComparator()));
        String countLog = logTag
                + StringDecoder.decode("")
                + ranked.size();
        List<AdLoadState> results = loadAll(ranked);
        // The callback runs as a separate submitted task, and its own duration is timed apart from
        // the loading work.
        TaskExecutor.submit(() -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResult(results);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1720183958895L) {
                System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Copies the rank from the state onto the loader so both report the same sourceIndex, which
     * means it must run after assignRanks.
     */
    public void bindLoader(AdLoadState state, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.sourceIndex = state.sourceIndex;
        state.loader = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Built once per loadAll call, so every item is resolved with the same request, timeout,
     * handler and config.
     */
    public LoadParams buildLoadContext() {
        long start = System.currentTimeMillis();
        LoadParams params = new LoadParams();
        params.bidMode = autoRefresh;
        params.tag = loaderContext.slotId;
        params.context = loaderContext.context;
        params.config = positionConfig;
        params.handler = loaderContext.handler;
        params.request = loaderContext.source.getRequest();
        params.timeout = loaderContext.source.getTimeout();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
        return params;
    }

    /**
     * A null loader in the result means the item could not be loaded, and the failure message is
     * only used when it is non-empty.
     */
    public LoadResult resolveItem(
            PositionConfigBean.PositionConfigItem item,
            PositionAdType adType,
            LoadParams context,
            @Nullable AdFilter filter) {
        long start = System.currentTimeMillis();
        LoadResult result = AdLoaderFactory.loadItem(context, item, adType, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                String failLog = logTag + result.message;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void setSceneInfo(String sceneName, String sceneKey) {
        long start = System.currentTimeMillis();
        this.logTag = sceneKey;
        this.sceneName = sceneName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A null or empty item list gives an empty candidate list, and the callback is then still
     * called, with an empty result.
     */
    public List<AdLoadState> buildCandidates() {
        long start = System.currentTimeMillis();
        List<AdLoadState> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configItems = positionConfig.getAdConfig();
        if (configItems != null && configItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : configItems) {
                AdLoadState state = new AdLoadState();
                state.positionConfig = item;
                candidates.add(state);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
        return candidates;
    }

    /**
     * Dense ranking over the sorted list; prices 50, 50, 30, 10 give ranks 1, 1, 2, 3, and the
     * -999.0 start makes the first item rank 1 for any other price.
     */
    public List<AdLoadState> assignRanks(List<AdLoadState> candidates) {
        long start = System.currentTimeMillis();
        double lastPrice = -999.0;
        int rank = 0;
        for (AdLoadState state : candidates) {
            double ecpm = state.positionConfig.getEcpmPrice();
            // Exact double equality, so only identical prices share a rank; 30.0 and 30.01 get
            // different ranks.
            if (lastPrice != ecpm) {
                rank++;
            }
            state.sourceIndex = rank;
            if (DebugFlags.isEnabled()) {
                String rankLog = logTag + StringDecoder.decode("")
                        + state.positionConfig.getAdId()
                        + StringDecoder.decode("") + ecpm
                        + StringDecoder.decode("") + rank;
            }
            lastPrice = ecpm;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
        return candidates;
    }

    public List<AdLoadState> loadAll(List<AdLoadState> candidates) {
        long start = System.currentTimeMillis();
        String startLog = logTag + StringDecoder.decode("");
        AdLoadOptions options = null;
        boolean blockedByOption = false;
        List<AdLoadState> count = new ArrayList<>();
        // The ad type is looked up by using the context's maximum loader count as an index, and
        // the same type is used for every item.
        PositionAdType adType = AdConfigManager2.getInstance().getAdByIndex(loaderContext.getMaxLoaders());
        // Options exist only in debug mode; otherwise resolveItem gets a null filter.
        if (AppInitializer.isDebugMode()) {
            options = new AdLoadOptions();
        }
        AdLoadTracker adLoadTracker = new AdLoadTracker(this.loaderContext.getAdType());
        LoadParams context = buildLoadContext();
        for (AdLoadState item1 : candidates) {
            LoadResult result = resolveItem(item1.positionConfig, adType, context, options);
            // ORed over all items, so one blocked item is enough for the single toast after the
            // loop.
            blockedByOption |= result.blocked;
            AdLoader loader = result.loader;
            // Items without a loader are dropped, so the result can be shorter than the input and
            // ranks can skip numbers, e.g. 1, 3.
            if (loader != null) {
                bindLoader(item1, loader);
                count.add(item1);
                // Tracker and loaderContext receive loaders in sorted price order.
                adLoadTracker.record(loader);
                this.loaderContext.appendLoader(loader);
            }
        }
        if (blockedByOption) {
            ToastHelper.show(AppInitializer.getAppContext(), StringDecoder.decode(""));
        }
        if (DebugFlags.isEnabled() && count.size() > 0) {
            for (AdLoadState temp : count) {
                String loadedLog = logTag + StringDecoder.decode("")
                        + temp.positionConfig.getAdId()
                        + StringDecoder.decode("")
                        + temp.loader.getSourceName()
                        + StringDecoder.decode("")
                        + temp.loader.sourceIndex
                        + StringDecoder.decode("");
            }
        }
        // Callers get a read-only view, and additions through it fail.
        List<AdLoadState> result = Collections.unmodifiableList(count);
        logResults(result);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void setPositionConfig(PositionConfigBean placement) {
        long start = System.currentTimeMillis();
        this.positionConfig = placement;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
    }

    public void logResults(List<AdLoadState> results) {
        long start = System.currentTimeMillis();
        String resultLog = logTag + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadAds(@MainThread AdLoadCallback2<List<AdLoadState>> callback) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> notifyResult(callback));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
    }

    public List<AdLoadState> sortCandidates(List<AdLoadState> candidates, Comparator<AdLoadState> comparator) {
        long start = System.currentTimeMillis();
        // Sorts the given list in place and returns that same list, highest price first.
        Collections.sort(candidates, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958895L) {
            System.out.println(elapsed + "");
        }
        return candidates;
    }

    /**
     * Orders states by descending eCPM price of their position config items.
     */
    public final static class EcpmComparator implements Comparator<AdLoadState> {
        @Override
        public int compare(AdLoadState first, AdLoadState second) {
            long start = System.currentTimeMillis();
            int order = compareEcpm(first, second);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183958895L) {
                System.out.println(elapsed + "");
            }
            return order;
        }

        /**
         * With prices 80 and 50 it returns -1, so 80 sorts first; distinct states with equal
         * prices get 1, and only the same object compares as 0.
         */
        public int compareEcpm(AdLoadState first, AdLoadState second) {
            long start = System.currentTimeMillis();
            // Both prices are read before the identity check, so a null positionConfig fails even
            // when first and second are the same state.
            double me = first.positionConfig.getEcpmPrice();
            double another = second.positionConfig.getEcpmPrice();
            if (first == second) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183958895L) {
                    System.out.println(elapsed + "");
                }
                return 0;
            } else {
                int order = me > another ? -1 : 1;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183958895L) {
                    System.out.println(elapsed + "");
                }
                return order;
            }
        }
    }
}
