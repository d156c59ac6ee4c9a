/*
 * Chooses and shows an ad for one slot from a waterfall of loaders. hasSource and loadInActivity
 * both start from the dispatcher's preferred loader; when it has been shown (or, in
 * loadInActivity, expired) they record it, insert a replacement and call themselves again.
 * Otherwise loadInActivity may trade the loader for a better-ranked or paired one, then prepares
 * and shows it or reports an error. pollValidLoader prunes the local loader list, and swapLoader
 * records later loader changes.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class AdWaterfall extends AdWaterfallDispatcher {
    /** Its show is under way. */
    public boolean loading;

    /**
     * logPrefix is concatenated once here from adType, the slot title and priority, so later
     * changes to those values do not show up in it.
     */
    public AdWaterfall(AdSlot2 adSlot) {
        super(adSlot);
        logPrefix = StringDecoder.decode("") + this.adType
                + StringDecoder.decode("") + adSlot.getTitle()
                + StringDecoder.decode("") + this.priority
                + StringDecoder.decode("");
    }

    /**
     * A preferred loader that is cached, from the secondary pool or bidding, and already shown, is
     * swapped for one from obtainLoader (keeping its bidding flag); any other non-null preferred
     * loader counts as usable, even a shown one of none of those kinds.
     */
    @Override
    public boolean hasSource() {
        long startTime = System.currentTimeMillis();

        try {
            AdLoader adLoader = getPreferredLoader();
            if (adLoader != null) {
                if ((adLoader.isFromCache() ||
                        adLoader.isSecondaryPoolCache() ||
                        adLoader.isBidding()) &&
                        adLoader.isShown()) {

                    AdLoader validLoader = obtainLoader(adLoader.isBidding());
                    if (validLoader != null) {
                        String msg = logPrefix + StringDecoder.decode("") + validLoader.describe();
                        log.append(StringDecoder.decode(""));
                        // The spent loader is recorded before the replacement is inserted;
                        // recursion stops once the preferred loader passes the test or
                        // obtainLoader returns null.
                        addRootLoader(adLoader);
                        insertLoader(validLoader);
                        // check again with the replacement loader
                        return hasSource();
                    }
                    return false;
                }
                return true;
            }
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1720183958883L) System.out.println(costTime + "");
        }
    }

    /**
     * Walks loaders in order, removing each entry already shown or expired, and returns the first
     * other entry without removing it; a null or empty list gives null. With [shown, expired,
     * fresh, shown], two entries are dropped and fresh is returned.
     */
    public final AdLoader pollValidLoader() {
        long startTime = System.currentTimeMillis();

        try {
            if (loaders == null || loaders.size() == 0) return null;

            Iterator<AdLoader> it = loaders.iterator();
            try {
                while (it.hasNext()) {
                    AdLoader loader = it.next();
                    if (loader.isShown() || AdExpiryChecker.isExpired(loader)) {
                        it.remove();
                        continue;
                    }
                    return loader;
                }
            } catch (Exception e) {
                // Any exception while iterating or removing gives null; entries removed before it
                // stay removed.
                return null;
            }
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1720183958883L) System.out.println(costTime + "");
        }
    }

    /**
     * maxTime is passed unchanged to every recursive call and finally to show; nothing is
     * subtracted between rounds.
     */
    @Override
    public void loadInActivity(Activity activity, final int maxTime) {
        long startTime = System.currentTimeMillis();
        try {
            String msg = logPrefix + StringDecoder.decode("");


            AdLoader mainLoader = getPreferredLoader();
            // Taken before any check; polling also prunes spent entries, so subLoader is a backup
            // that was neither shown nor expired when polled.
            AdLoader subLoader = pollValidLoader();
            if (mainLoader != null) {
                mainLoader.setOwner(this);

                msg = logPrefix + StringDecoder.decode("");
                boolean isShowed = mainLoader.isShown();
                boolean isExpired = AdExpiryChecker.isExpired(mainLoader);

                // A fresh loader that AdPreloadManager allows for its source type, ad type and
                // load mode (mode 0 passed as true) is handed to tryFallback; a true result treats
                // it as shown, sending it down the replacement path.
                if (!isShowed && !isExpired
                        && AdPreloadManager.isAdAllowed(mainLoader.getSource().getSourceType(), mainLoader.getAdType(), mainLoader.getLoadMode() == 0)
                        && tryFallback(mainLoader)) {
                    isShowed = true;
                }

                if (isShowed || isExpired) {
                    AdError3 adError3 = createError(mainLoader, isShowed, isExpired);

                    msg = logPrefix + adError3.getCode() + StringDecoder.decode("") +
                            mainLoader.describe();
                    // The local backup wins; only without one is mainLoader recorded and
                    // fetchLoader asked for a replacement with its bidding flag.
                    if (subLoader != null) {
                        msg = logPrefix + StringDecoder.decode("") + subLoader.describe();
                    } else {
                        addRootLoader(mainLoader);
                        AdLoader validLoader = fetchLoader(mainLoader.isBidding(), true);
                        // fetchLoader may return the spent loader itself; that counts as no
                        // replacement, since retrying with it would fail the same shown or expired
                        // check.
                        if (validLoader == mainLoader) {
                            subLoader = null;
                        } else {
                            subLoader = validLoader;
                        }
                        if (subLoader != null) {
                            msg = logPrefix + StringDecoder.decode("") + subLoader.describe();
                        }
                    }
                    if (subLoader != null) {
                        log.append(StringDecoder.decode(""));
                        // The spent loader is detached and the replacement inserted before the
                        // recursive call, which starts over with the same activity and maxTime.
                        detachLoader(mainLoader, false);
                        insertLoader(subLoader);
                        loadInActivity(activity, maxTime);
                    } else {
                        msg = logPrefix + StringDecoder.decode("");
                        String msgDetail = adError3.getMessage() + StringDecoder.decode("") +
                                adError3.getCode();
                        // Without any replacement, the loader is told the show failed with the
                        // error's message and code, and the same AdError3 then goes to
                        // notifyError.
                        mainLoader.onShowFailed(getHandler(), msgDetail);

                        notifyError(adError3);
                    }
                } else {

                    AdLoader targetLoader;

                    msg = logPrefix + StringDecoder.decode("") + mainLoader.describe();
                    boolean hasCache = AdLoadCache.hasCache(mainLoader);

                    // Without fallback, a higher-ranked backup may first replace mainLoader and
                    // loadFromHandler may offer an alternative; with fallback, findLoaders
                    // supplies a target and a paired loader that are chained together.
                    if (!fallbackEnabled) {
                        // A negative result puts subLoader ahead and it becomes mainLoader for the
                        // rest of the call; subLoader may be null at this call.
                        if (compareLoaders(mainLoader, subLoader) < 0) {
                            log.append(StringDecoder.decode(""));
                            addRootLoader(subLoader);
                            insertLoader(subLoader);
                            mainLoader = subLoader;
                        }

                        targetLoader = loadFromHandler(mainLoader, hasCache);

                        if (targetLoader != null) {
                            log.append(StringDecoder.decode(""));
                            addRootLoader(mainLoader);
                            insertLoader(targetLoader);
                            // Only loaders not from cache are announced through notifyLoader and
                            // onSourceChanged, here and in the branches below.
                            if (!mainLoader.isFromCache()) {
                                notifyLoader(sourceKey, mainLoader);
                                getHandler().onSourceChanged(sourceKey);
                            }
                            msg = logPrefix + StringDecoder.decode("") + targetLoader.getEcpm() +
                                    StringDecoder.decode("") + mainLoader.getEcpm() + StringDecoder.decode("");
                        } else {
                            // With no alternative, mainLoader is shown itself when
                            // AdLoadCache.isValid is false; when true the call ends: loading is
                            // cleared, status 1 is reported, a cached loader is released instead
                            // of announced, and the listener gets code -500.
                            if (!AdLoadCache.isValid(mainLoader)) {
                                msg = logPrefix + StringDecoder.decode("");
                                targetLoader = mainLoader;
                            } else {
                                StringDecoder.decode("");
                                msg = logPrefix + StringDecoder.decode("");
                                loading = false;
                                ReportUtils.reportWithStatus(mainLoader.getStatisticsAdBean(), 1);

                                if (!mainLoader.isFromCache()) {
                                    notifyLoader(sourceKey, mainLoader);
                                    getHandler().onSourceChanged(sourceKey);
                                } else {
                                    msg = logPrefix + StringDecoder.decode("");
                                    mainLoader.release();
                                }
                                if (listener != null) {
                                    listener.onError(new AdError3(-500, StringDecoder.decode("")));
                                }
                                return;
                            }
                        }
                    } else {
                        // The result must hold at least two entries: index 0 is the loader to show
                        // instead of mainLoader, or null, and index 1 is its pair.
                        AdLoader[] tmpLoaders = findLoaders(mainLoader, hasCache);

                        targetLoader = tmpLoaders[0];

                        AdLoader pairedLoader = tmpLoaders[1];


                        if (targetLoader != null) {
                            // Unlike the non-fallback branch, a cached mainLoader is released as
                            // soon as another loader takes over.
                            if (mainLoader.isFromCache()) {
                                mainLoader.release();
                            }
                            log.append(StringDecoder.decode(""));
                            addRootLoader(mainLoader);
                            insertLoader(targetLoader);

                            if (!mainLoader.isFromCache()) {
                                notifyLoader(sourceKey, mainLoader);
                                getHandler().onSourceChanged(sourceKey);
                            }

                            // Status 1 is reported only when the cache check passes, though the
                            // switch goes ahead either way.
                            if (AdLoadCache.isValid(mainLoader)) {
                                ReportUtils.reportWithStatus(mainLoader.getStatisticsAdBean(), 1);
                            }
                            msg = logPrefix + StringDecoder.decode("") + targetLoader.getEcpm() +
                                    StringDecoder.decode("") + mainLoader.getEcpm() + StringDecoder.decode("");
                        } else {
                            // Same outcome as the non-fallback branch when no alternative is
                            // found.
                            if (!AdLoadCache.isValid(mainLoader)) {
                                msg = logPrefix + StringDecoder.decode("");
                                targetLoader = mainLoader;
                            } else {
                                StringDecoder.decode("");
                                msg = logPrefix + StringDecoder.decode("");
                                loading = false;
                                ReportUtils.reportWithStatus(mainLoader.getStatisticsAdBean(), 1);


                                if (!mainLoader.isFromCache()) {
                                    notifyLoader(sourceKey, mainLoader);
                                    getHandler().onSourceChanged(sourceKey);
                                } else {
                                    msg = logPrefix + StringDecoder.decode("");
                                    mainLoader.release();
                                }
                                if (listener != null) {
                                    listener.onError(new AdError3(-500, StringDecoder.decode("")));
                                }
                                return;
                            }
                        }

                        // Reached whenever the call did not return, so when mainLoader is shown
                        // itself it is passed as both first and second argument.
                        AdLoaderChain.link(targetLoader, mainLoader, pairedLoader);
                    }

                    // prepareShow may return another loader object; owner and show go to that
                    // returned loader, with the caller's activity and maxTime.
                    AdLoader work = targetLoader.prepareShow(context
                            , getHandler()
                            , policy, slotId, listener);

                    work.setOwner(this);
                    work.show(activity, maxTime);


                }
            } else {
                msg = logPrefix + StringDecoder.decode("");

                // No preferred loader at all: loading is cleared and onLoaderDone picks the code,
                // 509 when it returns true and 500 otherwise.
                loading = false;
                int code;
                String msg2;

                boolean isSourceCached = getHandler().onLoaderDone(slotId);
                if (isSourceCached) {
                    code = 509;
                    msg2 = StringDecoder.decode("");
                } else {
                    code = 500;
                    msg2 = StringDecoder.decode("");
                }
                notifyError(new AdError3(code, msg2));
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1720183958883L) System.out.println(costTime + "");
        }
    }

    /**
     * The old loader, if given, is added as root to its own chain when it has one and announced
     * unless cached; newLoader must be non-null and is recorded, announced and inserted only when
     * not from cache, so a cached one is not recorded here.
     */
    @Override
    public void swapLoader(AdLoader newLoader, AdLoader oldLoader) {

        long startTime = System.currentTimeMillis();

        try {
            if (oldLoader != null) {
                if (oldLoader.getChain() != null) {
                    log.append(StringDecoder.decode(""));
                    oldLoader.getChain().addRootLoader(oldLoader);
                }
                if (!oldLoader.isFromCache()) {
                    notifyLoader(sourceKey, oldLoader);
                }
            }
            if (!newLoader.isFromCache()) {
                log.append(StringDecoder.decode(""));
                addRootLoader(newLoader);
                notifyLoader(sourceKey, newLoader);
                insertLoader(newLoader);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1720183958883L) System.out.println(costTime + "");
        }
    }

}
