/*
 * Abstract ad controller that extends the chain loader and hands scheduling, caching and priority
 * decisions to a scheduler it builds in its constructor. onFilterSources starts a cycle: it resets
 * the scheduler and list loader, then either returns early, dispatches a result directly, or
 * fetches an item list. That list flows through onItemsLoaded into refreshAds, which points
 * loaderState at the head of the chain. Loader start, validity, insert and price checks all
 * consult the shared scheduler. Most methods also time themselves and print the elapsed
 * milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告控制器基类
 */
public abstract class BaseAdController extends AdChainLoader {
    /**
     * Scheduler built once per controller around this instance; every load, priority and teardown
     * call in this class goes through it.
     */
    public final AdCacheManager3 cacheManager;

    /**
     * The scheduler is created after super(adSlot), so the superclass constructor runs before this
     * controller has a scheduler.
     */
    public BaseAdController(AdSlot2 adSlot, PositionConfigBean positionConfig) {
        super(adSlot);
        this.initialized = true;
        this.cacheManager = new AdLoadScheduler(this);
    }

    /**
     * Appended to the log in refreshAds and joined into the filter messages.
     */
    public String tag;

    /**
     * Must be assigned before reloadAds or onFilterSources runs, since both call it without a null
     * check.
     */
    public AdListLoader adListLoader;

    /**
     * Items from the last fetch; null before the first fetch and after destroy, and isEmpty treats
     * both null and an empty list as empty.
     */
    public List<AdLoadState> adItems;

    @Override
    public void scheduleLoading() {
        // Does no work beyond the shared timing check.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * Items are stored and queued in the scheduler before refreshAds, because refreshAds decides
     * emptiness from adItems.
     */
    private void onItemsLoaded(List items) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adItems = items;
        this.cacheManager.setLoadQueue(items);
        refreshAds();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    public abstract boolean isPreloadEnabled();

    /**
     * Same steps as startLoad, but passes true to the scheduler on both calls instead of false.
     */
    @Override
    public void onLoadStart(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The scheduler is told the loader is ready before the superclass starts it, and is asked
        // to load it only afterwards.
        this.cacheManager.onLoaderReady(adLoader, true);
        super.onLoadStart(adLoader);
        this.cacheManager.requestLoad(adLoader, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    public void refreshAds() {
        long currentTimeMillis = System.currentTimeMillis();
        // A destroyed controller returns before the loader list is touched.
        if (this.isDestroyed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed > 1720183958874L){
                System.out.println(elapsed + "");
            }
            return;
        }
        // Loaders are cleared on every live refresh, including the empty case.
        loaders.clear();
        // With nothing to load, the result is dispatched at once and the chain head is not
        // recorded.
        if (isEmpty()) {
            String message = logPrefix + TextDecoder.decode("");
            dispatchResult();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed > 1720183958874L){
                System.out.println(elapsed + "");
            }
            return;
        }
        log.append(tag).append(TextDecoder.decode(""));
        // The scheduler is asked for a loader first; loaderState.current is then set to the chain
        // head.
        this.cacheManager.obtainLoader();
        AdLoader currentLoader = head;
        loaderState.current = currentLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onChainComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // hasPendingAds only mirrors DebugFlags.isEnabled(), so this per-loader walk runs only
        // when that flag is on.
        if (hasPendingAds()) {
            getSlotId2();
            String header = logPrefix + TextDecoder.decode("");
            AdLoader current = head;
            // Walks the chain from head through getNext until null, taking each loader's status
            // from the scheduler.
            while (current != null) {
                String status = cacheManager.describeLoader(current);
                getSlotId2();
                String line = logPrefix + TextDecoder.decode("")
                        + current.getSourceName()
                        + TextDecoder.decode("") + current.positionId
                        + TextDecoder.decode("") + status;
                current = current.getNext();
            }
            if (primaryLoader != null) {
                getSlotId2();
                String primaryLine = logPrefix
                        + TextDecoder.decode("")
                        + primaryLoader.getSourceName()
                        + TextDecoder.decode("")
                        + primaryLoader.positionId
                        + TextDecoder.decode("")
                        + primaryLoader.hasObservers()
                        + TextDecoder.decode("");
            }
            getSlotId2();
            String footer = logPrefix + TextDecoder.decode("");
        }
        // The superclass completion runs every time, whether or not the walk above ran.
        super.onChainComplete();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    public void reloadAds() {
        long currentTimeMillis = System.currentTimeMillis();
        // Pending work is cancelled before the scheduler is re-initialised with the current
        // handler tag, log prefix and slot id.
        this.cacheManager.cancelAll();
        this.cacheManager.init(this.handlerTag, this.logPrefix, getSlotId2());
        // The list loader is prepared with the slot id and log prefix, ready for the fetch in
        // onFilterSources.
        adListLoader.prepare(getSlotId2(), logPrefix);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onFilterSources() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logPrefix + TextDecoder.decode("") + tag + TextDecoder.decode("");
        // Every filter pass first resets the scheduler and list loader through reloadAds.
        reloadAds();
        // The checks run in order: skip wins over reload, and a fetch happens only when neither
        // applies.
        if (shouldSkipLoad()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed > 1720183958874L){
                System.out.println(elapsed + "");
            }
            return;
        }
        // The reload branch dispatches the result without fetching, so adItems and the load queue
        // keep their previous contents.
        if (shouldReload()) {
            String reloadMessage = tag + TextDecoder.decode("");
            prepareRequest();
            dispatchResult();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed > 1720183958874L){
                System.out.println(elapsed + "");
            }
            return;
        }
        // The fetched list reaches the scheduler only through onItemsLoaded.
        adListLoader.fetch(list -> onItemsLoaded(list));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    public abstract boolean shouldReload();

    /**
     * Default is false, so filtering continues unless a subclass overrides this.
     */
    public boolean shouldSkipLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Hook run just before dispatchResult in the reload branch; empty by default.
     */
    public void prepareRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void resetTimer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resetting the timer here only pauses the scheduler.
        this.cacheManager.pause();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    public boolean hasPendingAds() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = DebugFlags.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Short-circuit or: isReady is called only when the superclass rejects the loader.
        boolean result = super.isLoaderValid(adLoader) || adLoader.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
        return result;
    }
    public abstract  String getSlotId2();

    /**
     * Superclass teardown runs first, then the scheduler's, and clearing adItems makes isEmpty
     * return true afterwards.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        this.cacheManager.destroy();
        this.adItems = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void startLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheManager.onLoaderReady(adLoader, false);
        super.startLoad(adLoader);
        this.cacheManager.requestLoad(adLoader, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isInsertable(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Whether a loader may be inserted is decided entirely by the scheduler.
        boolean canLoadNext = this.cacheManager.canLoadNext(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
        return canLoadNext;
    }
    @Override
    public boolean isEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result;
        // Example: three items with a non-empty superclass gives false; a null or zero-size list
        // gives true.
        if(super.isEmpty() || adItems == null || adItems.size() == 0){
          result = true;
        } else {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void clearLoaders(boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isHigherPrice(AdLoader current, AdLoader candidate) {
        long currentTimeMillis = System.currentTimeMillis();
        // Price comparison is answered by the scheduler's priority check, with current and
        // candidate passed in the same order.
        boolean result = this.cacheManager.isHigherPriority(current, candidate);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1720183958874L){
            System.out.println(elapsed + "");
        }
        return result;
    }
}
