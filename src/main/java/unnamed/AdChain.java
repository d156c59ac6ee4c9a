/*
 * AdChain keeps a chain of AdLoader instances for one ad slot, moves on to another loader when the
 * preferred one cannot be used, and reports load and show results to the inherited listener. It is
 * built with create, which constructs the chain and then attaches the first loader through
 * attachLoader2. Loading goes from startLoad, onLoadStart or the loadCurrent task scheduled by
 * onFilterSources into loadNext, which sets isRunning and posts either a failure or a loaded
 * callback. loadInActivity needs isRunning to be true. It picks the preferred loader, replaces it
 * when it is ready or expired, may swap it for a fallback or top loader, and finally shows a copy
 * of the chosen loader. The methods share the inherited fields isRunning, currentLoader,
 * lastLoader, logBuilder, logPrefix and listener.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdChain extends AbstractAdChain {
    /**
     * Tells the listener that loading failed, and does nothing when no listener is set; loadNext
     * posts it through TaskExecutor rather than calling it inline.
     */
    private void reportAdFailed() {
        long startTime = System.currentTimeMillis();


        if (listener != null)
            listener.onAdFailed(StringDecoder.decode(""));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }


    /**
     * Passes currentLoader to onLoadStart, which returns at once on null, so a chain without a
     * current loader does no work here; onFilterSources schedules this method.
     */
    private void loadCurrent() {
        long startTime = System.currentTimeMillis();

        onLoadStart(currentLoader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    /**
     * The chain is constructed first and then given its first loader, because attachLoader2 sets
     * currentLoader and lastLoader on this chain and may take the loader over from another owner.
     */
    public static AdChain create(AdSlot2 task, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdChain chain = new AdChain(task);
        chain.attachLoader2(loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }

        return chain;
    }

    public AdChain(AdSlot2 adSlot) {
        super(adSlot);
        // logPrefix is put together once here from the slot title, logSeparator, logSuffix and a
        // description that depends on AdConfig4.isSourceEnabled(); later messages prepend it
        // without building it again.
        String chainType = StringDecoder.decode("");
        String chainDesc = AdConfig4.isSourceEnabled() ? StringDecoder.decode("") : chainType;
        logPrefix = StringDecoder.decode("") + logSeparator + StringDecoder.decode("") + adSlot.getTitle()
                + StringDecoder.decode("") + logSuffix + StringDecoder.decode("") + chainDesc
                + StringDecoder.decode("");
    }

    /**
     * Returns false when there is no preferred loader, and true when the preferred loader can
     * still be used. A loader that is ready and also loading, failed or shown counts as used up,
     * so it is swapped out and the check repeats. For example, if preferred loader A is shown and
     * ready, obtainLoader(true) is asked for a replacement B; if B is null the result is false,
     * otherwise A is removed, B is notified, and hasSource runs again on whatever
     * getPreferredLoader then returns.
     */
    @Override
    public boolean hasSource() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = getPreferredLoader();

        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return false;
        }

        // Being ready alone is not enough to trigger a swap; the loader must also be in one of the
        // three states loading, failed or shown.
        if ((loader.isLoading() || loader.isFailed() || loader.isShown()) && loader.isReady()) {

            // The replacement is requested with the old loader's shown flag, so a shown loader
            // asks obtainLoader(true) and the others ask obtainLoader(false).
            AdLoader otherloader = obtainLoader(loader.isShown());
            if (otherloader == null) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1720183958884L) {
                    System.out.println(duration + "");
                }
                return false;
            }

            String logMsg = logPrefix + StringDecoder.decode("") + otherloader.getLoaderId();
            logBuilder.append(StringDecoder.decode(""));

            // The old loader is removed and the new one notified before the recursive call, so the
            // recursive check runs against the updated chain.
            removeLoader(loader);

            notifyLoader(otherloader);

            boolean result = hasSource();

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return result;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * A null loader is ignored; any other loader goes straight to loadNext.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return;
        }

        String logMsg = logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("")
                + loader.getLoaderId() + StringDecoder.decode("");

        loadNext(loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Only a running chain hands out loaders; when isRunning is false the result is always null.
     * With a current loader, its getNext() is returned, which may itself be null. Without one,
     * shouldCreate decides whether obtainLoader(false) is tried. The value returned after a new
     * loader is notified is getPreferredLoader(), which need not be that new loader.
     */
    @Override
    public AdLoader peekLoader(boolean shouldCreate) {
        long startTime = System.currentTimeMillis();

        if (isRunning) {
            AdLoader loader = currentLoader;
            if (loader != null) {
                AdLoader nextLoader = loader.getNext();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1720183958884L) {
                    System.out.println(duration + "");
                }
                return nextLoader;
            }

            if (!shouldCreate) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1720183958884L) {
                    System.out.println(duration + "");
                }
                return null;
            }

            AdLoader newLoader = obtainLoader(false);
            if (newLoader != null) {
                String logMsg = logPrefix + StringDecoder.decode("") + newLoader.getLoaderId();
                notifyLoader(newLoader);

                AdLoader result = getPreferredLoader();

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1720183958884L) {
                    System.out.println(duration + "");
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
        return null;
    }


    /**
     * Unlike onLoadStart there is no null check, so loader must be non-null because its source
     * name and id are read before loadNext.
     */
    @Override
    public void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        String logMsg = logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("")
                + loader.getLoaderId() + StringDecoder.decode("");
        loadNext(loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Does nothing once the chain is destroyed. The loader's isPreload flag chooses the outcome. A
     * loader that is not preloaded sets isRunning to false and posts reportAdFailed, so a later
     * loadInActivity stops with error -500. A preloaded loader sets isRunning to true and posts
     * notifyAdLoaded.
     */
    public final void loadNext(AdLoader loadedLoader) {
        long startTime = System.currentTimeMillis();

        if (isDestroyed()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return;
        }

        if (!loadedLoader.isPreload) {

            // isRunning is cleared before the failure is posted, so code that runs before the
            // posted callback already sees a stopped chain.
            isRunning = false;
            TaskExecutor.post(() -> {
                reportAdFailed();
            });
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return;
        }

        // isRunning is set before the loaded callback is posted, so a listener that calls
        // loadInActivity from onAdLoaded passes the running check.
        isRunning = true;
        AdLoader current = getPreferredLoader();

        String loaderInfo = "";
        if (current != null) {
            loaderInfo = StringDecoder.decode("") + current.getName() + StringDecoder.decode("")
                    + current.getLoaderId() + StringDecoder.decode("") + current.getStatus()
                    + StringDecoder.decode("");
        }

        String logMsg = logPrefix + StringDecoder.decode("") + loadedLoader.getSourceName() + StringDecoder.decode("")
                + loadedLoader.getLoaderId() + StringDecoder.decode("") + loadedLoader.getLoaderId();
        String missMsg = logPrefix + StringDecoder.decode("") + loaderInfo;

        TaskExecutor.post(() -> {
            notifyAdLoaded();
        });

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Calls onAdLoaded on the listener only when one is set; loadNext reaches it only through
     * TaskExecutor.post.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();

        String logMsg = logPrefix + StringDecoder.decode("");

        if (listener != null)
            listener.onAdLoaded();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns early on a destroyed chain. Otherwise currentLoader must be non-null, because its id
     * is read before loadCurrent is handed to TaskExecutor.execute.
     */
    @Override
    public void onFilterSources() {
        long startTime = System.currentTimeMillis();

        if (isDestroyed()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return;
        }

        String logMsg = logPrefix + StringDecoder.decode("") + currentLoader.getLoaderId();

        TaskExecutor.execute(() -> this.loadCurrent(), false);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onChainComplete() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Shows an ad from this chain. A chain that is not running fails with -500. A chain without a
     * preferred loader fails with 506 or 509. A preferred loader that is ready or expired is
     * replaced and the method calls itself again. Otherwise a fallback or top loader may take its
     * place, and a copy of the chosen loader is shown.
     */
    @Override
    public void loadInActivity(Activity activity, int adType) {
        long startTime = System.currentTimeMillis();

        String startMsg = logPrefix + StringDecoder.decode("");

        if (!isRunning) {
            String failMsg = logPrefix + StringDecoder.decode("");
            reportFailure(new AdError3(-500, StringDecoder.decode("")));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return;
        }

        AdLoader availableLoader = getPreferredLoader();


        if (availableLoader == null) {
            // The 506 error goes to the listener directly only when the handler exists and is
            // empty and a listener is set; in every other case control falls through to
            // reportFailure with 509.
            if (getHandler() != null && getHandler().isEmpty()) {
                if (listener != null) {
                    listener.onError(new AdError3(506, StringDecoder.decode("")));
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1720183958884L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
            }
            String missMsg = logPrefix + StringDecoder.decode("");
            reportFailure(new AdError3(509, StringDecoder.decode("")));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return;
        }


        // The preferred loader is attached to this chain before its state is checked, so the
        // attachment holds even when the loader is removed below.
        availableLoader.attachChain(this);


        String attachMsg = logPrefix + StringDecoder.decode("");
        boolean isReady = availableLoader.isReady();

        boolean isExpired = AdExpiryChecker.isExpired(availableLoader);
        // isAdAllowed is only computed for a loader that is neither ready nor expired, and its
        // last argument is true only on the first attempt, when getRetryCount() is 0. For example,
        // a loader that is not ready, not expired, allowed and enabled gets isReady forced to true
        // and goes to the replacement branch below.
        boolean isAdAllowed = !isReady && !isExpired && AdPreloadManager.isAdAllowed(availableLoader.getSource().getSourceType(), availableLoader.getSlotId(), availableLoader.getRetryCount() == 0);

        if (isAdAllowed && isEnabled(availableLoader)) {
            isReady = true;
        }

        if (isReady || isExpired) {
            AdError3 error = createError(availableLoader, isReady, isExpired);

            String errorMsg = logPrefix + error.getCode() + StringDecoder.decode("") + availableLoader.getLoaderId();

            removeLoader(availableLoader);

            // A replacement equal to the removed loader is treated as no replacement, so the
            // recursion never comes back to the same loader through this path.
            AdLoader result = fetchLoader(availableLoader.isShown(), true);
            if (result == availableLoader)
                result = null;

            if (result != null) {
                String switchMsg = logPrefix + StringDecoder.decode("") + result.getLoaderId();
                logBuilder.append(StringDecoder.decode(""));

                // The old loader's resources are released, the replacement is notified, and then
                // the whole method runs again with the same activity and adType.
                releaseResources(availableLoader, false);


                notifyLoader(result);

                loadInActivity(activity, adType);
            } else {
                String noneMsg = logPrefix + StringDecoder.decode("");
                String statusMsg = error.getMessage() + StringDecoder.decode("") + error.getCode();
                // With no replacement, the failure is recorded on the old loader with the error
                // message and code before the same error is reported.
                availableLoader.recordFailure(getHandler(), statusMsg);

                reportFailure(error);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1720183958884L) {
                System.out.println(duration + "");
            }
            return;
        }

        String showMsg = logPrefix + StringDecoder.decode("") + availableLoader.getLoaderId();

        boolean hasValidCache = AdLoadCache.hasCache(availableLoader);

        AdLoader selectedLoader;
        // When fallbackEnabled is false the choice goes through tryFallback; when it is true it
        // goes through topLoader, and only that branch ends in AdLoaderChain.swap. Both receive
        // hasValidCache.
        if (!fallbackEnabled) {
            selectedLoader = tryFallback(availableLoader, hasValidCache);
            if (selectedLoader != null) {
                logBuilder.append(StringDecoder.decode(""));

                removeLoader(availableLoader);


                notifyLoader(selectedLoader);

                // pendingCallback is prepared and posted to the handler only when the replaced
                // loader is no longer loading, so getHandler() must be non-null on this path.
                if (!availableLoader.isLoading()) {

                    prepareCallback(pendingCallback, availableLoader);

                    getHandler().post(pendingCallback);
                }


                String swapMsg = logPrefix + StringDecoder.decode("") + selectedLoader.getDescription()
                        + StringDecoder.decode("") + availableLoader.getDescription() + StringDecoder.decode("");
            } else {
                // Without a fallback and with a valid cache entry, the chain stops here. A
                // still-loading loader is told to load, the status is reported with 1, isRunning
                // is cleared and the listener gets -500, so nothing is shown.
                if (AdLoadCache.isValid(availableLoader)) {
                    String cacheMessage = StringDecoder.decode("");
                    String cacheMsg = logPrefix + StringDecoder.decode("");
                    if (availableLoader.isLoading()) {
                        String loadMsg = logPrefix + StringDecoder.decode("");
                        availableLoader.load();
                    }

                    ReportUtils.reportWithStatus(availableLoader.getStatisticsAdBean(), 1);
                    isRunning = false;
                    if (listener != null) {

                        listener.onError(new AdError3(-500, StringDecoder.decode("")));
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1720183958884L) {
                        System.out.println(duration + "");
                    }
                    return;
                }

                String keepMsg = logPrefix + StringDecoder.decode("");
                selectedLoader = availableLoader;
            }
        } else {
            // topLoader must return an array of at least two entries; index 0 is the chosen
            // loader, which may be null, and index 1 is the secondary loader passed to swap.
            AdLoader[] loaders = topLoader(availableLoader, hasValidCache);
            selectedLoader = loaders[0];
            AdLoader secondaryLoader = loaders[1];

            if (selectedLoader != null) {
                // In this branch a loader that is still loading is told to load before it is
                // removed and replaced.
                if (availableLoader.isLoading()) {

                    availableLoader.load();
                }

                logBuilder.append(StringDecoder.decode(""));

                removeLoader(availableLoader);


                notifyLoader(selectedLoader);

                if (!availableLoader.isLoading()) {

                    prepareCallback(pendingCallback, availableLoader);

                    getHandler().post(pendingCallback);
                }

                // The status report with 1 is sent only when the replaced loader has a valid cache
                // entry.
                if (AdLoadCache.isValid(availableLoader))
                    ReportUtils.reportWithStatus(availableLoader.getStatisticsAdBean(), 1);

                String swapMsg = logPrefix + StringDecoder.decode("") + selectedLoader.getDescription()
                        + StringDecoder.decode("") + availableLoader.getDescription() + StringDecoder.decode("");
            } else {
                if (AdLoadCache.isValid(availableLoader)) {
                    String cacheMessage = StringDecoder.decode("");
                    String cacheMsg = logPrefix + StringDecoder.decode("");
                    if (availableLoader.isLoading()) {
                        String loadMsg = logPrefix + StringDecoder.decode("");
                        availableLoader.load();
                    }

                    ReportUtils.reportWithStatus(availableLoader.getStatisticsAdBean(), 1);
                    isRunning = false;
                    if (listener != null) {

                        listener.onError(new AdError3(-500, StringDecoder.decode("")));
                    }

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1720183958884L) {
                        System.out.println(duration + "");
                    }
                    return;
                }

                String keepMsg = logPrefix + StringDecoder.decode("");
                selectedLoader = availableLoader;
            }

            // The swap runs whether topLoader found a loader or the current one was kept, and it
            // receives the chosen, original and secondary loaders in that order.
            AdLoaderChain.swap(selectedLoader, availableLoader, secondaryLoader);
        }

        // A copy is made with this chain's context, handler, placement id, slot id and listener,
        // and that copy is attached and shown instead of selectedLoader itself.
        AdLoader loader = selectedLoader.copyWith(context, getHandler(), placementId, slotId, listener);
        loader.attachChain(this);


        loader.show(activity, adType);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }

    /**
     * A loader that already belongs to an AdChain keeps its owner and only becomes this chain's
     * current and last loader.
     */
    public final void attachLoader2(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        currentLoader = loader;
        lastLoader = loader;
        // a loader not yet owned by a chain of this kind is taken over by this one
        if (loader.getOwner() == null || !(loader.getOwner() instanceof AdChain)) {
            logBuilder.append(StringDecoder.decode(""));

            // currentLoader and lastLoader are assigned again after removeLoader, so both end up
            // pointing at this loader whatever removeLoader changes.
            removeLoader(loader);

            currentLoader = loader;
            lastLoader = loader;

            loader.attachChain(this);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1720183958884L) {
            System.out.println(duration + "");
        }
    }


}
