/*
 * Tracks the load lifecycle of one ad position in a single reused AdReportBean and passes that
 * bean to ReportUtils at three points: when a request starts, after doLoad fills in snapshot and
 * index data, and in notifyAd once the ad index is known. Two atomic flags coordinate the flow:
 * initialize sets initialized, finishLoad clears both flags when the load is ready, and
 * ensureLoaded skips refresh only when both are true. Most entry points return early when the
 * AppInitializer config is disabled, and the load callbacks also need a request id already on the
 * state. resolveIndex and findAdIndex walk a linked AbstractAdChain through getNext, after unwrap,
 * to derive the indices stored on the state.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdStrategyManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Set by initialize, either directly or through the compareAndSet in doLoad, and cleared only
     * by finishLoad when the load is ready; ensureLoaded reads it together with loading.
     */
    public final AtomicBoolean initialized;
    /**
     * Set true by doLoad once both a request id and a slot id are present, and cleared by
     * finishLoad.
     */
    public final AtomicBoolean loading;
    public final String positionKey;
    /**
     * One bean is reused across requests; reset clears the per-load fields but keeps the request
     * id, session id and position data.
     */
    public final AdReportBean state;
    /**
     * Uptime of the first prepareRequest after reset; null means not yet captured, and
     * computeKeyTime then falls back to the current uptime.
     */
    public Long requestTime;

    public AdStrategyManager(String positionKey) {
        this.positionKey = positionKey;
        this.state = new AdReportBean();
        this.state.setPositionKey(positionKey);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    public AdReportBean getState() {
        return state;
    }

    /**
     * Step 0 only switches tracking on in trackStep; unlike step 1 it never starts a request.
     */
    public void trackStart(String extra) {
        trackStep(0, extra);
        StringDecoder.decode("");
    }

    public void onRequestStarted(String sessionId) {
        if (!AppInitializer.getConfig().isEnabled()) {
            StringDecoder.decode("");
            return;
        }
        // Uptime, not wall-clock time, so durations based on it are not affected when the device
        // clock changes.
        state.setStartUptime(android.os.SystemClock.uptimeMillis());
        // A null or empty session id leaves any earlier session id in place.
        if (!TextUtils.isEmpty(sessionId)) {
            state.setSessionId(sessionId);
        }
        StringDecoder.decode("");
        // Stamps the init time and sets initialized without a refresh, so a later ensureLoaded
        // still refreshes while loading is false.
        initialize();
        
        // Report request immediately after initialization
        ReportUtils.reportAdBean(state);
    }

    public void prepareRequest(XYAdHandler handler, String slotId, String strategyKey) {
        if (!AppInitializer.getConfig().isEnabled()) {
            return;
        }
        // May run refresh and therefore doLoad, which itself sends a report, before the timing
        // below is taken.
        ensureLoaded(handler);
        // Only the first call after reset captures requestTime; later calls keep the original
        // value until reset nulls it.
        if (requestTime == null) {
            long uptime = SystemClock.uptimeMillis();
            String entry = StringDecoder.decode("") + slotId
                    + StringDecoder.decode("") + strategyKey
                    + StringDecoder.decode("") + uptime;
            requestTime = uptime;
        } else {
            String entry = StringDecoder.decode("") + slotId
                    + StringDecoder.decode("") + strategyKey
                    + StringDecoder.decode("") + SystemClock.uptimeMillis()
                    + StringDecoder.decode("") + requestTime;
        }
    }

    public void setTimestamp(long timestamp) {
        // reset sets this back to 0.
        state.setEventTime(timestamp);
    }

    public void onAdSelected(AbstractAdChain chain) {
        StringDecoder.decode("");
        // Goes straight to notifyAd, without the flag reset and index step that finishLoad
        // performs.
        notifyAd(chain);
    }

    public void onLoadSuccess(XYAdHandler handler, AdLoader loader) {
        // With no request id the callback is ignored, and this is checked before the config check.
        if (state.getRequestId() == null) {
            StringDecoder.decode("");
            return;
        }
        if (!AppInitializer.getConfig().isEnabled()) {
            StringDecoder.decode("");
            return;
        }
        // Without a loader, the latency and ratio taken from the snapshot in doLoad stay on the
        // state.
        if (loader != null) {
            state.setLatency(loader.getStatisticsAdBean().getLatency());
            state.setRatio(loader.getStatisticsAdBean().getRatio());
        }
        state.setSuccess(true);
        // A status code of 0 means finishLoad never takes its 500 branch, so a success always
        // clears both flags and notifies.
        state.setStatusCode(0);
        state.setDurationMs(200);
        state.setErrorMessage("");
        StringDecoder.decode("");
        finishLoad(handler);
    }

    /**
     * error must not be null because it is dereferenced. The status code is left as it is, so
     * whatever value is already on the state decides finishLoad's 500 branch.
     */
    public void onAdResult(XYAdHandler handler, AdLoader loader, AdLoadError error) {
        if (state.getRequestId() == null) {
            StringDecoder.decode("");
            return;
        }
        if (!AppInitializer.getConfig().isEnabled()) {
            StringDecoder.decode("");
            return;
        }
        if (loader != null) {
            state.setLatency(loader.getStatisticsAdBean().getLatency());
            state.setRatio(loader.getStatisticsAdBean().getRatio());
        }
        state.setSuccess(false);
        state.setEndTime(error.getTimeMillis());
        state.setErrorMessage(error.getMessage());
        StringDecoder.decode("");
        finishLoad(handler);
    }

    /**
     * Clears only per-load state: type 2, index -1, weight -1, stage 0, with empty source id and
     * path. The initialized and loading flags are left unchanged.
     */
    public void reset() {
        state.setEventTime(0L);
        requestTime = null;
        state.setType(2);
        state.setSourceName(null);
        state.setStartTime(null);
        state.setIndex(-1);
        state.setLatency(0.0D);
        state.setRatio(0D);
        state.setWeight(-1D);
        state.setAdSourceId("");
        state.setPath("");
        state.setStage(0);
    }

    /**
     * Only a waterfall dispatcher with priority 0 is replaced by its sub-dispatcher. The result
     * may be null, which both walkers turn into -2. The chain must not be null, and both callers
     * check this first.
     */
    public final AbstractAdChain unwrap(AbstractAdChain chain) {
        if (chain.getPriority() == 0 && chain instanceof AdWaterfallDispatcher) {
            return ((AdWaterfallDispatcher) chain).getSubDispatcher();
        }
        return chain;
    }

    public final void refresh(XYAdHandler handler) {
        StringDecoder.decode("");
        doLoad(handler);
    }

    public void doLoad(XYAdHandler handler) {
        AdLoader loader = handler.getLoader();
        AdContainerInfo adContainer = handler.getAdContainer();
        // Empty when the handler has no chain, which makes the method return at the slot check
        // below.
        String entryKey = handler.getChain() != null ? handler.getChain().getSlotId() : "";

        // Runs before the request id check, so with tracking on and no request id yet,
        // onRequestStarted is called with the container id as the session id.
        trackStep(1, extractAdId(adContainer));

        if (state.getRequestId() == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        if (TextUtils.isEmpty(entryKey)) {
            StringDecoder.decode("");
            return;
        }

        loading.set(true);
        long uptime = SystemClock.uptimeMillis();
        state.setLoadTime(uptime);
        // The start time is kept from the first load until reset nulls it.
        if (state.getStartTime() == null) {
            state.setStartTime(uptime);
        }

        long elapsed = state.getEndTime() - state.getLoadTime();
        long timeout = state.getDuration();
        String timing = StringDecoder.decode("") + elapsed + StringDecoder.decode("") + timeout;
        
        // The cache entry returned for the slot id is dereferenced without a null check.
        AdPositionSnapshot snapshot = handler.getCacheEntry(entryKey).getTarget();
        
        // Without a snapshot path, status 1 clears weight, path and source id to -1 and empty,
        // while any other status only sets weight 0 and keeps the previous path.
        if (snapshot == null || TextUtils.isEmpty(snapshot.getPath())) {
            if (state.getStatus() == 1) {
                state.setWeight(-1D);
                state.setPath("");
                state.setAdSourceId("");
            } else {
                state.setWeight(0D);
            }
        } else {
            state.setLatency(snapshot.getSpeed());
            state.setRatio(snapshot.getScale());
            state.setWeight(snapshot.getWeight());
            state.setPath(snapshot.getPath());
            state.setAdSourceId(snapshot.getAdSourceId());
        }

        state.setHasLoader(false);
        // An eligible guard records result code -2, with stage 4 when the handler has a loader and
        // 3 when it does not. Otherwise the result code comes from resolveIndex.
        boolean guarded = new XYAdHandler.Guard(handler).isEligible();

        if (guarded) {
            if (loader != null) {
                state.setHasLoader(true);
                state.setStage(4);
            } else {
                state.setStage(3);
            }
            state.setResultCode(-2);
        } else {
            long resolveStart = System.currentTimeMillis();
            int adIndex = resolveIndex(handler.getChain());
            state.setResultCode(adIndex);
            long resolveTime = System.currentTimeMillis() - resolveStart;
            String entry = StringDecoder.decode("") + state.getLabel() + StringDecoder.decode("") + resolveTime + StringDecoder.decode("");
        }

        // Falls back to the key only once per reset, because reset nulls the source name.
        if (state.getSourceName() == null) {
            state.setSourceName(state.getKey());
        }

        // compareAndSet runs initialize only when the flag is still false, so concurrent loads do
        // not stamp the init time twice.
        if (initialized.compareAndSet(false, true)) {
            StringDecoder.decode("");
            initialize();
        }
        
        StringDecoder.decode("");
        
        // Report ad load result immediately
        ReportUtils.reportAdDetail(state);
    }

    /**
     * Returns only when both flags are true; in every other case it refreshes. For example, with
     * initialized true and loading false it skips initialize and refreshes, and doLoad's
     * compareAndSet then fails.
     */
    public final void ensureLoaded(XYAdHandler handler) {
        boolean initReady = initialized.get();
        boolean loadingReady = loading.get();
        if (initReady && loadingReady) {
            return;
        }

        if (!initReady) {
            StringDecoder.decode("");
            initialize();
        } else {
            StringDecoder.decode("");
        }
        refresh(handler);
    }

    /**
     * Sets the flag unconditionally, so calling it again re-stamps the init time from
     * StateFactory.
     */
    public final void initialize() {
        state.setInitTime(StateFactory.currentTimestamp());
        String entry = StringDecoder.decode("") + state.getRequestId();
        initialized.set(true);
    }

    public String getRequestId() {
        return state.getRequestId();
    }

    public final void trackStep(int step, String extra) {
        AdSwitchConfig config = AppInitializer.getConfig();
        // Nothing happens when the config is null or the app is not initialized.
        boolean enabled = config != null && AppInitializer.isInitialized();
        if (enabled) {
            config.setTrackingEnabled(true);
            // Only step 1 can start a request; onRequestStarted then checks isEnabled again.
            if (step == 1 && TextUtils.isEmpty(state.getRequestId())) {
                onRequestStarted(extra);
            }
        }
    }

    /**
     * Returns the captured requestTime, or the current uptime when none is captured, without
     * storing it.
     */
    public long computeKeyTime(String entryKey) {
        long base = requestTime != null ? (long) requestTime : SystemClock.uptimeMillis();
        String value = StringDecoder.decode("") + positionKey + StringDecoder.decode("") + entryKey + StringDecoder.decode("") + base;
        return base;
    }

    /**
     * Type 1; stage 1 when the ad config list is non-empty, and stage 2 when it is null or empty.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        state.setType(1);
        state.setStrategyId(config.getAutoStrategyId());
        state.setStrategyType(config.getAutoStrategyType());
        boolean hasConfig = false;
        if (config.getAdConfig() != null) {
            hasConfig = config.getAdConfig().size() > 0;
        }
        if (hasConfig) {
            markAutoStrategy();
        } else {
            markManualStrategy();
        }
    }

    /**
     * Same as applyAutoStrategy except that it records type 0.
     */
    public void applyAutoStrategyOnly(PositionConfigBean config) {
        state.setType(0);
        state.setStrategyId(config.getAutoStrategyId());
        state.setStrategyType(config.getAutoStrategyType());
        boolean hasConfig = false;
        if (config.getAdConfig() != null) {
            hasConfig = config.getAdConfig().size() > 0;
        }
        if (hasConfig) {
            markAutoStrategy();
        } else {
            markManualStrategy();
        }
    }

    public void applyStrategyId(RangeLookup.Entry entry) {
        // A null entry or an empty key leaves the current strategy id unchanged; an equal key is
        // also skipped.
        String key = entry != null ? entry.key : null;
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String current = state.getStrategyId();
        if (!TextUtils.isEmpty(current) && key.equals(current)) {
            return;
        }
        state.setStrategyId(key);
    }

    public void markAutoStrategy() {
        state.setStage(1);
    }

    public void markManualStrategy() {
        state.setStage(2);
    }

    public void fillPositionInfo(PositionConfigBean config, String strategyKey) {
        state.setPositionKey(positionKey);
        state.setAdPosName(config.getAdPosName());
        state.setAdPositionType(config.getAdPositionType());
        state.setAdPositionTypeName(config.getAdPositionTypeName());
        state.setVAdPosId(config.getVAdPosId());
        state.setVadPosName(config.getVadPosName());
        state.setStgId(config.getStgId());
        state.setStgName(config.getStgName());
        state.setCrowdId(config.getCrowdId());
        state.setLabel(strategyKey);
        
        PositionConfigBean.PositionConfigItem item = null;
        // The priority comes from the last config item; for example, with three items get(2) is
        // read. With no items the priority is 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            item = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priority = item != null ? item.getPriorityS() : 0;
        state.setPriority(priority);
    }

    public final void finishLoad(XYAdHandler handler) {
        boolean ready = true;
        // Status 500 with a non-empty cache key whose entry is not visible locks that entry and
        // holds both flags set, so notifyAd is skipped and a later ensureLoaded returns without
        // refreshing.
        if (state.getStatusCode() == 500) {
            String cacheKey = state.getCacheKey();
            if (!TextUtils.isEmpty(cacheKey)) {
                AdCacheEntry entry = handler.getCacheEntry(cacheKey);
                if (!entry.isVisible()) {
                    entry.setLocked(true);
                    ready = false;
                }
            }
        }

        // The index is written whether or not the load is ready.
        int adIndex = resolveIndex(handler.getChain());
        state.setIndex(adIndex);

        if (ready) {
            loading.set(false);
            initialized.set(false);
            AbstractAdChain chain = handler.getChain();
            notifyAd(chain);
        } else {
            StringDecoder.decode("");
        }
    }

    public final void notifyAd(AbstractAdChain chain) {
        int adIndex = findAdIndex(chain);
        state.setAdIndex(adIndex);
        StringDecoder.decode("");
        
        // Report the ad result
        ReportUtils.reportBatch(state);
    }

    public final String extractAdId(AdContainerInfo container) {
        // A null container gives a null id, which trackStep passes on as the session id.
        return container != null ? container.getId() : null;
    }

    /**
     * Codes: -1 for a null chain, -2 when unwrap yields null. Otherwise the walk returns a filled
     * node's priority, 0 for an empty node when the root chain is initialized, an uninitialized
     * invalid node's priority, a pending loader's index, or -2. For example, nodes A (ready) and
     * then B (filled, priority 3) give 3.
     */
    public final int resolveIndex(AbstractAdChain chain) {
        StringDecoder.decode("");
        int fallback = -1;
        if (chain == null) {
            StringDecoder.decode("");
            return -1;
        }
        
        AbstractAdChain current = unwrap(chain);
        int errorCode = -2;
        if (current == null) {
            StringDecoder.decode("");
            return -2;
        }

        // Walk the chain until a node decides the index
        while (true) {
            String logPriority = StringDecoder.decode("");
            String valPriority = logPriority + current.getPriority();
            
            boolean filled = current.getFilled();
            boolean started = current.getReady();
            
            // A filled node decides the result before its ready state is checked.
            if (filled) {
                errorCode = current.getPriority();
                String logFilled = StringDecoder.decode("");
                String valFilled = logFilled + current.getPriority();
                break;
            }
            
            // A ready node passes control to the next one; if it is the last node, fallback
            // becomes -2 and the null check below returns it.
            if (started) {
                if (current.getNext() == null) {
                    StringDecoder.decode("");
                    fallback = -2;
                }
                current = current.getNext();
            } else {
                boolean invalid = !current.isValid();
                boolean empty = current.isEmpty();
                
                // This checks the initialized flag of the original chain argument, not of the
                // current node.
                if (empty && chain.getInitialized()) {
                    errorCode = 0;
                    String logEmpty = StringDecoder.decode("");
                    String valEmpty = logEmpty + "0";
                    break;
                }
                
                if (invalid) {
                    boolean uninit = !current.getInitialized();
                    if (uninit) {
                        errorCode = current.getPriority();
                        String logUninit = StringDecoder.decode("");
                        String valUninit = logUninit + errorCode;
                        break;
                    } else {
                        // An initialized but invalid node reports its pending loader's index; with
                        // no pending loader it keeps -2.
                        AdLoader loader = current.findPendingLoader();
                        if (loader != null) {
                            errorCode = loader.getIndex();
                        }
                        String logLoader = StringDecoder.decode("");
                        String valLoader = logLoader + errorCode;
                        break;
                    }
                }
                
                // A last node that is not ready, filled, empty or invalid ends the walk with -2.
                if (current.getNext() == null) {
                    StringDecoder.decode("");
                    break;
                }
                current = current.getNext();
            }

            // current becomes null only through the ready branch stepping past the last node.
            if (current == null) {
                errorCode = fallback;
                break;
            }
        }
        
        return errorCode;
    }

    /**
     * Codes: -1 for a null chain, -2 when unwrap yields null, and -1 when the unwrapped chain is a
     * plain AdChain. The walk returns the first bidding or filled node's priority, or -1 when it
     * reaches a started last node or runs off the end.
     */
    public int findAdIndex(AbstractAdChain chain) {
        StringDecoder.decode("");
        if (chain == null) {
            StringDecoder.decode("");
            return -1;
        }
        int errorCode = -1;
        AbstractAdChain current = unwrap(chain);
        if (current == null) {
            StringDecoder.decode("");
            return -2;
        }
        if (current instanceof AdChain) {
            StringDecoder.decode("");
            return -1;
        }

        while (true) {
            String logPriority = StringDecoder.decode("");
            String valPriority = logPriority + current.getPriority();
            
            // Bidding is checked before filled, so a bidding node wins even when it comes after
            // nodes that are neither bidding nor filled.
            boolean bidding = current.getBiddingEnabled();
            if (bidding) {
                errorCode = current.getPriority();
                String logBidding = StringDecoder.decode("");
                String valBidding = logBidding + errorCode;
                break;
            }
            
            boolean noNext = current.getNext() == null;
            // Uses getStarted, while resolveIndex advances on getReady.
            boolean started = current.getStarted();
            if (noNext && started) {
                StringDecoder.decode("");
                return -1;
            }
            
            boolean filled = current.getFilled();
            if (filled) {
                errorCode = current.getPriority();
                String logFilled = StringDecoder.decode("");
                String valFilled = logFilled + errorCode;
                break;
            }
            
            current = current.getNext();
            if (current == null) {
                return errorCode;
            }
        }
        
        return errorCode;
    }

}
