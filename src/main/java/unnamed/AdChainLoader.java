/*
 * Runs one link in a chain of ad-source groups for a slot: it starts its loaders, waits for
 * results or a timeout, picks a loader to fill the slot, and otherwise hands control to the next
 * chain or reports the outcome. onFilterSources starts loading and arms a main-thread timer
 * through scheduleLoading. Loader results arrive through onLoadStart or startLoad and go to
 * handleLoaderResult, which fills at once, records a price-ranked primaryLoader, or defers to
 * onLoaderCompleted. If the timer fires first, startLoading sets ready and takes whatever loader
 * is available. While observers are registered, startLoader, onChainComplete and requestAd post
 * AdEvents to them instead of acting.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdChainLoader extends AbstractAdChain {

    /**
     * The holder that resolveHolder returns. updateHolderChain sets its candidate and fallback,
     * and onFilterSources resets its fallback to head after starting loads.
     */
    public final AdLoaderHolder holder = new AdLoaderHolder();

    /**
     * Created lazily by addObserver. While it has observers, the chain publishes AdEvents instead
     * of filling or requesting loads itself.
     */
    public AdObservable observable;
    /**
     * Bound to the main looper and carries the delayed startLoading task. Each
     * removeCallbacksAndMessages(null) on it cancels that pending timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds a loaded loader that could not be inserted when it arrived; handleLoaderResult keeps
     * the highest-eCPM one here and onLoaderCompleted retries inserting it. It is also set to a
     * loader that was inserted right away.
     */
    public AdLoader primaryLoader;

    /**
     * Set after this chain fills the slot or hands its last request to requestAd. When it is set
     * and the chain is empty, handleLoaderResult only keeps late results; it also blocks the
     * immediate-fill branch and the promotion of primaryLoader.
     */
    public boolean finished;

    /**
     * Stays -1 until onFilterSources records the eCPM of the last loader it walks; dispatchResult
     * sends a price event only when the value is zero or more.
     */
    public double floorPrice = -1;

    public volatile boolean paused = false;

    public AdChainLoader(AdSlot2 slot) {
        super(slot);
    }

    /**
     * Runs on TaskExecutor from requestAd when no loader is preferred. It writes a debug line and
     * reports failure to the listener, if one is set.
     */
    private void notifyAdFailed() {
        long start = System.currentTimeMillis();
        if (handler != null) {
            handler.appendDebugLog(StringDecoder.decode(""));
        }
        String message = logPrefix + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Runs on TaskExecutor from startLoader. It logs details of getPreferredLoader() to the
     * handler, passes that loader (possibly null) to onLoaderFinished, and only then tells the
     * listener that the ad loaded.
     */
    private void reportLoadSuccess() {

        long start = System.currentTimeMillis();
        if (handler != null) {
            AdLoader loader = getPreferredLoader();
            if (loader != null) {
                handler.appendDebugLog(StringDecoder.decode("") + loader.getSource().getSourceType());
                handler.appendDebugLog(StringDecoder.decode("") + priority);
                handler.appendDebugLog(StringDecoder.decode("") + loader.getEcpm());
                handler.appendDebugLog(StringDecoder.decode("") + handler.getDebugInfo());
                handler.appendDebugLog(StringDecoder.decode("") + loader.getPositionId());
            }
        }
        // Fetched again outside the handler check, so onLoaderFinished gets the loader even when
        // no handler is set.
        AdLoader loader = getPreferredLoader();
        String loaded = loader != null ? loader.getPositionId() : "";
        String message = logPrefix + StringDecoder.decode("") + loaded + StringDecoder.decode("");
        onLoaderFinished(loader);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Success callback used by requestAd. Unlike reportLoadSuccess, it skips onLoaderFinished and
     * the handler debug log.
     */
    private void reportLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Body of the delayed timeout task. Setting ready first changes later handleLoaderResult
     * calls: results that did not load are ignored, and loaded results go to enqueueLoader instead
     * of filling the slot.
     */
    private void startLoading() {

        long start = System.currentTimeMillis();
        ready = true;
        filled = false;

        // A loader from createLoader with index 0 fills the slot at once and ends this chain's
        // turn without calling dispatchResult.
        AdLoader loader = createLoader(sourceKey, 0);
        if (loader != null) {

            String message = logPrefix + StringDecoder.decode("") + loader.getPositionId();
            insertLoader(loader);
            filled = true;

            startLoader(loader);
            String doneMessage = logPrefix + StringDecoder.decode("");

            onChainComplete();
        } else {
            String message = logPrefix + StringDecoder.decode("");
            // Only the last chain falls back to other chains. It walks from the handler's first
            // initialized chain, takes the first best loader any of them offers, and clears its
            // own loaders list.
            if (next == null) {
                AbstractAdChain chain = getHandler().getInitialized();
                while (chain != null) {
                    if (chain.loaders.size() > 0) {
                        AdLoader loader2 = selectBest(chain.loaders);
                        if (loader2 != null) {
                            String chainMessage = logPrefix + StringDecoder.decode("") + loader2.getPositionId();
                            insertLoader(loader2);
                            filled = true;
                            loaders.clear();
                            startLoader(loader2);
                            break;
                        }
                    }
                    chain = chain.getNext();
                }

                String doneMessage = logPrefix + StringDecoder.decode("");
                onChainComplete();
            }
            // Runs whether or not the fallback found a loader. A chain with a successor hands over
            // to next; the last chain ends in requestAd.
            dispatchResult();
        }

        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns a ready loader from this chain only when filled is set. With no head and allowFetch
     * true, it obtains a loader, inserts it and calls itself again to read from the new head; with
     * allowFetch false it returns null.
     */
    public AdLoader pollCachedLoader(boolean allowFetch) {

        long start = System.currentTimeMillis();
        if (filled) {
            if (head != null) {
                AdLoader result = head.findReadyLoader();

                long end = System.currentTimeMillis();
                if ((end - start) > (long) 1720183958871L) {
                    System.out.println((end - start) + "");
                }
                return result;
            }

            if (!allowFetch) {

                long end = System.currentTimeMillis();
                if ((end - start) > (long) 1720183958871L) {
                    System.out.println((end - start) + "");
                }
                return null;
            }

            AdLoader loader = obtainLoader(false);
            if (loader != null) {
                String message = logPrefix + StringDecoder.decode("") + loader.getPositionId();
                filled = true;
                insertLoader(loader);

                AdLoader result = pollCachedLoader(allowFetch);
                long end = System.currentTimeMillis();
                if ((end - start) > (long) 1720183958871L) {
                    System.out.println((end - start) + "");
                }
                return result;
            }
        }

        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
        return null;
    }

    /**
     * Gives precedence to the deepest chain that has a candidate. For A -> B -> C, C's holder wins
     * if it has one, then B's, else A's own holder, which may hold no candidate. A next chain that
     * is not an AdChainLoader is not consulted.
     */
    public AdLoaderHolder resolveHolder() {

        long start = System.currentTimeMillis();
        if (next != null) {
            if (next instanceof AdChainLoader) {
                AdChainLoader loader = (AdChainLoader) next;
                AdLoaderHolder holder = loader.resolveHolder();
                if (holder.candidate != null) {

                    long end = System.currentTimeMillis();
                    if ((end - start) > (long) 1720183958871L) {
                        System.out.println((end - start) + "");
                    }
                    return holder;
                }
            }
        }

        AdLoaderHolder result = holder;
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Creates the observable on first use, so a chain without observers never allocates one.
     */
    @Override
    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        if (observable == null) {
            observable = new AdObservable();
        }
        observable.addObserver(observer);
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }


    @Override
    public AdLoaderHolder getNextNode() {

        long start = System.currentTimeMillis();
        AdLoaderHolder result = resolveHolder();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Publishes the floor price when observers exist and a price was recorded, then passes control
     * on. With a next chain, the log is cleared and next.onFilterSources starts that chain; on the
     * last chain, requestAd ends the search and finished is set.
     */
    public void dispatchResult() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            if (floorPrice >= 0) {
                AdEvent event = new AdEvent(StringDecoder.decode(""));
                event.price = floorPrice;
                observable.notifyObservers(event);
            }
        }
        if (next != null) {
            String message = logPrefix + StringDecoder.decode("");
            log.setLength(0);
            next.onFilterSources();
        } else {
            String message = logPrefix + StringDecoder.decode("");
            requestAd();
            finished = true;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Defers startLoading by timeoutMillis on the main thread. A result that fills the slot first
     * cancels it through mainHandler.removeCallbacksAndMessages.
     */
    public void scheduleLoading() {
        long start = System.currentTimeMillis();
        mainHandler.postDelayed(() -> {
            startLoading();
        }, timeoutMillis);
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Records the loader's status, position and eCPM in the log, processes the result, then
     * re-checks whether a load should be requested.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") +
                loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm();
        log.append(StringDecoder.decode("")).append(loader.getStatusDescription()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getEcpm()).append(StringDecoder.decode(""));
        handleLoaderResult(loader);
        onChainComplete();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Decides whether to ask the handler to load for slotId; with observers present it only posts
     * an event. If all loaders are filled, only the last chain requests. If the chain is invalid
     * or already filled, after the timeout a request goes out when a preferred loader exists or
     * this is the last chain; otherwise only a valid chain requests. If it is valid and unfilled,
     * only the last chain requests.
     */
    @Override
    public void onChainComplete() {

        long start = System.currentTimeMillis();

        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            observable.notifyObservers(event);
            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        if (allLoadersFilled()) {
            if (next == null) {
                getHandler().requestLoad(slotId);
            }
        } else if (!isValid() || filled) {

            if (ready) {
                if (getPreferredLoader() != null) {
                    getHandler().requestLoad(slotId);

                    long end = System.currentTimeMillis();
                    if ((end - start) > (long) 1720183958871L) {
                        System.out.println((end - start) + "");
                    }
                    return;
                } else if (next == null) {
                    getHandler().requestLoad(slotId);

                    long end = System.currentTimeMillis();
                    if ((end - start) > (long) 1720183958871L) {
                        System.out.println((end - start) + "");
                    }
                    return;
                }
            }
            if (isValid()) {
                getHandler().requestLoad(slotId);

                long end = System.currentTimeMillis();
                if ((end - start) > (long) 1720183958871L) {
                    System.out.println((end - start) + "");
                }
                return;
            }
        } else {
            if (next == null) {
                getHandler().requestLoad(slotId);
            }
        }

        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * True only when an observable exists and has at least one observer. Callers use it to choose
     * between posting events and acting directly.
     */
    public boolean hasObservers() {
        long start = System.currentTimeMillis();
        boolean result = observable != null && observable.countObservers() > 0;
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Acts on getPreferredLoader() rather than the argument: it marks that loader used, tries to
     * fill with it, reports success off the calling thread and tells the handler this source is
     * done. With observers, it posts an event carrying this chain instead.
     */
    public void startLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.chain = this;
            observable.notifyObservers(event);
        } else {
            AdLoader preferred = getPreferredLoader();
            if (preferred != null) {
                preferred.markUsed();
            }

            tryFill(preferred);

            String message = logPrefix + StringDecoder.decode("");
            TaskExecutor.execute(this::reportLoadSuccess);

            if (handler != null) {
                handler.notifySourceFinished(sourceKey);
            }
        }

        flushLog();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Traced for finished loaders L1 (failed), L2 (loaded) and L3 (loaded) with no earlier
     * candidate: L1 is taken first; L2 replaces it because L1 is not loaded and L2 has not failed;
     * L3 does not replace L2 because L2 is loaded. The walk stops at the first unfinished loader,
     * and the candidate carries over between calls.
     */
    public void updateHolderChain() {
        long start = System.currentTimeMillis();
        AdLoader loader = head;
        // Walk the finished loaders at the front of the chain
        while (loader != null && loader.isFinished()) {
            if (holder.candidate != null) {
                if (!holder.candidate.isLoaded()) {

                    if (!loader.isFailed()) {
                        holder.candidate = loader;
                    }
                }
            } else {
                holder.candidate = loader;
            }

            loader = loader.getNextLoader();
        }

        // The fallback is chosen in this order: primaryLoader, then the loader after the
        // candidate, then the next chain's head. With no candidate, the fallback is left as it
        // was.
        if (holder.candidate != null) {
            if (primaryLoader != null) {
                holder.fallback = primaryLoader;
            } else {
                AdLoader fallback = holder.candidate.getNextLoader();

                if (fallback != null) {
                    holder.fallback = fallback;
                } else {
                    if (next != null && next.head != null) {
                        holder.fallback = next.head;
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Starts this chain's turn. An empty chain hands over at once; otherwise each loader is either
     * loaded or handed to addRootLoader. If any loaders remain, the timeout is armed and the
     * holder's fallback is reset to head.
     */
    @Override
    public void onFilterSources() {

        long start = System.currentTimeMillis();

        loaders.clear();

        if (isEmpty()) {
            dispatchResult();

            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        AdLoader loader = head;
        double price;
        while (loader != null) {

            String message = logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") +
                    loader.getPositionId() + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("");
            log.append(StringDecoder.decode("")).append(getPriority()).append(StringDecoder.decode(""));
            // Example: with topLoader at 40 and loaders priced 50, 40 and 10, only 50 is loaded;
            // 40 and 10 go to addRootLoader because a tie does not count as higher.
            price = loader.getEcpm();

            // Loaders not priced above the top loader are handed to addRootLoader instead of being loaded
            if (topLoader != null && !(topLoader.getEcpm() < price)) {
                StringDecoder.decode("");
                String skipMessage = logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + price + StringDecoder.decode("") + topLoader.getEcpm() + StringDecoder.decode("");

                // The successor is read before addRootLoader runs, so the walk continues along the
                // original links.
                AdLoader skipped = loader;
                loader = loader.getNextLoader();

                addRootLoader(skipped);
            } else {
                loader.load();
                getHandler().removeSlot(slotId);

                loader = loader.getNextLoader();
            }

            // Records the price of the last loader walked, whether it was loaded or skipped; with
            // the example prices, floorPrice becomes 10.
            if (loader == null) {
                floorPrice = price;
            }
        }

        // Checked again after the walk. An empty chain then hands over without waiting for the
        // timeout.
        if (isEmpty()) {
            dispatchResult();

            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        scheduleLoading();
        holder.fallback = head;

        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Handles a loaded result that arrives after the timeout has set ready. The loader is
     * registered with the root and the handler, appended to this chain and added to loaders, and
     * bidding is turned on. onChainReady runs even for a null loader.
     */
    public void enqueueLoader(AdLoader loader) {

        long start = System.currentTimeMillis();
        if (loader != null) {

            String message = logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") +
                    loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId();
            log.append(StringDecoder.decode(""));
            addRootLoader(loader);
            notifyLoader(sourceKey, loader);

            log.append(StringDecoder.decode(""));

            appendLoader(loader);
            biddingEnabled = true;
            loaders.add(loader);

            if (canHandleSlot()) {
                handler.notifySourceFinished(sourceKey);
            }
        } else {

            String message = logPrefix + StringDecoder.decode("");
        }
        onChainReady();

        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Looks in this chain's cache first, then asks the following chains in turn through
     * next.peekLoader with the same allowFetch flag.
     */
    @Override
    public AdLoader peekLoader(boolean allowFetch) {

        long start = System.currentTimeMillis();
        AdLoader loader = pollCachedLoader(allowFetch);
        if (loader != null) {
            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return loader;
        }
        if (next != null) {
            AdLoader result = next.peekLoader(allowFetch);
            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return result;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
        return null;
    }

    public void resetTimer() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns the chain's own log buffer, so text the caller appends lands in this chain's log.
     */
    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer result = log;
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    public void flushLog() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Cancels every pending main-handler task, including a scheduled startLoading, and detaches
     * all observers before the base class cleanup.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Final step of the last chain. Without observers, it tries a fill with no loader, then
     * reports success for the preferred loader or failure on TaskExecutor, and tells the handler
     * the source is done.
     */
    public void requestAd() {

        long start = System.currentTimeMillis();
        if (hasObservers()) {

            AdEvent event = new AdEvent(StringDecoder.decode(""));
            // the chain is spent: the dispatcher takes it as its sub chain's group, with no ad
            event.chain = this;
            observable.notifyObservers(event);
        } else {
            if (tryFill(null)) {
                filled = true;
            }

            final AdLoader preferred = getPreferredLoader();
            if (preferred != null) {
                started = true;
                filled = true;

                String message = logPrefix + StringDecoder.decode("");
                TaskExecutor.execute(() -> reportLoaded(preferred));
            } else {

                String message = logPrefix + StringDecoder.decode("");
                TaskExecutor.execute(this::notifyAdFailed);
            }
            if (handler != null) {
                handler.notifySourceFinished(sourceKey);
            }
        }

        flushLog();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }


    /**
     * Called for a result that did not load, before the timeout. A waiting primaryLoader that has
     * become insertable fills the slot now and cancels the timer. Otherwise, once all loaders are
     * filled and there is no primaryLoader, the timer is cancelled, loaders are cleared and the
     * chain may hand over.
     */
    public void onLoaderCompleted(AdLoader loader) {

        long start = System.currentTimeMillis();
        if (primaryLoader != null && !finished) {
            if (isInsertable(primaryLoader)) {

                mainHandler.removeCallbacksAndMessages(null);
                filled = true;

                String message = logPrefix + StringDecoder.decode("")
                        + primaryLoader.getSourceName() + StringDecoder.decode("") + primaryLoader.getPositionId() + StringDecoder.decode("") + primaryLoader.getPositionId();
                insertLoader(primaryLoader);
                startLoader(primaryLoader);
                finished = true;

                long end = System.currentTimeMillis();
                if ((end - start) > (long) 1720183958871L) {
                    System.out.println((end - start) + "");
                }
                return;
            }
        }

        if (allLoadersFilled() && primaryLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;

            resetTimer();
            clearLoaders(true);

            // Skipped once ready is set, which is the state startLoading enters when the timeout
            // fires.
            if (!ready) {
                String message = logPrefix + StringDecoder.decode("");
                dispatchResult();
            }
        }

        onChainReady();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Same handling as onLoadStart: both pass results through handleLoaderResult and then
     * onChainComplete.
     */
    @Override
    public void startLoad(AdLoader loader) {

        long start = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("") + loader.getSourceName() +
                StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        log.append(StringDecoder.decode("")).append(loader.getStatusDescription()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getEcpm()).append(StringDecoder.decode(""));
        handleLoaderResult(loader);
        onChainComplete();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Routes one loader result. When the chain is empty and finished, a loaded result that has not
     * been shown is only kept for the root and the handler. Otherwise the holder is refreshed and
     * the result logged before the code branches on loaded state and ready.
     */
    public void handleLoaderResult(AdLoader loader) {

        long start = System.currentTimeMillis();
        if (isEmpty() && finished) {
            String message = logPrefix + StringDecoder.decode("");

            if (loader.isLoaded() && !loader.isShown()) {
                addRootLoader(loader);
                notifyLoader(sourceKey, loader);

                if (canHandleSlot()) {
                    handler.notifySourceFinished(sourceKey);
                }
            }

            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        updateHolderChain();

        log.append(StringDecoder.decode(""));

        log.append(loader.getPositionId());
        log.append(StringDecoder.decode(""));
        log.append(loader.getEcpm());
        log.append(StringDecoder.decode(""));

        // A result that did not load is ignored after the timeout; before it, the result goes to
        // onLoaderCompleted, which may promote primaryLoader or end the chain.
        if (!loader.isLoaded()) {

            String message = logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId();

            if (ready) {
                String readyMessage = logPrefix + StringDecoder.decode("");

                long end = System.currentTimeMillis();
                if ((end - start) > (long) 1720183958871L) {
                    System.out.println((end - start) + "");
                }
                return;
            }
            onLoaderCompleted(loader);

            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        notifyHandler(loader);
        // After the timeout, loaded results are enqueued rather than used to fill the slot.
        if (ready) {
            enqueueLoader(loader);

            long end = System.currentTimeMillis();
            if ((end - start) > (long) 1720183958871L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        // The first insertable loaded result that arrives before finished is set fills the slot:
        // the timer is cancelled, the loader is registered, inserted and started, and it becomes
        // primaryLoader.
        boolean assign = isInsertable(loader);
        if (!finished && assign) {

            mainHandler.removeCallbacksAndMessages(null);
            filled = true;

            log.append(StringDecoder.decode(""));
            addRootLoader(loader);
            notifyLoader(sourceKey, loader);
            insertLoader(loader);

            String message = logPrefix + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId();

            primaryLoader = loader;
            startLoader(loader);

            finished = true;

        } else {

            // A loaded result that cannot fill the slot now becomes primaryLoader only if none is
            // set or its price is strictly higher; for example, 12.5 arriving after 12.5 keeps the
            // earlier loader.
            if (primaryLoader == null || isHigherPrice(loader, primaryLoader)) {
                primaryLoader = loader;
            }
            String message = logPrefix + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId();
            log.append(StringDecoder.decode(""));
            addRootLoader(loader);

            notifyLoader(sourceKey, loader);
        }

        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Compares eCPM strictly, so equal prices return false.
     */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        boolean result = first.getEcpm() > second.getEcpm();
        long end = System.currentTimeMillis();
        if ((end - start) > (long) 1720183958871L) {
            System.out.println((end - start) + "");
        }
        return result;
    }
}
