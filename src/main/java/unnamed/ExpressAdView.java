/*
 * Drives one ad request cycle for the AdWaterfallDispatcher it wraps, reading and writing that
 * dispatcher's flags and loader chain directly. start, tryLoad, startRequest (run through the
 * runnable from createLoadTask) and loadConfig itself can each start a config wait. loadConfig
 * snapshots per-source bids, passes the loading guard and waits for ad config, then executeLoad
 * hands prepareAndLoad to TaskExecutor. prepareAndLoad distributes bids, runs the handler's load
 * task and then queues stop. stop either lets the sub-dispatcher filter sources or schedules the
 * next request, while cancel ends a cycle, keeping the fill only when a preferred loader exists.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpressAdView implements AdConfigListener {

    /**
     * Guard for loadConfig: only a caller that flips it from false to true through compareAndSet
     * goes on to the config wait, and calls made while it is true return early.
     */
    public final AtomicBoolean loading;
    public final AdWaterfallDispatcher dispatcher;

    public final String handlerTag;
    public final String logPrefix;

    public ExpressAdView(AdWaterfallDispatcher expressAdHandler) {
        this.loading = new AtomicBoolean(false);
        this.dispatcher = expressAdHandler;
        // Tag and prefix are copied once here, so later reassignment of the dispatcher's fields is
        // not seen by this object.
        this.handlerTag = dispatcher.handlerTag;
        this.logPrefix = dispatcher.logPrefix;
    }

    /**
     * Body of the runnable from createLoadTask: it marks the dispatcher as requesting before
     * loadConfig, so the flag is set even when loadConfig returns early on the loading guard.
     */
    private void startRequest() {
        long startTime = System.currentTimeMillis();
        dispatcher.mIsRequesting = true;
        String traceId = logPrefix + StringDecoder.resolve("");
        loadConfig();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Runs when the config wait resolves and queues prepareAndLoad on TaskExecutor with the bid
     * snapshot taken in loadConfig.
     */
    private void executeLoad(Map statsMap, Boolean configSuccess) {
        long startTime = System.currentTimeMillis();
        String traceId = logPrefix + StringDecoder.resolve("");
        TaskExecutor.execute(() -> prepareAndLoad(statsMap), true);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }

    private void prepareAndLoad(Map statsMap) {
        long startTime = System.currentTimeMillis();
        // RangeLookup decides from the bid limit, ad unit and loader cap whether the slot counts
        // as filled, and that result is only logged through updateTracker here.
        boolean filled = RangeLookup.lookup(dispatcher.bidLimit, dispatcher.adUnitId, dispatcher.getMaxLoaders());
        updateTracker(filled);
        // Bids from the snapshot are distributed before the handler's load task runs, and stop is
        // queued after both.
        dispatcher.distributeBids(statsMap, dispatcher.mSubDispatcher);
        new XYAdHandler.LoadTask(dispatcher.handler).execute();
        // stop is handed to TaskExecutor as a separate task instead of being called inside this
        // one.
        TaskExecutor.execute(this::stop);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();
        // With a sub-dispatcher the cycle continues through its source filtering. Without one, the
        // slot is marked unfilled and fallbackEnabled chooses scheduleRequestNext over
        // scheduleRequestAd.
        if (dispatcher.mSubDispatcher != null) {
            dispatcher.mSubDispatcher.onFilterSources();
        } else {
            String traceId = logPrefix + StringDecoder.resolve("");
            dispatcher.filled = false;
            if (dispatcher.fallbackEnabled) {
                dispatcher.scheduleRequestNext();
            } else {
                dispatcher.scheduleRequestAd();
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        // mAutoRefresh acts as a once-only guard: the first start sets it and loads config, and
        // later calls do nothing while it stays true.
        if (!dispatcher.mAutoRefresh) {
            dispatcher.mAutoRefresh = true;
            String traceId = logPrefix + StringDecoder.resolve("");
            loadConfig();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public boolean tryLoad() {
        long startTime = System.currentTimeMillis();
        // With no sub-dispatcher the dispatcher is flagged empty and finished before isEmpty() is
        // asked.
        if (dispatcher.mSubDispatcher == null) {
            dispatcher.mIsEmpty = true;
            dispatcher.mLoadFinished = true;
        } else {
            String traceId = logPrefix + StringDecoder.resolve("");
        }
        // For an empty dispatcher a config reload is started, and false tells the caller nothing
        // is ready. Otherwise true is returned without loading.
        if (dispatcher.isEmpty()) {
            String traceId = logPrefix + StringDecoder.resolve("");
            loadConfig();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1720183958891L) {
                System.out.println(totalTime + "");
            }
            return false;
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
        return true;
    }

    @Override
    public Runnable createLoadTask() {
        long startTime = System.currentTimeMillis();
        // Nothing runs until the caller executes the returned runnable, which then calls
        // startRequest.
        Runnable runnable = () -> startRequest();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
        return runnable;
    }

    public final void updateTracker(boolean filled) {
        long startTime = System.currentTimeMillis();
        if (dispatcher.getHandler() != null) {
            // slotId is concatenated with the boolean's text, so slot "s1" with true logs
            // "s1true".
            dispatcher.getHandler().appendDebugLog(dispatcher.slotId + filled);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        // A preferred loader means the fill survives the cancel, and without one all loaders are
        // cleared with flag true. Either way scheduleRequestNext queues the following request.
        AdLoader restoreLoader = dispatcher.getPreferredLoader2();
        dispatcher.filled = (restoreLoader != null);
        if (!dispatcher.filled) {
            dispatcher.clearLoaders(true);
        }
        dispatcher.scheduleRequestNext();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }

    // Highest bid per source type over the loader chain; -1 where no bid is available
    public final Map<String, Double> collectSourceStats() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader loaders = dispatcher.head;
        for (; loaders != null; loaders = loaders.getNextLoader()) {
            // Only loaders that have finished, loaded or failed, contribute, and pending ones are
            // skipped. A loader that neither bids nor comes from a bidding source counts as -1.
            if (loaders.isLoaded() || loaders.isFailed()) {
                String type = loaders.getSource().getSourceType();
                double newBid = (loaders.isBidding() || loaders.isBiddingSource()) ? loaders.getEcpm() : -1.0D;
                if (!map.containsKey(type)) {
                    map.put(type, newBid);
                } else {
                    Double existingBid = map.get(type);
                    if (existingBid == null) {
                        existingBid = -1.0D;
                    }
                    // Keeps the maximum per type: for type "A", a non-bidding loader (-1) followed
                    // by a bidding one at 2.5 leaves 2.5, and a later 1.8 leaves 2.5 unchanged.
                    if (newBid > existingBid) {
                        map.put(type, newBid);
                    }
                }
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
        return map;
    }

    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        // The snapshot is taken before the guard check and captured by the callback, so
        // executeLoad works from the chain as it was at this call, not as it is when config
        // arrives.
        Map statsMap = collectSourceStats();
        if (!loading.compareAndSet(false, true)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1720183958891L) {
                System.out.println(totalTime + "");
            }
            return;
        }
        // The result reaches configCallback through CallbackWrapper and TimedResult, which is
        // built with 60 and FALSE, and whichever value arrives is passed on to executeLoad.
        ResultCallback<Boolean> configCallback = configSuccess -> executeLoad(statsMap, configSuccess);
        CallbackWrapper<Boolean> wrappedCallback = new CallbackWrapper<>(configCallback);
        TimedResult<Boolean> timedResult = new TimedResult<>(wrappedCallback, 60, Boolean.FALSE);
        // Stored show stats resolve the wait at once with TRUE. Otherwise a ConfigSource2 load is
        // registered through await, and a fetch is started on the same TimedResult.
        if (AdConfigCache.hasStoredShowStats()) {
            timedResult.onResult(Boolean.TRUE);
        } else {
            timedResult.await(() -> {
                long taskStartTime = System.currentTimeMillis();
                ConfigSource2.current().load(timedResult);
                long taskTotalTime = System.currentTimeMillis() - taskStartTime;
                if (taskTotalTime > 1720183958891L) {
                    System.out.println(taskTotalTime + "");
                }
            });
            ConfigSource2.current().fetch(timedResult);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958891L) {
            System.out.println(totalTime + "");
        }
    }
}
