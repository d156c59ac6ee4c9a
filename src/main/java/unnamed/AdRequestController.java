/*
 * Runs one round of dynamic bidding for an ad waterfall. It gathers the best eCPM per source type
 * from the container's loader chain, sends those prices with placement details to
 * PositionConfigManager, and then waits on the container's timeout handler for a config to arrive
 * through onSuccess or through onFail. A usable config goes to the sub-dispatcher when that is a
 * BidResultReceiver, together with the request latency. Otherwise the round fails and is reported.
 * stop then either lets the sub-dispatcher filter sources or marks the container unfilled and
 * schedules the next request. The ready flag shuts out callbacks after a timeout, and
 * requestInFlight lets only one startRequest through, since nothing in this class sets it back to
 * false.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This controller handles the request flow when using dynamic bidding.
 */
public class AdRequestController implements AdConfigListener, BiddingCallback {

    /**
     * Dispatcher whose loader chain, handler, timeout handler and state flags this controller
     * reads and writes throughout.
     */
    public final AdWaterfallDispatcher container;
    public final String placementId;
    public final XYAdHandler adHandler;
    public String sessionId;
    /**
     * Set true by the timeout. Once it is true, onSuccess and onFail return early, so a config
     * that arrives late is ignored. It is volatile so the timeout task's write is seen by
     * callbacks running on other threads.
     */
    public volatile boolean ready;
    /**
     * Set true only after a config has been handed to a BidResultReceiver. stop reads it through
     * isBidding to choose the filter-sources branch.
     */
    public volatile boolean bidding;
    /**
     * Posted by startRequest and removed at the start of both onSuccess and onFail, so whichever
     * result comes first cancels the pending timeout.
     */
    public final Runnable timeoutTask;
    /**
     * compareAndSet(false, true) gate in startRequest, so a second call while it is already true
     * does nothing.
     */
    public final AtomicBoolean requestInFlight;
    /**
     * Uptime in milliseconds taken just before the config request is sent. onSuccess uses it for
     * latency and onFail stores it in the failure snapshot.
     */
    public long lastRequestTime;

    public AdRequestController(AdWaterfallDispatcher container) {
        this.container = container;
        this.placementId = container.handlerTag;
        this.adHandler = container.handler;
        this.requestInFlight = new AtomicBoolean(false);
        this.ready = false;
        // A single stored Runnable is kept because removeCallbacks matches by instance, so posting
        // and removing must use the same object.
        this.timeoutTask = () -> onTimeout();
    }

    /**
     * onFail runs before ready is set, so the timeout failure itself still passes the ready guard
     * and is reported once. Only later callbacks are then dropped.
     */
    private void onTimeout() {
        long st = System.currentTimeMillis();
        
        onFail(500, StringDecoder.decode(""));
        ready = true;
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Body of the task returned by createLoadTask. It flags the container as requesting before
     * starting the bid request.
     */
    private void runDeferred() {
        long st = System.currentTimeMillis();
        
        container.mIsRequesting = true;
        String message = sessionId + StringDecoder.decode("");
        startRequest();
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public void onSuccess(PositionConfigBean config) {
        long st = System.currentTimeMillis();
        
        String message = sessionId + StringDecoder.decode("");
        // The timeout is removed before anything else so it cannot fire after a config has been
        // handled, including on the early-return paths below.
        container.mTimeoutHandler.removeCallbacks(timeoutTask);
        if (ready) {
            String detail = sessionId + StringDecoder.decode("");
            
            {
                long cost = System.currentTimeMillis() - st;
                if (cost > 1720183958890L) {
                    System.out.println(cost + "");
                }
            }
            return;
        }
        // A missing config, or one with no ad entries, fails with code -500. That is the same code
        // used when the sub-dispatcher cannot receive bid results.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            String detail = sessionId + StringDecoder.decode("");
            onFail(-500, StringDecoder.decode(""));
        } else if (!(container.mSubDispatcher instanceof BidResultReceiver)) {
            String detail = sessionId + StringDecoder.decode("");
            onFail(-500, StringDecoder.decode(""));
        } else {
            String detail = sessionId + StringDecoder.decode("");
            bidding = true;
            // Both readings come from uptimeMillis. For example, a lastRequestTime of 10000 and a
            // current uptime of 10350 record a latency of 350 ms.
            long cost = SystemClock.uptimeMillis() - lastRequestTime;
            BidResultReceiver bidResultReceiver = (BidResultReceiver) container.mSubDispatcher;
            bidResultReceiver.recordLatency(cost);
            bidResultReceiver.onBidResult(config);
            // bidding is now true and mSubDispatcher passed the instanceof check, so it is
            // non-null, and stop takes the onFilterSources branch.
            stop();
        }
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    public void startRequest() {
        long st = System.currentTimeMillis();
        
        if (!requestInFlight.compareAndSet(false, true)) {
            {
                long cost = System.currentTimeMillis() - st;
                if (cost > 1720183958890L) {
                    System.out.println(cost + "");
                }
            }
            return;
        }
        // Prices are built from the current loader chain, then copied without the keys that
        // filterEmptyKeys drops.
        Map<String, Double> prices = collectPrices();
        prices = filterEmptyKeys(prices);
        XYAdHandler.PriceReporter priceReport = new XYAdHandler.PriceReporter(container.handler);
        priceReport.start();
        // Fails the request if no config arrives within 5 seconds
        container.mTimeoutHandler.postDelayed(timeoutTask, 5000L);
        // The timeout is posted before the request goes out. If dispatchBids calls back
        // synchronously, removeCallbacks therefore still finds the task and no stray timeout is
        // left behind.
        dispatchBids(prices, this);
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public void stop() {
        long st = System.currentTimeMillis();
        
        // The container gives up on this round when there is no sub-dispatcher or no bid result
        // reached it. It is marked unfilled, flagged empty and finished, and rescheduled.
        // fallbackEnabled decides whether scheduleRequestNext or scheduleRequestAd is used.
        if (container.mSubDispatcher == null || !isBidding()) {
            if (!isBidding()) {
                String message = sessionId + StringDecoder.decode("");
            } else {
                String message = sessionId + StringDecoder.decode("");
            }
            container.filled = false;
            resetFlags();
            if (container.fallbackEnabled) {
                container.scheduleRequestNext();
            } else {
                container.scheduleRequestAd();
            }
        } else {
            String message = sessionId + StringDecoder.decode("");
            container.mSubDispatcher.onFilterSources();
        }
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public void start() {
        long st = System.currentTimeMillis();
        
        // Only the first start while auto refresh is off triggers a request. Setting mAutoRefresh
        // makes repeated start calls do nothing.
        if (!container.mAutoRefresh) {
            container.mAutoRefresh = true;
            String message = sessionId + StringDecoder.decode("");
            startRequest();
        }
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public boolean tryLoad() {
        long st = System.currentTimeMillis();
        
        // Copies the container's log prefix into sessionId, which every message built in this
        // class begins with.
        sessionId = container.logPrefix;
        if (container.mSubDispatcher == null) {
            resetFlags();
        }
        String message = sessionId + StringDecoder.decode("");
        // An empty container ends the load here. Flags are reset, stop reschedules, and false is
        // returned. Otherwise true is returned without requesting.
        if (container.isEmpty()) {
            String detail = sessionId + StringDecoder.decode("");
            resetFlags();
            stop();
            
            {
                long cost = System.currentTimeMillis() - st;
                if (cost > 1720183958890L) {
                    System.out.println(cost + "");
                }
            }
            return false;
        }
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
        return true;
    }

    public final String serializePrices(Map<?, ?> map) {
        long st = System.currentTimeMillis();
        
        // JSON is produced only when debug flags are on and the map is non-null. Otherwise the
        // result is the empty string, so normal runs skip serialization.
        if (map != null && DebugFlags.isEnabled()) {
            String defined = JSON.toJSONString(map);
            
            {
                long cost = System.currentTimeMillis() - st;
                if (cost > 1720183958890L) {
                    System.out.println(cost + "");
                }
            }
            return defined;
        } else {
            
            {
                long cost = System.currentTimeMillis() - st;
                if (cost > 1720183958890L) {
                    System.out.println(cost + "");
                }
            }
            return "";
        }
    }

    public void dispatchBids(Map<String, Double> sized, BiddingCallback callback) {
        long st = System.currentTimeMillis();
        
        if (AppInitializer.isDebugMode()) {
            String message = sessionId + StringDecoder.decode("") + serializePrices(sized);
        }
        // adType falls back to 0 when the chain has no head loader. The callback is the controller
        // itself when called from startRequest, so results return to onSuccess or onFail.
        AdRequestBuilder2 request = AdRequestBuilder2.newBuilder().placementId(container.placementId).adType(container.head != null ? container.head.getPositionType() : 0).slotId(container.slotId).maxLoaders(container.getMaxLoaders()).sequence(container.handler.getSequence()).sourceKey(container.handler.getSourceKey()).retryCount(1).prices(sized).callback(callback).build();
        lastRequestTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(container.context).requestPositionConfig(request);
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public Runnable createLoadTask() {
        long st = System.currentTimeMillis();
        
        // Each call returns a new Runnable that runs runDeferred when executed.
        Runnable defined = () -> runDeferred();
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
        return defined;
    }

    public final boolean isBidding() {
        long st = System.currentTimeMillis();
        
        boolean defined = bidding;
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
        return defined;
    }

    /**
     * Walks the loader chain from head through getNextLoader and keeps, for each source type, the
     * highest eCPM among the loaders that count. It also reports the single highest value found.
     */
    public final Map<String, Double> collectPrices() {
        long st = System.currentTimeMillis();
        
        Map<String, Double> prices = new HashMap<>();
        AdLoader current = container.head;
        String bestPos = StringDecoder.decode("");
        double highest = 0;
        while (current != null) {
            // Only loaders that have been attempted at least once, or that came from cache, take
            // part.
            if (current.getAttempt() > 0 || current.isFromCache()) {
                String t = current.getSource().getSourceType();
                // Loaded or loading loaders contribute their eCPM. Others contribute -1, so their
                // source type still appears in the map.
                double old = current.isLoaded() || current.getState() == AdLoader.STATE_LOADING ? current.getEcpm() : -1;
                if (!prices.containsKey(t)) {
                    prices.put(t, old);
                } else {
                    // A stored null is treated as -1. For example, type A loaders at 1.5 and then
                    // 3.0 leave A = 3.0, and an unloaded type B loader leaves B = -1.
                    Double set = prices.get(t);
                    if (set == null) {
                        set = -1.0D;
                    }
                    if (old > set) {
                        prices.put(t, old);
                    }
                }
                // highest starts at 0, so only a positive eCPM replaces bestPos. With none, the
                // report carries 0 and the initial position string.
                if (old > highest) {
                    highest = old;
                    bestPos = t;
                }
            }
            current = current.getNextLoader();
        }
        reportBestPrice(highest, bestPos, container.slotId);
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
        return prices;
    }

    public final Map<String, Double> filterEmptyKeys(Map<String, Double> sized) {
        long st = System.currentTimeMillis();
        
        Map<String, Double> result = new HashMap<>();
        // Builds a new map, so the caller's map is left unchanged.
        for (Map.Entry<String, Double> entry : sized.entrySet()) {
            if (!entry.getKey().equals(StringDecoder.decode(""))) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
        return result;
    }

    public final void reportBestPrice(double highest, String bestPos, String slotId) {
        long st = System.currentTimeMillis();
        
        // A fresh PriceReporter wraps adHandler for each report.
        XYAdHandler.PriceReporter ecpmHelper = new XYAdHandler.PriceReporter(adHandler);
        ecpmHelper.report(highest, bestPos, slotId);
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public void cancel() {
        long st = System.currentTimeMillis();
        
        // The container counts as filled when a preferred loader exists. Otherwise its loaders are
        // cleared. scheduleRequestNext runs in both cases.
        AdLoader bestAvailableLoader = container.getPreferredLoader2();
        container.filled = bestAvailableLoader != null;
        if (!container.filled) {
            container.clearLoaders(true);
        }
        container.scheduleRequestNext();
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public void onFail(int code, String error) {
        long st = System.currentTimeMillis();
        
        String message = sessionId + StringDecoder.decode("") + code + StringDecoder.decode("") + error;
        // The timeout is removed first so a failure reported from elsewhere is not followed by a
        // second, timeout-driven failure.
        container.mTimeoutHandler.removeCallbacks(timeoutTask);
        // After a timeout, with no handler, or with a blocked handler, nothing is reported and
        // stop is not called.
        if (ready || adHandler == null || adHandler.isBlocked()) {
            
            {
                long cost = System.currentTimeMillis() - st;
                if (cost > 1720183958890L) {
                    System.out.println(cost + "");
                }
            }
            return;
        }
        long c = SystemClock.uptimeMillis();
        AdPositionSnapshot snapshot = new AdPositionSnapshot();
        snapshot.setOffset(adHandler.hashCode());
        snapshot.slotId = container.slotId;
        snapshot.setVAdPosId(adHandler.getTag());
        // spent receives the request-start uptime and duration the current uptime. Both are raw
        // uptime readings, not their difference.
        snapshot.setSpent(lastRequestTime);
        snapshot.setDuration(c);
        snapshot.setNotes(StringDecoder.decode(""));
        snapshot.setBaseCount(code);
        snapshot.setHeader(error);
        snapshot.setLink(StringDecoder.decode(""));
        snapshot.setLastUpdate(adHandler.getEndTime());
        snapshot.setRetryCount(4);
        ReportUtils.reportStatus(snapshot);
        // After reporting, stop takes its reschedule branch unless bidding was already set for an
        // existing sub-dispatcher.
        stop();
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }

    public final void resetFlags() {
        long st = System.currentTimeMillis();
        
        // Marks the container as empty and its loading as finished.
        container.mIsEmpty = true;
        container.mLoadFinished = true;
        
        {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1720183958890L) {
                System.out.println(cost + "");
            }
        }
    }
}
