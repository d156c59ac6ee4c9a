/*
 * Runs one network slot's ad through loading, its result and showing, tracked by an int state:
 * idle, then loading, then loaded or failed, then shown once displayed. A result is taken only
 * while the loader is loading. It goes to the owning chain when there is one, else to the bound
 * handler. Show-time reports go first to the static revenue trackers, then to the request
 * listener, which a handler or a pool can replace or clear. Flags set by chains, pools and the
 * chain builder are carried along and read back through many aliasing getters.
 */
package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;

import com.cyridor.yun.major.adcore.global.AdSourceType;

import unnamed.AdConfigManager;
import unnamed.AdContainer2;
import unnamed.AdLoadCache;
import unnamed.AdListener;
import unnamed.AdListener2;
import unnamed.AdListener3;
import unnamed.AdPositionSnapshot;
import unnamed.AdResponse;
import unnamed.AdSlot3;
import unnamed.AbstractAdChain;
import unnamed.Catalog;
import unnamed.RangeLookup;
import unnamed.TaskExecutor;

/**
 * The base loader: one ad network slot of a position, a node of its handler's loading chain.
 * A network's loader asks its SDK in {@link #loadAd()} and reports to {@link #listener}: loaded or
 * failed ends its part in the chain, the show, reward and close reports go on to the request's
 * listener. {@link #showAd(Activity)} shows the loaded ad.
 */
public abstract class AdLoader {
    /**
     * Only a loader in STATE_LOADING accepts a load result; cancel, markFailed and onShowFailed
     * move it to STATE_FAILED directly.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;
    /** A loaded ad not shown within this time is no longer offered. */
    public static final long VALID_MILLIS = 30 * 60 * 1000L;

    protected final Context context;
    protected final AdSlot3 source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** The network's loader reports here too: the same as {@link #listener}. */
    protected AdListener adListener;
    /** The request's listener, which hears the show, reward and close reports. */
    private AdListener requestListener;
    protected final AdContainer2 adContainer;
    protected final String positionId;
    /** The network's slot id of this item. */
    protected String posId;
    /** The revenue and show-count trackers, told of every shown ad. */
    private static final List<AdListener2> REVENUE_LISTENERS = new CopyOnWriteArrayList<>();

    /** Adds the tracker in place of any earlier one of its class. */
    public static void addRevenueListener(AdListener2 revenueListener) {
        // Matching is by exact runtime class, so a second instance of the same tracker replaces
        // the first, while a subclass instance counts as a separate tracker.
        REVENUE_LISTENERS.removeIf(registered -> registered.getClass() == revenueListener.getClass());
        REVENUE_LISTENERS.add(revenueListener);
        // Sorting after each add keeps the trackers in ascending priority, so priority 1 hears
        // onAdShown before priority 2; the copy-on-write list lets the show loop read a snapshot
        // while trackers are being added.
        REVENUE_LISTENERS.sort(Comparator.comparingInt(AdListener2::getPriority));
    }

    /** What the network's loader reports to. */
    public final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // onLoadSucceed ignores the call unless the loader is still loading, so a repeated
            // loaded report has no effect.
            onLoadSucceed();
        }

        @Override
        public void onAdFailed(String msg) {
            if (chain != null) {
                // a failure its network reports inside load() reaches its chain once the chain's loading loop is over
                TaskExecutor.post(() -> onLoadFailed(msg));
            } else {
                // Without a chain, the failure is handled at once on the calling thread.
                onLoadFailed(msg);
            }
        }

        @Override
        public void onAdShown() {
            // Trackers run before the request listener, in priority order, and each receives the
            // loader itself so it can read its price and type.
            for (AdListener2 revenueListener : REVENUE_LISTENERS) {
                // the figure it works out (eCPM, ARPU, show count) goes to the revenue SDK's events under the ad's position
                revenueListener.onAdShown(AdLoader.this, value -> AdConfigManager.getInstance().trackEvent(getPositionId(), value));
            }
            // Null after release or when no listener was given, so a pooled ad's shows then reach
            // only the trackers.
            if (requestListener != null) {
                requestListener.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            if (requestListener != null) {
                requestListener.onAdClicked();
            }
        }

        @Override
        public void onVideoStart() {
            if (requestListener != null) {
                requestListener.onVideoStart();
            }
        }

        @Override
        public void onAdPlay() {
            if (requestListener != null) {
                requestListener.onAdPlay();
            }
        }

        @Override
        public void onAdReward() {
            if (requestListener != null) {
                requestListener.onAdReward();
            }
        }

        @Override
        public void onVideoEnd() {
            if (requestListener != null) {
                requestListener.onVideoEnd();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (requestListener != null) {
                requestListener.onSkippedVideo();
            }
        }

        @Override
        public void onAdTick() {
            if (requestListener != null) {
                requestListener.onAdTick();
            }
        }

        @Override
        public void onAdClosed() {
            if (requestListener != null) {
                requestListener.onAdClosed();
            }
        }
    };
    private XYAdHandler handler;
    private AdLoader nextLoader;
    private AdLoader prevLoader;
    private int state = STATE_IDLE;
    /**
     * Starts at the configured price; setEcpm replaces it with a bid.
     */
    private double ecpm;
    /**
     * Boot-clock time of the last successful load; 0 until one succeeds.
     */
    private long loadedTime;
    private String errorMsg;
    private boolean bidPrice;
    /** When its current load started, and the id it sends with it. */
    protected long requestTime;
    protected String requestId;

    /**
     * Field initializers run before this body, so listener is already built when adListener is
     * pointed at it.
     */
    public AdLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer, String positionId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.requestListener = adListener;
        this.adListener = listener;
        this.adContainer = adContainer;
        this.positionId = positionId;
        this.posId = positionConfigItem.getAdId();
        this.ecpm = positionConfigItem.getEcpmPrice();
    }

    /** Asks the network for an ad; the answer goes to listener.onAdLoaded() or onAdFailed(). */
    protected abstract void loadAd();

    /** Shows the loaded ad on the activity. */
    protected abstract void showAd(Activity activity);

    /** The kind of ad this loader loads. */
    public abstract AdSourceType getAdSourceType();

    /**
     * Each call starts a new attempt. The counter grows, and the request id becomes the slot id
     * followed by the start time in milliseconds: slot 123 started at 5000 gives 1235000. Only
     * then is the network asked.
     */
    public void load() {
        state = STATE_LOADING;
        attempts++;
        requestTime = System.currentTimeMillis();
        requestId = posId + requestTime;
        loadAd();
    }

    public void show(Activity activity, int index) {
        // Set before the network call, so a late load result is ignored and isDisabled turns true.
        state = STATE_SHOWN;
        showAd(activity);
    }

    /** It won its tier's bidding: lowerLoader is the best of the rest (null when none). */
    public void onBiddingSuccess(AdLoader lowerLoader) {
    }

    /** Another loader of its tier won the bidding. */
    public void onBiddingFail(AdLoader higherLoader) {
    }

    /** A network that takes part in price bidding. */
    public boolean supportsBidding() {
        return false;
    }

    /** Records what its network tells of the loaded ad's bid. */
    public void reportBiddingInfo() {
    }

    /** Video ads resume their player here. */
    public void resume() {
    }

    public void destroy() {
    }

    /**
     * Called from the listener's loaded report. The state guard drops results that arrive after a
     * cancel, a failure or a repeat. The time comes from the boot clock, so changes to the wall
     * clock do not affect expiry. When present, the chain takes the result ahead of the handler.
     */
    private void onLoadSucceed() {
        if (state != STATE_LOADING) {
            return;
        }
        state = STATE_LOADED;
        loadedTime = SystemClock.elapsedRealtime();
        // A subclass's override runs before the chain or the handler is told of the result.
        reportBiddingInfo();
        if (chain != null) {
            chain.postHandleLoaded(this);
        } else if (handler != null) {
            handler.onLoaderFinished(this);
        }
    }

    /**
     * Same guard as onLoadSucceed: only a loading loader records the message. With a chain,
     * postLoad moves the chain on; otherwise the handler is told the loader has finished.
     */
    private void onLoadFailed(String msg) {
        if (state != STATE_LOADING) {
            return;
        }
        state = STATE_FAILED;
        errorMsg = msg;
        if (chain != null) {
            chain.postLoad(this);
        } else if (handler != null) {
            handler.onLoaderFinished(this);
        }
    }

    /**
     * Replaces the request listener, so later show, reward and close reports go to the new one;
     * the loader is not added to the handler's list.
     */
    public void bindHandler(XYAdHandler handler, AdListener listener) {
        this.handler = handler;
        this.requestListener = listener;
    }

    public XYAdHandler getHandler() {
        return handler;
    }

    public int getState() {
        return state;
    }

    public boolean isLoaded() {
        return state == STATE_LOADED;
    }

    public boolean isFailed() {
        return state == STATE_FAILED;
    }

    public boolean isExpired() {
        // Because loadedTime stays 0 until a load succeeds, a never-loaded loader is measured from
        // device boot; isValid checks isLoaded first. markExpired makes this true regardless of
        // time.
        return expired || SystemClock.elapsedRealtime() - loadedTime > VALID_MILLIS;
    }

    /** Loaded, not shown and not expired, and its network still holds the ad. */
    public boolean isValid() {
        return isLoaded() && !isExpired() && isAdValid();
    }

    /** A network's loader says here whether its loaded ad is still good. */
    public boolean isAdValid() {
        return true;
    }

    public boolean canShowAd() {
        return true;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** A bidding loader sets the price its network bid. */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.bidPrice = true;
    }

    /** Its price came from its network's bid. */
    public boolean isBidding() {
        return bidPrice;
    }

    /** One of its position's bidding items. */
    public boolean isBiddingSource() {
        PositionConfigBean config = XYAdHandler.getPositionConfig(positionId);
        // The config is looked up on every call, and a missing config counts as not bidding;
        // contains compares items with their equals.
        return config != null && config.getBidConfigs().contains(positionConfigItem);
    }

    /** The ad type of its item, the key of the show counters per type (AdStatsTracker). */
    public int getLoaderId() {
        return positionConfigItem.getAdType();
    }

    /** The type of its position, from the config its chain was built from, else its position's. */
    public int getPositionType() {
        // A config set by setConfigBean wins; with none set and no registered config, the type is
        // 0.
        PositionConfigBean config = configBean != null ? configBean : XYAdHandler.getPositionConfig(positionId);
        return config == null ? 0 : config.getAdPositionType();
    }

    /** The key the caches keep it under: its position and its network slot. */
    public String getCacheKey() {
        // Plain concatenation with no separator: position p1 and slot 123 give p1123.
        return positionId + posId;
    }

    public XYAdRequest getAdRequest() {
        // A request set by the chain builder wins; otherwise the bound handler's request is used,
        // and with neither the result is null.
        return request != null || handler == null ? request : handler.getAdRequest();
    }

    /** The loader whose ad shows: a plain loader is its own. */
    public AdLoader getTargetLoader() {
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getPriority() {
        // A priority set through setPriority overrides the item's own; getLevel and getWeight
        // return this same value.
        return priority != null ? priority : positionConfigItem.getPriorityS();
    }

    public AdSlot3 getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public AdResponse getAdResponse() {
        // A fresh response is built on each call from the ad kind, the source type and the current
        // price.
        return new AdResponse(getAdSourceType(), source.getSourceType(), ecpm);
    }

    /**
     * The next and previous links form the chain's order; findReadyLoader and cancel walk the next
     * links from this loader.
     */
    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getPrevLoader() {
        return prevLoader;
    }

    public void setPrevLoader(AdLoader prevLoader) {
        this.prevLoader = prevLoader;
    }

    // The own ad core's members (AdSourceLoader)
    /** The id its current load sends. */
    public String getSessionId() {
        return requestId;
    }

    public void pause() {
    }

    // ---- Its life in the cache pools (AdCacheManager2 and its four pools, AdLoaderSelector) ----
    private boolean cached;
    private boolean used;
    private boolean cacheKept;
    private boolean cacheShared;
    private boolean biddingCached;
    private boolean selected;
    private int status;
    private int sortIndex;
    private Double biddingEcpm;
    private AdPositionSnapshot statisticsAdBean;

    /** Put in a pool: from now its platform's cache time runs (AdLoadCache). */
    public void markCached() {
        // No code in this class clears the flag, so isFromCache stays true from now on.
        cached = true;
        AdLoadCache.recordLoadTime(this);
    }

    /** Kept for its own position's next show (XYAdHandler.keepsCache). */
    public void markCacheKept() {
        cacheKept = true;
    }

    /** Shared with the positions of its type (XYAdHandler.sharesCache). */
    public void markCacheShared() {
        cacheShared = true;
    }

    /** Kept by a bidding position. */
    public void markBidding() {
        biddingCached = true;
    }

    /** Taken from a pool to be shown. */
    public void markUsed() {
        used = true;
    }

    public boolean isConsumed() {
        return used;
    }

    public boolean isFromCache() {
        // True once any pool has taken the loader, whether the general, kept, shared or bidding
        // pool.
        return cached || cacheKept || cacheShared || biddingCached;
    }

    public boolean isPrimaryPoolCache() {
        return cacheKept;
    }

    public boolean isSecondaryPoolCache() {
        return cacheShared;
    }

    public boolean isTertiaryPoolCache() {
        return biddingCached;
    }

    /**
     * Reads the same flag as isPrimaryPoolCache, just as isTemporary matches isSecondaryPoolCache
     * and isPremiumOnly is the opposite of this one.
     */
    public boolean isPersistent() {
        return cacheKept;
    }

    public boolean isTemporary() {
        return cacheShared;
    }

    /** Held to its pool's size limit: all but the ones their position keeps. */
    public boolean isPremiumOnly() {
        return !cacheKept;
    }

    /** Its ad can no longer be shown: shown, failed, or dropped by its network. */
    public boolean isDisabled() {
        // Unlike isValid, an idle or loading loader is not disabled unless its network reports the
        // ad invalid.
        return state == STATE_SHOWN || state == STATE_FAILED || !isAdValid();
    }

    /** Its ad expires within the given minutes. */
    public boolean isExpiredSoon(int minutes) {
        // With minutes 5 the threshold is 1,800,000 − 300,000 = 1,500,000 ms, so an ad loaded more
        // than 25 minutes ago counts; only loaded loaders can qualify.
        return isLoaded() && SystemClock.elapsedRealtime() - loadedTime > VALID_MILLIS - minutes * 60 * 1000L;
    }

    public boolean isAdError() {
        return isFailed();
    }

    /** Leaves its handler: a pool holds it now. */
    public void release() {
        // Only the handler and the request listener are cut: the static trackers still hear its
        // shows, and the chain link stays until clearToken.
        handler = null;
        requestListener = null;
    }

    public XYAdHandler getAdHandler() {
        return handler;
    }

    public XYAdHandler getOwnerHandler() {
        return handler;
    }

    /** 1 while its handler shows it. */
    public int getRefCount() {
        // Compares by identity with the handler's current loader, so a released loader always
        // gives 0.
        return handler != null && handler.getAdLoader() == this ? 1 : 0;
    }

    /** The loader a pool keeps for it. */
    public AdLoader getCacheLoader() {
        return getTargetLoader();
    }

    /** A loader held before it in its handler's pool order; none is. */
    public AdLoader getReservedLoader() {
        return null;
    }

    public double getPrice() {
        return ecpm;
    }

    public double getScore() {
        return ecpm;
    }

    /** The price it bids with: its eCPM unless capped (AdLoaderHelper). */
    public double getBiddingEcpm() {
        // Null until setBiddingEcpm is called; a cap changes only this value, not getPrice or
        // getScore.
        return biddingEcpm != null ? biddingEcpm : ecpm;
    }

    public void setBiddingEcpm(double biddingEcpm) {
        this.biddingEcpm = biddingEcpm;
    }

    public boolean isBiddingType() {
        // True when a bidding pool keeps the loader or its network bids.
        return biddingCached || supportsBidding();
    }

    /** The position it was loaded for. */
    public String getKey() {
        return positionId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    /** Its position's virtual id, when the position has one. */
    public String getAlias() {
        PositionConfigBean config = XYAdHandler.getPositionConfig(positionId);
        // Looked up on every call; null when the position has no config.
        return config == null ? null : config.getVAdPosId();
    }

    public String getSourceId() {
        return posId;
    }

    public String getSourcePosition() {
        return posId;
    }

    public String getLabel() {
        return posId;
    }

    /** What a pool finds it by (AdCacheManager2.findLoader). */
    public String getSignature() {
        return getCacheKey();
    }

    public String getLoaderKey() {
        return getCacheKey();
    }

    public AdSlot3 getAdSource() {
        return source;
    }

    public String getSourceType() {
        return source.getSourceType();
    }

    public String getSourceName() {
        return source.getSourceType();
    }

    public String getLoaderName() {
        // Uses the runtime class, so a network's subclass reports its own name.
        return getClass().getSimpleName();
    }

    public String describe() {
        // A source of type X with slot 123 and price 1.5 gives "X 123 1.5".
        return source.getSourceType() + " " + posId + " " + ecpm;
    }

    public int getAdType() {
        return positionConfigItem.getAdType();
    }

    public int getWeight() {
        return getPriority();
    }

    public boolean isBanner() {
        // A feed ad counts as a banner and an interaction ad as a small view; all other kinds are
        // neither.
        return getAdSourceType() == AdSourceType.FEED;
    }

    public boolean isSmallView() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /** What the reports tell of it. */
    public AdPositionSnapshot getStatisticsAdBean() {
        // Built on first use and then reused, so values set on it, such as the request id from
        // prepare, stay for later reports.
        if (statisticsAdBean == null) {
            statisticsAdBean = new AdPositionSnapshot();
            // no weight to report (ReportUtils reports one of 0 or more)
            statisticsAdBean.weight = -1.0;
        }
        return statisticsAdBean;
    }

    // The loader as a node of its position's chain (unnamed.AbstractAdChain and its subclasses).
    /** Its chain has taken its result. */
    public boolean handled;
    /**
     * Non-null while a chain owns the loader; it decides whether results go to the chain or to the
     * handler.
     */
    private AbstractAdChain chain;
    private String slotId;
    private int index;
    private boolean visible;
    /**
     * Only load increases it, and nothing in this class resets it.
     */
    private int attempts;
    private String placementId;
    private RangeLookup.Entry bidRange;
    private boolean expired;
    private AdLoader backupLoader;
    /** Its price fell under its position's floor. */
    public boolean priceFiltered;

    /** Its item's priority, the tie-break of two equal prices. */
    public int getLevel() {
        return getPriority();
    }

    /** Its place in its chain. */
    public int getIndex() {
        return index;
    }

    public void setPosition(int index) {
        this.index = index;
    }

    public AbstractAdChain getChain() {
        return chain;
    }

    public void setOwner(AbstractAdChain chain) {
        this.chain = chain;
        // The slot id is read at once, so chain must not be null.
        this.slotId = chain.getSlotId();
    }

    /** The slot of the chain that last took it. */
    public String getSlotId() {
        return slotId;
    }

    /** Its chain has let it go. */
    public void clearToken() {
        // slotId is left unchanged, so getSlotId still names the last chain, while later load
        // results go to the handler instead.
        chain = null;
    }

    /** Made ready for its chain to take its result. */
    public void prepare() {
        // Copies the current load's request id into the report bean, creating the bean if needed;
        // before any load the id is null.
        getStatisticsAdBean().setRequestId(requestId);
    }

    public boolean hasState(int status) {
        return this.status == status;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getUnitId() {
        return posId;
    }

    public void setUnitId(String unitId) {
        // Also changes getCacheKey, the signature a pool finds the loader by, and the next load's
        // request id.
        this.posId = unitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** How often it was asked to load. */
    public int getAttempt() {
        return attempts;
    }

    public boolean isShown() {
        return state == STATE_SHOWN;
    }

    /** Loaded or failed. */
    public boolean isFinished() {
        return isLoaded() || isFailed();
    }

    /** Its network can take part in the position's bidding; a loader that cannot is left out. */
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** Its first loader from here on whose ad is ready: not yet handed out and good. */
    public AdLoader findReadyLoader() {
        for (AdLoader loader = this; loader != null; loader = loader.getNextLoader()) {
            // Starts with this loader itself. used is the flag set by markUsed, and isValid also
            // needs the ad loaded, unexpired and still accepted by its network. In a chain A→B→C
            // where A is used and B failed, C is returned if its ad is valid.
            if (!loader.used && loader.isValid()) {
                return loader;
            }
        }
        return null;
    }

    /** Stops its load and those after it in the chain. */
    public void cancel() {
        for (AdLoader loader = this; loader != null; loader = loader.getNextLoader()) {
            // Only loaders still loading change. Once they are failed, onLoadSucceed and
            // onLoadFailed ignore a late network answer, and neither the chain nor the handler
            // hears of it.
            if (loader.state == STATE_LOADING) {
                loader.state = STATE_FAILED;
            }
        }
    }

    /** The bidding range its chain found for its network; the item near its price is not used. */
    public void applyRange(RangeLookup.Entry entry, Catalog.Metrics item) {
        bidRange = entry;
    }

    /** Its handler holds it as a chain's offer. */
    public boolean isNotified() {
        // False when the loader is released or was never bound; no handler is asked then.
        return handler != null && handler.isNotified(this);
    }

    /** Its chain gives up its loaded ad: it counts as failed. */
    public void markFailed() {
        // Sets the state directly, so no chain or handler is told; isDisabled turns true and
        // findReadyLoader skips the loader.
        state = STATE_FAILED;
    }

    public void markExpired() {
        expired = true;
    }

    /** The loader shown should this one not show. */
    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    public String getStatusDescription() {
        // The source name followed directly by the state number: source X in STATE_LOADED gives
        // X2.
        return getSourceName() + state;
    }

    // What the chain builder (AdLoadHelper) sets, and what the waterfall's show (AdWaterfall) asks.
    private XYAdRequest request;
    private long timeout;
    private Integer priority;
    private PositionConfigBean configBean;
    /**
     * Starts true.
     */
    private boolean available = true;
    private boolean showLimited;

    /** Made for the handler's chains (AdLoadHelper). */
    public void bindHandler(XYAdHandler handler, String tag) {
        // Unlike the listener overload, this keeps the current request listener and registers the
        // loader in the handler's list.
        this.handler = handler;
        handler.addLoader(this);
    }

    public void setRequest(XYAdRequest request) {
        this.request = request;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setConfigBean(PositionConfigBean configBean) {
        this.configBean = configBean;
    }

    /** Its shows count toward its item's show cap. */
    public void setShowLimited(boolean showLimited) {
        this.showLimited = showLimited;
    }

    /** Its item's bidding type: 0 for a loader that bids on the server. */
    public int getLoadMode() {
        return positionConfigItem.getBiddingTypeByDefault();
    }

    /** Its ad could not be shown. */
    public void onShowFailed(XYAdHandler handler, String msg) {
        // The recorded message is what getErrorMsg returns afterwards; the failed state keeps the
        // loader out of findReadyLoader.
        errorMsg = msg;
        markFailed();
    }

    /** The loader to show for the request: it reports to the request's handler and listener from now on. */
    public AdLoader prepareShow(Context context, XYAdHandler handler, AdContainer2 container, String slotId, AdListener3 listener) {
        // Resolves to the listener overload, so the request listener is swapped but the handler's
        // list is left untouched.
        bindHandler(handler, listener);
        return this;
    }
}
