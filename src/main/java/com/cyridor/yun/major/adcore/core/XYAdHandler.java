/*
 * A request's ad moves through three places. The first is the static CACHE, shared by all
 * handlers, which keeps one loader per position id. The second is this handler's slot offers,
 * filled by chain callbacks. The third is adLoader, the single ad this handler shows. load()
 * either takes from CACHE at once or starts a chain, and take() moves the winner into adLoader,
 * either when a chain reports it has finished or lazily the first time getAdLoader() is asked.
 * Losers, replaced offers and an unshown ad at destroy() are offered back to CACHE, and the pool
 * and preload flags only change where the winner goes.
 */
package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractAdChain;
import unnamed.AdCacheManager2;
import unnamed.AdConfigCache;
import unnamed.AdContainer2;
import unnamed.AdData2;
import unnamed.AdError3;
import unnamed.AdListener;
import unnamed.AdListener3;
import unnamed.AdLoadHelper;
import unnamed.AdLoaderSource2;
import unnamed.AdReportInfo;
import unnamed.AdRequestBuilder2;
import unnamed.AdResponse;
import unnamed.BiddingCallback;
import unnamed.AdTrackingData;
import unnamed.AdWaterfallDispatcher;
import unnamed.LoaderComparator;
import unnamed.LoaderObserver;
import unnamed.PositionConfigManager;
import unnamed.RangeLookup;
import unnamed.AppInitializer;
import unnamed.StringDecoder;

/**
 * One ad request of a screen: it owns the request's loading chain, its listener and container.
 * load() takes a still valid cached ad of the position, else has AdLoadHelper build the chain from
 * the position's config (as PositionConfigManager got or stored it, else asked of it) and starts it: a chain a priority tier, its loaders load at once, its best
 * price wins, a tier with no ad falls to the next, a tier's wait ends after the position's timeout.
 * A position's bidding items load in a dispatcher ahead of the chains (AdWaterfall), whose winner
 * the chain hands over here (notifySourceFinished). Ads loaded but not shown are kept for the
 * position's next request.
 */
public class XYAdHandler {
    /**
     * Five seconds, handed to every chain build as its timeout through loadParams.
     */
    public static final long ROUND_TIMEOUT_MILLIS = 5000L;

    /**
     * Guarded by the XYAdHandler class lock and holds at most one loader per position id.
     * takeCached removes the entry, so a cached ad serves one request only.
     */
    private static final Map<String, AdLoader> CACHE = new HashMap<>();

    protected final Context context;
    protected final XYAdRequest request;
    protected final AdContainer2 adContainer;
    protected AdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the start of a chain round until it ends (requestLoad, onLoaderDone) or fails in
     * start(). While it is true, load() does nothing.
     */
    private boolean loading;
    private boolean destroyed;
    /**
     * Stays true until a position config switches it off in start(). While it is false, offerCache
     * keeps nothing.
     */
    private boolean cacheEnabled = true;
    private AdLoader adLoader;
    private Double floorPrice;
    private int sequence;
    private long endTime;

    public XYAdHandler(Context context, XYAdRequest request) {
        this(context, request, null, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdContainer2 adContainer) {
        this(context, request, adContainer, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdContainer2 adContainer, AdListener listener) {
        this.context = context;
        this.request = request;
        this.adContainer = adContainer;
        this.listener = listener;
    }

    /** The position's config as the ad config service (PositionConfigManager) got it this run, else as it last stored it. */
    public static PositionConfigBean getPositionConfig(String positionId) {
        PositionConfigBean config = AdConfigCache.positionConfigCache.get(positionId);
        return config != null ? config : AdConfigCache.getPositionConfig(positionId);
    }

    /**
     * Removes the entry whatever its state. An expired loader is therefore dropped and null is
     * returned, while a valid one leaves CACHE and belongs to the caller.
     */
    private static synchronized AdLoader takeCached(String positionId) {
        AdLoader cached = CACHE.remove(positionId);
        return cached != null && cached.isValid() ? cached : null;
    }

    /**
     * Takes the instance lock and then the class lock that every CACHE access shares. The new
     * loader replaces the kept one only when that one is missing, expired or priced lower. For
     * example, with 30 kept, a new 50 replaces it and a new 20 is not stored.
     */
    private synchronized void offerCache(AdLoader loader) {
        if (!cacheEnabled || !loader.isValid()) {
            return;
        }
        synchronized (XYAdHandler.class) {
            AdLoader kept = CACHE.get(loader.getPositionId());
            if (kept == null || !kept.isValid() || kept.getEcpm() < loader.getEcpm()) {
                CACHE.put(loader.getPositionId(), loader);
            }
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * On a cache hit the loader is rebound to this handler, onAdLoaded fires synchronously and
     * loading is never set. Otherwise loading stays true until the round ends or start() fails, so
     * a second load() in the meantime is ignored.
     */
    public void load() {
        if (destroyed || loading) {
            return;
        }
        String positionId = request.getPositionId();
        AdLoader cached = takeCached(positionId);
        if (cached != null) {
            cached.bindHandler(this, listener);
            adLoader = cached;
            if (listener != null) {
                listener.onAdLoaded();
            }
            keepIfPreloading();
            return;
        }
        loading = true;
        // With a known config the chain starts synchronously. Otherwise start() runs from the
        // config callback, possibly after destroy(), which start() checks for.
        PositionConfigBean config = getPositionConfig(positionId);
        if (config != null) {
            start(config);
            return;
        }
        // none stored yet: the config service asks the server, else falls back on its caches
        PositionConfigManager.getInstance(context).requestPositionConfig(AdRequestBuilder2.newBuilder().placementId(positionId)
                .sourceKey(getSourceKey()).callback(new BiddingCallback() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        start(config);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // A failed config request still goes through start(null), which clears
                        // loading and tells the listener, so load() can be called again.
                        start(null);
                    }
                }).build());
    }

    /** Builds the position's chain from its config and starts it; without a config or a chain the request fails. */
    private void start(PositionConfigBean config) {
        if (destroyed) {
            return;
        }
        if (config != null) {
            // Read before the chain is built, so every offerCache call of this round follows the
            // position's cache switch.
            cacheEnabled = config.isEnableCache();
        }
        // This field is what destroy() stops and what offered() checks for a dispatcher head.
        chain = config == null ? null : AdLoadHelper.buildChain(loadParams(config));
        if (chain == null) {
            loading = false;
            if (listener != null) {
                listener.onAdFailed("no ad source for " + request.getPositionId());
            }
            return;
        }
        // The chain's results come back through notifyLoaderChanged, notifySourceFinished and the
        // other chain callbacks below.
        chain.onFilterSources();
    }

    /** What the chain builder needs of this request: its position's config, tier by tier in the position's timeout. */
    private AdLoadHelper.LoadParams loadParams(PositionConfigBean config) {
        AdLoadHelper.LoadParams params = new AdLoadHelper.LoadParams();
        params.tag = getSourceKey();
        // bidMode comes from config(), a fresh lookup by position id, not from the config
        // argument.
        params.bidMode = isBiddingEnabled();
        params.context = context;
        params.config = config;
        params.handler = this;
        params.sceneId = request.getPositionId();
        params.request = request;
        params.timeout = ROUND_TIMEOUT_MILLIS;
        return params;
    }

    /** Called by a loader of this handler that no chain holds when it has loaded or failed: a good one is kept for the position. */
    public void onLoaderFinished(AdLoader loader) {
        offerCache(loader);
    }

    @SuppressWarnings("unchecked")
    private static AdLoader bestOf(List<AdLoader> tier) {
        // Only loaded loaders compete. The empty check matters because Collections.max throws on
        // an empty list, so a tier where nothing loaded yields null.
        List<AdLoader> loaded = new ArrayList<>();
        for (AdLoader loader : tier) {
            if (loader.isLoaded()) {
                loaded.add(loader);
            }
        }
        return loaded.isEmpty() ? null : (AdLoader) Collections.max(loaded, new LoaderComparator());
    }

    /** The request's ad: it goes to the pool this handler loads for; it and the other loaded loaders of its tier hear who won. */
    private void take(AdLoader best, List<AdLoader> tier) {
        adLoader = best;
        // The pool flags are set only by loadHighEcpmAd and loadAd. If both were set, the
        // high-price pool wins.
        if (highEcpmPool) {
            AdCacheManager2.getDefaultConfig().load(getPositionType(), best);
        } else if (bottomPool) {
            AdCacheManager2.getLogRecorder().putLoader2(getPositionType(), best);
        }
        // Works on a copy, so the caller's list stays untouched. remove drops the first entry
        // equal to best and does nothing when best came from outside the list, for example a
        // dispatcher head.
        List<AdLoader> rest = new ArrayList<>(tier);
        rest.remove(best);
        // The winner hears the best loaded runner-up, or null when it stood alone.
        best.onBiddingSuccess(bestOf(rest));
        for (AdLoader loader : rest) {
            if (loader.isLoaded()) {
                loader.onBiddingFail(best);
            }
            // Every other loader, loaded or not, is offered to CACHE, and offerCache keeps it only
            // if it is valid and outprices the kept ad.
            offerCache(loader);
        }
        // When preloading, the winner moves on to CACHE and this handler is left without an ad.
        keepIfPreloading();
    }

    public void show(Activity activity) {
        // -1 is passed on as the index when the caller names none.
        show(activity, -1);
    }

    public void show(Activity activity, int index) {
        // getAdLoader() runs first because it may still take the chain's offer; only after that is
        // adLoader read directly.
        if (getAdLoader() != null && adLoader.isValid()) {
            adLoader.show(activity, index);
        } else if (listener instanceof AdListener3) {
            ((AdListener3) listener).onAdError();
        } else if (listener != null) {
            listener.onAdFailed("no ad ready");
        }
    }

    public boolean isReady() {
        // Not a pure query: through getAdLoader it can take the chain's offer and notify the
        // tier's loaders.
        return getAdLoader() != null && adLoader.isValid();
    }

    /** The request's ad: the one its chain offers, from the moment its listener hears it loaded. */
    public AdLoader getAdLoader() {
        AdLoader offered = offered(getSourceKey());
        // The offer is taken only once. After take(), adLoader is set and later calls just return
        // it, and a destroyed handler never takes one.
        if (!destroyed && adLoader == null && offered != null && offered.isValid()) {
            take(offered, offers);
        }
        return adLoader;
    }

    public AdResponse getCurrentAdResponse() {
        return getAdLoader() == null ? null : adLoader.getAdResponse();
    }

    public XYAdRequest getAdRequest() {
        return request;
    }

    public AdContainer2 getAdContainer() {
        return adContainer;
    }

    /** Records that a screen asked for this position's ad. */
    public void trackMGet() {
        // Sends one event with an empty JSON body; its name comes from StringDecoder.
        AppInitializer.reportNamedEvent(StringDecoder.decode(""), new JSONObject());
    }

    public void resume() {
        if (adLoader != null) {
            adLoader.resume();
        }
    }

    /** Ends the request; an ad loaded and not shown stays for the position's next request. */
    public void destroy() {
        // The flags are set first, so a late config callback (start) or chain callback sees the
        // handler as ended.
        destroyed = true;
        loading = false;
        // The chain is stopped before the ad is handed on, so it offers nothing more.
        if (chain != null) {
            chain.destroy();
        }
        // A valid ad goes to offerCache for the position's next request, and only an invalid one
        // is destroyed here. Either way, this handler lets go of it.
        if (adLoader != null && adLoader.isValid()) {
            offerCache(adLoader);
        } else if (adLoader != null) {
            adLoader.destroy();
        }
        adLoader = null;
    }

    // ---- What the cache pools ask of a position's handler (AdCacheManager2, AdLoaderSelector, AdPreloadManager) ----
    private final String sessionId = Long.toHexString(System.nanoTime());
    private String requestTag;
    /**
     * highEcpmPool and bottomPool choose where take() puts the winner, and once set by its load
     * method each stays set for the handler's life.
     */
    private boolean highEcpmPool;
    private boolean bottomPool;

    /** The key of a position's ads in the pools: its position type. */
    public static String getPositionKey(PositionConfigBean config) {
        // Keyed by position type, not by id, so all positions of one type share a pool key.
        return String.valueOf(config.getAdPositionType());
    }

    private PositionConfigBean config() {
        // Looked up on each call, so these getters follow whatever config the position has stored
        // at that moment.
        return getPositionConfig(request.getPositionId());
    }

    public String getPositionId() {
        return request.getPositionId();
    }

    public String getAdPositionId() {
        return request.getPositionId();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPositionType() {
        PositionConfigBean config = config();
        // Null until the position has a config. Every cache key below is either this value or the
        // position id.
        return config == null ? null : getPositionKey(config);
    }

    public String getGroupPositionType() {
        return getPositionType();
    }

    public String getPoolPositionType() {
        return getPositionType();
    }

    /** Its config is read when asked for: there is nothing to bring up to date. */
    public void syncState() {
    }

    public void ensureReady() {
    }

    public boolean isBiddingEnabled() {
        PositionConfigBean config = config();
        // False when no config is stored.
        return config != null && config.isBidStrategy();
    }

    public boolean isMultiBidding() {
        PositionConfigBean config = config();
        return config != null && config.hasHelperBiddingGroup();
    }

    /** Its position keeps its loaded, unshown ads for its next request. */
    public boolean keepsCache() {
        return cacheEnabled;
    }

    public boolean sharesCache() {
        return false;
    }

    /** It holds an ad now: a pool's order starts after it. */
    public boolean hasReservedSlot() {
        return adLoader != null;
    }

    /** A pool does not trim the ad it holds. */
    public boolean shouldKeep(AdLoader loader) {
        return loader == adLoader;
    }

    public String getCacheKey() {
        return getPositionType();
    }

    public boolean isBlocked() {
        return destroyed;
    }

    public boolean isPending() {
        return loading;
    }

    /** Its position takes no cached ads. */
    public boolean isLimited() {
        return !cacheEnabled;
    }

    public String getAdCacheKey() {
        return getPositionType();
    }

    public String getPositionCacheKey() {
        return getPositionType();
    }

    public String getGroupCacheKey() {
        return getPositionType();
    }

    public String getGroupCacheTag() {
        return getPositionId();
    }

    public String getGroupCacheOption() {
        PositionConfigBean config = config();
        // Null when no config is stored.
        return config == null ? null : config.getVAdPosId();
    }

    public String getSharedCacheKey() {
        return getPoolPositionType();
    }

    /** Loads a bottom pool position by its own config (CacheHolder); its winner goes to the bottom pool under its position type. */
    public void loadAd(AdTrackingData data) {
        // Set before load(), so a winner in this run goes to the bottom pool. A cached ad found by
        // load() skips take() and so never reaches the pool.
        bottomPool = true;
        // The given config is stored under the position id before load() looks up that position's
        // config.
        AdConfigCache.cacheConfig(getPositionId(), data.config);
        load();
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    /** The pool of its bidding loaders. */
    public AdLoaderSource2 getLoaderManager() {
        return AdCacheManager2.getDebugFlag();
    }

    // What the preloader (AdPreloader3) asks of a handler: its loaded ad goes to the position's cache.
    private boolean preloading;

    /** Loads a high-price pool position by its own config (AdPoolManager); the times are its pool's. Its winner goes to the high-price pool under its position type. */
    public void loadHighEcpmAd(PositionConfigBean config, long requestTime, long lastFailTime) {
        // As with loadAd, a cached ad found by load() bypasses take() and the pool.
        highEcpmPool = true;
        AdConfigCache.cacheConfig(getPositionId(), config);
        load();
    }

    /** A handler of the same request, for the preloader's own listener. */
    public static XYAdHandler wrap(XYAdHandler handler) {
        // The copy shares context, request and container, but starts with no listener, no ad and
        // fresh flags.
        return new XYAdHandler(handler.context, handler.request, handler.adContainer);
    }

    private void keepIfPreloading() {
        // Runs after both the cache hit and take(). The ad is offered to CACHE and dropped here,
        // so isReady() stays false for a preloading handler.
        if (preloading && adLoader != null) {
            offerCache(adLoader);
            adLoader = null;
        }
    }

    /** Loads the position's ad for its cache, not to show it here. */
    public void loadAndCache() {
        // Stays true for the handler's life, so every later load() caches its ad instead of
        // keeping it.
        preloading = true;
        load();
    }

    public void loadAndCacheDelayed() {
        // Posted to the main looper, so it runs on the main thread after the current message,
        // whatever thread calls this.
        mainHandler.post(this::loadAndCache);
    }

    /** A position with its own (vendor) id loads for the cache as any other. */
    public void loadVendor() {
        loadAndCache();
    }

    public void loadDefault() {
        loadAndCache();
    }

    /** Answers from the position's cache alone: its valid ad stays cached; without one the request fails. */
    public void showCached() {
        // The ad is taken out and offered back, so it stays cached only under offerCache's rules:
        // caching on, ad still valid, and no pricier ad stored in the meantime.
        AdLoader cached = takeCached(request.getPositionId());
        if (cached != null) {
            offerCache(cached);
            if (listener != null) {
                // No ad is bound here; the listener hears that an ad loaded while adLoader stays
                // as it was.
                listener.onAdLoaded();
            }
        } else if (listener != null) {
            listener.onAdFailed("no cached ad for " + request.getPositionId());
        }
    }

    public void showCachedDelayed() {
        // Posted like loadAndCacheDelayed: it runs later on the main thread.
        mainHandler.post(this::showCached);
    }

    /** Reports the ad the preloader found for the position's bidding. */
    public void reportStatus(AdReportInfo info) {
        JSONObject event = new JSONObject();
        // Each field goes under a key from StringDecoder, and a JSONException drops the whole
        // report.
        try {
            event.put(StringDecoder.decode(""), info.getLoaderId());
            event.put(StringDecoder.decode(""), info.getSourceType());
            event.put(StringDecoder.decode(""), info.getPriority());
            event.put(StringDecoder.decode(""), info.getAdId());
            event.put(StringDecoder.decode(""), info.getErrorMsg());
        } catch (JSONException e) {
            return;
        }
        AppInitializer.reportNamedEvent(StringDecoder.decode(""), event);
    }

    // The tree's chain engine (unnamed.AbstractAdChain and its subclasses) works through these:
    // its chains are keyed by the request's position id (their slot and source key).
    private final StringBuilder debugLog = new StringBuilder();
    /** The loaders made for its chains or offered by them: they hear who won. */
    private final List<AdLoader> offers = new ArrayList<>();
    /** The loader each slot's chain offers. */
    private final Map<String, AdLoader> slotLoaders = new HashMap<>();
    /**
     * Filled by applyBidRange; for each slot, the last entry wins.
     */
    private final Map<String, RangeLookup.Entry> bidRanges = new HashMap<>();
    /**
     * Slots whose chain reported a load (onSlotLoaded). canHandle reads this set and removeSlot
     * clears it.
     */
    private final Set<String> loadedSlots = new HashSet<>();
    /** The first of the request's chains, as AdLoadHelper builds them. */
    private AbstractAdChain chain;
    private LoaderObserver observer;

    public String getSourceKey() {
        return request.getPositionId();
    }

    public String getTag() {
        return request.getPositionId();
    }

    public AbstractAdChain getInitialized() {
        // Null until start() builds a chain, and also when the build failed.
        return chain;
    }

    /** The task that watches the request's loaders, if one does. */
    public LoaderObserver getObserver() {
        return observer;
    }

    public void appendDebugLog(String line) {
        // Grows for the handler's life; nothing here clears it.
        debugLog.append(line).append('\n');
    }

    public String getDebugInfo() {
        return debugLog.toString();
    }

    /** A chain offers a loaded loader for its slot: the best priced valid offer is kept. */
    public void notifyLoaderChanged(String slotId, AdLoader loader) {
        // The loader is recorded in offers first, so even one that loses the slot hears the
        // outcome in take().
        addLoader(loader);
        AdLoader kept = slotLoaders.get(slotId);
        // Ties go to the newer loader: with 10 kept, a new 10 replaces it. With 12 kept, a new 10
        // is ignored unless the kept one has expired.
        if (kept == null || !kept.isValid() || kept.getEcpm() <= loader.getEcpm()) {
            slotLoaders.put(slotId, loader);
        }
    }

    /** A loader made for or offered to this request: it hears who won. */
    public void addLoader(AdLoader loader) {
        // A list, not a set, so the contains check is what keeps each loader in it once and
        // notified once.
        if (!offers.contains(loader)) {
            offers.add(loader);
        }
    }

    /** The loader is the slot's offer, whatever was offered before. */
    public void registerLoader(String slotId, AdLoader loader) {
        // Unlike notifyLoaderChanged, there is no price check and no entry in offers.
        slotLoaders.put(slotId, loader);
    }

    public boolean isNotified(AdLoader loader) {
        // Linear search over the slots' current offers, so a replaced loader counts as not
        // notified.
        return slotLoaders.containsValue(loader);
    }

    /** The slot's chain loads anew: its earlier offer is void. */
    public void removeSlot(String slotId) {
        slotLoaders.remove(slotId);
        // Both the offer and the loaded mark go, so canHandle is false for the slot until
        // onSlotLoaded is called again.
        loadedSlots.remove(slotId);
    }

    public void onSlotLoaded(String slotId) {
        loadedSlots.add(slotId);
    }

    /** A loader of the slot has loaded and the request still waits for it. */
    public boolean canHandle(String slotId) {
        return !destroyed && adLoader == null && loadedSlots.contains(slotId);
    }

    /** The slot's chain has handed over its ad (its listener has heard): it is the request's ad. */
    public void notifySourceFinished(String slotId) {
        // offered() may return a dispatcher head for the whole request instead of this slot's
        // offer.
        AdLoader loader = offered(slotId);
        if (!destroyed && adLoader == null && loader != null && loader.isValid()) {
            // take() is given offers, the request's full list, so every loader made for any slot
            // hears the winner.
            take(loader, offers);
        }
        // Ends the round even when nothing was taken, for example with an expired offer or an
        // already destroyed handler.
        requestLoad(slotId);
    }

    /** The ad its chain hands over: a dispatcher's head (its bidders' best when it beats the waterfall's, else the waterfall's), else the best its chains offered. */
    private AdLoader offered(String slotId) {
        // Only a dispatcher chain has a head to read. For other chains, or when the head has
        // expired, the slot's offer is used, and callers still check it for validity.
        AdLoader current = chain instanceof AdWaterfallDispatcher ? chain.head : null;
        return current != null && current.isValid() ? current : slotLoaders.get(slotId);
    }

    /** The slot's chain waits for no more loaders: the request's round is over. */
    public void requestLoad(String slotId) {
        loading = false;
        // The slot id is not read, so any slot finishing ends the round and stamps getEndTime().
        endTime = System.currentTimeMillis();
    }

    /** A loader for a chain that has none: a still valid cached ad of the position. */
    public AdLoader pickLoader(boolean renew, boolean extra) {
        // Neither flag is read. The cached ad leaves CACHE and becomes the chain's.
        return takeCached(request.getPositionId());
    }

    /** The loader the slot's chain last handed over, while its ad is good. */
    public AdLoader newLoader(String slotId, String chainSlotId, int index) {
        // Only slotId is read, and the slot's offer stays registered.
        AdLoader loader = slotLoaders.get(slotId);
        return loader != null && loader.isValid() ? loader : null;
    }

    /** The bidding range its chains found for the slot. */
    public void applyBidRange(String slotId, RangeLookup.Entry entry) {
        bidRanges.put(slotId, entry);
    }

    /** The id its chains and loaders are made with: its position's, which the loaders' cache and config are keyed by. */
    public String getRequestId() {
        return request.getPositionId();
    }

    /** The request's listener as its chains and loaders hear it. */
    public AdListener3 getListener() {
        if (listener == null || listener instanceof AdListener3) {
            // Null passes through, and an AdListener3 is returned as it is.
            return (AdListener3) listener;
        }
        // A new adapter is made on each call, so two results cannot be compared by identity.
        return new ListenerAdapter(listener);
    }

    /** The slot's chain showed another ad: the one it offered before goes back to the position's cache. */
    public void onSourceChanged(String slotId) {
        // The old offer is removed first so the slot can take a new one. It is kept in CACHE only
        // if it is valid and the pricier ad.
        AdLoader offered = slotLoaders.remove(slotId);
        if (offered != null) {
            offerCache(offered);
        }
    }

    /** The slot's chain had nothing to show: whether the position still has a cached ad. */
    public boolean onLoaderDone(String slotId) {
        // Ends the round. Unlike pickLoader, this only looks at CACHE and leaves the entry in
        // place.
        loading = false;
        synchronized (XYAdHandler.class) {
            AdLoader cached = CACHE.get(request.getPositionId());
            return cached != null && cached.isValid();
        }
    }

    /** A screen's plain listener heard under the full listener's names (AdListener3 hands its show, video and reward reports to those). */
    private static class ListenerAdapter implements AdListener3 {
        private final AdListener listener;

        ListenerAdapter(AdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded() {
            listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            listener.onAdFailed(msg);
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        @Override
        public void onAdPlay() {
            listener.onAdPlay();
        }

        @Override
        public void onSkippedVideo() {
            listener.onSkippedVideo();
        }

        @Override
        public void onAdTick() {
            listener.onAdTick();
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed();
        }

        @Override
        public void onAdOpened() {
            // Opening is reported to the plain listener as shown.
            listener.onAdShown();
        }

        @Override
        public void onAdImpression(AdError3 error) {
        }

        @Override
        public void onAdStarted() {
            listener.onVideoStart();
        }

        @Override
        public void onAdRewarded(AdData2 reward) {
            // The reward data is not passed on.
            listener.onAdReward();
        }

        @Override
        public void onVideoCompleted() {
            listener.onVideoEnd();
        }

        @Override
        public void onAdSkipped() {
            // Both skip reports arrive as onSkippedVideo.
            listener.onSkippedVideo();
        }

        @Override
        public void onAdError() {
            // A show error reaches a plain listener as a failure with this fixed message.
            listener.onAdFailed("show failed");
        }

        @Override
        public void onAdLeftApplication(AdError3 error) {
        }
    }

    /** The position's eCPM floor for bidding ads; none unless one was set. */
    public boolean hasFloorPrice() {
        return floorPrice != null;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    /** A chain's load round for this handler: while it runs the handler starts no round of its own. */
    public static class LoadTask {
        private final XYAdHandler handler;

        public LoadTask(XYAdHandler handler) {
            this.handler = handler;
        }

        public void execute() {
            // Marks the handler as loading, so its load() returns early, and numbers the round:
            // the first execute makes getSequence() 1.
            handler.loading = true;
            handler.sequence++;
        }
    }

    /** The number of the handler's last chain round. */
    public int getSequence() {
        return sequence;
    }

    /** When its last chain round ended. */
    public long getEndTime() {
        return endTime;
    }

    /** Puts the prices a chain's config request carries into the handler's debug log. */
    public static class PriceReporter {
        private final XYAdHandler handler;

        public PriceReporter(XYAdHandler handler) {
            this.handler = handler;
        }

        public void start() {
            // Session and sequence are joined with no separator; for example, session 1a2b at
            // round 3 logs 1a2b3.
            handler.appendDebugLog(handler.getSessionId() + handler.getSequence());
        }

        public void report(double price, String sourceType, String slotId) {
            // For example, slot p1, type FEED and price 2.5 log p1FEED2.5.
            handler.appendDebugLog(slotId + sourceType + price);
        }
    }

    /** Checks a bidding range entry against the handler's ranges. */
    public static class AdItemChecker {
        private final XYAdHandler handler;

        public AdItemChecker(XYAdHandler handler) {
            this.handler = handler;
        }

        /** The entry goes to the handler's debug log, with its range. */
        public void checkEntry(RangeLookup.Entry entry) {
            // Only logs: key, min and max are concatenated with no separator.
            handler.appendDebugLog(entry.key + entry.min + entry.max);
        }
    }
}
