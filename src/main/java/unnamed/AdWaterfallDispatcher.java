/*
 * Coordinates one ad request across a linked list of loaders that starts at head and decides which
 * loaded ad is handed out. Loaders report in through onLoadStart, startLoad and expireLoader,
 * which route to processLoaderState when fallbackEnabled is set and to processLoaderFallback
 * otherwise. Bidding loaders still out are tracked in mLoaderMap, FALSE while waiting and TRUE
 * once mTimeoutHandler fires, and sendMarkLoaderTimeout calls completeDispatch once no FALSE entry
 * remains. When enough loaders have finished, scheduleRequestNext or scheduleRequestAd run
 * requestRetryNext or requestAdInternal through TaskExecutor. Those compare prices against the sub
 * chain's group (mGroup, mCurrentLoader), a floor price and upperLoader, install the winner with
 * setCurrentLoader, and then fill and notify the listener, with flags such as adShowing,
 * mLoadFinished and mIsExhausted blocking repeat work.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Runs a waterfall of ad loaders and decides which loaded ad is handed out.
 */
public abstract class AdWaterfallDispatcher extends AbstractAdChain implements Observer {

    /**
     * Bidding loaders whose load processLoaderState started are put here as FALSE, and the timeout
     * message turns an entry TRUE. A later report from the loader removes its entry.
     * sendMarkLoaderTimeout treats a FALSE value as a bid still outstanding, so an empty map
     * counts as settled. canShowNextAd treats a TRUE bidding source as done even if it has not
     * finished.
     */
    public final Map<AdLoader, Boolean> mLoaderMap = new HashMap<>();

    /**
     * Set by setGroup once the sub chain's group arrives, even when that group is null. Until then
     * requestRetryNext and requestAdInternal go on only after a price check passes; otherwise they
     * return and wait.
     */
    public boolean mLoadFinished;
    /**
     * True when the arrived group is null or offers no preferred loader; setGroup keeps it in step
     * with mCurrentLoader being null.
     */
    public boolean mIsEmpty;
    /**
     * While set, loader reports skip the normal selection and end in sendMarkLoaderTimeout,
     * expireLoader zeroes the loader's eCPM, and the isValid gates in onChainComplete,
     * requestRetryNext and requestAdInternal are bypassed.
     */
    public boolean mIsRequesting;
    /**
     * Set when a bidding source loader is picked as the winner and cleared by replaceLoaders.
     * While set, onChainComplete holds back until requestFinished or a showing ad, and the request
     * paths remember the top bidding loader as mPendingShowLoader.
     */
    public boolean mNeedsReport;
    /**
     * Becomes true once a result has been handed out or a late bidder is loading for display;
     * onLoaderDone resets it. While true, setFloorPrice ignores prices and the two request methods
     * only re-notify and return.
     */
    public boolean adShowing;
    /**
     * -1.0 means no bid price has arrived; requestRetryNext compares against it only when it is 0
     * or more.
     */
    public double mFloorPrice = -1.0;
    /**
     * The loader the sub chain's group offers, set in setGroup. It is the price the waterfall's
     * own winner has to meet or beat.
     */
    public AdLoader mCurrentLoader;
    /**
     * Set by onLoaderDone. Afterwards requestAdInternal treats the waterfall as having no top
     * loader and onChainComplete stops waiting on mNeedsReport.
     */
    public boolean requestFinished;

    /**
     * Set when a delayed show task fires before its bidder loaded. After that
     * processLoaderFallback only queues the pending-show loader into pendingLoaders, and
     * requestAdInternal no longer needs isValid to proceed.
     */
    public boolean mIsBypassed;
    public boolean mAutoRefresh = false;
    /**
     * Set by completeDispatch after it has picked a winner; from then on completeDispatch and both
     * process methods return at once, so a round settles one time.
     */
    public boolean mIsExhausted = false;
    /**
     * Sub chain that requestAdInternal asks for a candidate and fallback through getNextNode.
     * checkFallbackState counts a null value as ended, and destroy destroys it along with this
     * dispatcher.
     */
    public AbstractAdChain mSubDispatcher;
    /**
     * Losing bidder that requestAdInternal started loading after detaching it. When it reports in,
     * processLoaderFallback notifies it if loaded and otherwise leaves it to the delayed
     * showLoaderAfterDelay task.
     */
    public AdLoader mPendingLoader;
    /**
     * Must be set through setAdTimer before loaders report in, since the process methods call
     * cancel, stop and tryLoad on it without a null check.
     */
    public AdConfigListener mTimer;
    /**
     * Group received through setGroup from an update event; null until one arrives or when the
     * event carried none.
     */
    public AdChainLoader mGroup;
    /**
     * Winning bidding loader whose ad was not loaded at selection time. requestAdInternal starts
     * its load together with a delayed showDelayedLoader, and processLoaderFallback fills with it
     * if it loads first.
     */
    public AdLoader mPendingShowLoader;
    /**
     * When its bidding eCPM is at least the top loader's eCPM, requestAdInternal fails the
     * waterfall against it, and it also stops the top loader from being marked selected.
     */
    public AdLoader upperLoader;
    public boolean verbose;
    /**
     * Loaded bidding loaders that arrive after the bypass; onFilterSources empties it at the start
     * of each load round.
     */
    public final List<AdLoader> pendingLoaders = new ArrayList<>();
    /**
     * Carries the delayed tasks on the main thread: the timer's load task and the delayed show
     * tasks. removeCallbacksAndMessages(null) drops them together once a selection is made.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives message 1 with the loader as obj after timeoutMillis, posted by sendTimeoutMessage.
     * processLoaderState removes that message when the loader reports back first.
     */
    public final Handler mTimeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long time = System.currentTimeMillis();
            switch (msg.what) {
                case 1:
                    // the loader waited too long for its bidding result
                    AdLoader loader = (AdLoader) msg.obj;
                    // The entry stays in the map as TRUE, so canShowNextAd counts this bidder as
                    // done and sendMarkLoaderTimeout no longer waits for it. If the loader later
                    // reports loaded, processLoaderState removes the entry and adds it as a root
                    // loader.
                    AdWaterfallDispatcher.getLoaderMap(AdWaterfallDispatcher.this).put(loader, Boolean.TRUE);
                    String tag = AdWaterfallDispatcher.this.handlerTag;
                    String timeoutMsg = AdWaterfallDispatcher.this.logPrefix
                            + StringDecoder.decode("")
                            + loader.getSource().getSourceType()
                            + StringDecoder.decode("")
                            + loader.getPositionId()
                            + StringDecoder.decode("");
                    boolean verboseLog = AdWaterfallDispatcher.this.verbose;
                    // while requesting, the round settles once no bidder is left to wait for, as when one answers
                    if (AdWaterfallDispatcher.this.mIsRequesting) {
                        AdWaterfallDispatcher.this.sendMarkLoaderTimeout();
                    }
                    break;
                default:
                    break;
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958868L) {
                System.out.println(elapsed + "");
            }
        }
    };


    public AdWaterfallDispatcher(AdSlot2 adSlot) {
        super(adSlot);
    }

    /**
     * Static accessor used from the anonymous timeout handler; it returns the live field, so
     * writes through it change this dispatcher's map.
     */
    public static Map getLoaderMap(AdWaterfallDispatcher dispatcher) {
        long time = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = dispatcher.mLoaderMap;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * Picks getTopLoader as the round's winner, calls onBiddingFail with that winner on the other
     * bidding loaders, clears the chain and installs the winner. It returns without settling when
     * the round is already exhausted, the chain is empty or nothing is filled yet.
     */
    public final void completeDispatch() {
        long time = System.currentTimeMillis();
        if (mIsExhausted) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String msg = logPrefix + StringDecoder.decode("");
        if (head == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // getTopLoader gives null unless filled is set, so an unfilled round stays open for a
        // later call.
        AdLoader bestLoader = getTopLoader();
        if (bestLoader == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoader current = head;
        while (current != null) {
            // Example: chain A (winner), B (bidding source, still loading), C (bidding type, not a
            // source, finished and loaded), D (not bidding). B and C get onBiddingFail(A); D is
            // skipped, and so is C if it had not loaded.
            if (current != bestLoader && current.isBiddingType()) {
                if (current.isBiddingSource()) {
                    current.onBiddingFail(bestLoader);
                } else if (current.isFinished() && current.isLoaded()) {
                    current.onBiddingFail(bestLoader);
                }
            }
            current = current.getNextLoader();
        }
        // The chain is cleared before the winner is inserted, so the winner is put in after the
        // clear.
        clearLoaders(false);
        setCurrentLoader(bestLoader);
        String doneMsg = logPrefix + StringDecoder.decode("");
        // Set last, so any early return above leaves the round open for the next report or
        // timeout.
        mIsExhausted = true;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called as a loader reports in. It runs one of the two process paths, asks onChainComplete
     * whether a load request can go out, and marks the loader handled last, unlike expireLoader,
     * which marks it first.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadStart(AdLoader loader) {
        long time = System.currentTimeMillis();
        String.format(StringDecoder.decode(""),
                logPrefix, Integer.valueOf(loader.getIndex()), loader.getPriority(), loader.getPositionId(),
                loader.getSource().getSourceType());
        log.append(StringDecoder.decode(""))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(""))
                .append(loader.getSessionId())
                .append(StringDecoder.decode(""));
        // fallbackEnabled chooses the processLoaderState path; otherwise processLoaderFallback.
        if (fallbackEnabled) {
            processLoaderState(loader);
        } else {
            processLoaderFallback(loader);
        }
        onChainComplete();
        sendMarkLoader(loader);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Using what 1 with the loader as obj lets processLoaderState cancel this loader's message
     * alone through removeMessages(1, loader).
     */
    public final void sendTimeoutMessage(AdLoader loader) {
        long time = System.currentTimeMillis();
        Message timeoutMsg = Message.obtain(mTimeoutHandler, 1, loader);
        mTimeoutHandler.sendMessageDelayed(timeoutMsg, timeoutMillis);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Decides whether to ask the handler for a new load of slotId. With fallbackEnabled the
     * decision goes to checkFallbackState; otherwise it waits on the group, on reporting and on
     * validity before calling requestLoad.
     */
    @Override
    public void onChainComplete() {
        long time = System.currentTimeMillis();
        if (fallbackEnabled) {
            checkFallbackState();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // With a group present, both mLoadFinished and a valid group are required before a load is
        // requested.
        if (mGroup != null) {
            if (!mLoadFinished) {
                String msg = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (!mGroup.isValid()) {
                String msg = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        } else {
            // Without a group, it waits until the group has arrived or a request is in progress.
            if (!mLoadFinished && !mIsRequesting) {
                String msg = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // While a bidding winner is being reported, a load is requested at once if an ad is
        // showing and a preferred loader exists; otherwise it holds until onLoaderDone sets
        // requestFinished.
        if (mNeedsReport) {
            if (adShowing && getPreferredLoader() != null) {
                String msg = logPrefix + StringDecoder.decode("");
                getHandler().requestLoad(slotId);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            else if(!requestFinished) {
                String msg = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        // Last gate: a request in progress or a valid state is needed before the load request.
        if (!mIsRequesting && !isValid()) {
            String msg = logPrefix + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        String msg = logPrefix + StringDecoder.decode("");
        getHandler().requestLoad(slotId);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Handles a loader report on the fallbackEnabled path. A loaded late loader goes straight to
     * root, a first report from a bidding source starts its bid with a timeout, and later reports
     * update the top and can schedule requestRetryNext. Reports during a request settle through
     * sendMarkLoaderTimeout, and an exhausted queue stops the timer.
     */
    public void processLoaderState(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (isExhaustedCheck()) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // TRUE here means the timeout message already fired for this loader.
        Boolean timeout = mLoaderMap.get(loader);
        if (loader.isLoaded()) {
            // Stays true for a loaded bidding source whose timeout fired, or for a loaded bidding
            // or cached loader while a request is in progress. Any other loaded loader goes on to
            // the selection below.
            boolean c4 = true;
            // Example: a bidding source that loads after its timeout set TRUE loses its map entry,
            // is added as a root and notified, and the method returns without touching the
            // selection.
            if (loader.isBiddingSource() && Boolean.TRUE.equals(timeout)) {
                mLoaderMap.remove(loader);
            }
            else if (loader.isBiddingType() || loader.isFromCache()) {
                if (!mIsRequesting) {
                    c4 = false;
                }
            } else {
                c4 = false;
            }
            // Loaders kept here bypass selection; if an ad is already showing, the handler is also
            // told the source finished.
            if (c4) {
                String msg = handlerTag + StringDecoder.decode("") + loader.getPositionId();
                log.append(StringDecoder.decode(""));
                addRootLoader(loader);
                notifyLoader(sourceKey, loader);
                if (adShowing) {
                    if (handler != null) {
                        handler.notifySourceFinished(sourceKey);
                    }
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // During a request no new selection is made; the report only records timing and may settle
        // the round.
        if (mIsRequesting) {
            // A bidding source still bidding that never got a map entry has its finish and end
            // times set to now before being reported.
            if (loader.isBiddingSource() && loader.isBidding() && !mLoaderMap.containsKey(loader)) {
                long reportTime = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().finishTime = reportTime;
                if (loader.isBiddingSource())
                {
                    loader.getStatisticsAdBean().endTime = reportTime;
                }
                String msg = logPrefix + StringDecoder.decode("");
                ReportUtils.reportWithCheck(loader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            } else {
                String msg = logPrefix + StringDecoder.decode("");
            }
            // Settles the round once no FALSE entry is left in mLoaderMap.
            sendMarkLoaderTimeout();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Bidding-type loaders under the handler's floor are marked failed and priceFiltered.
        // Example: floor 2.0 and eCPM 1.5 filters the loader, so the bid start below skips it and
        // isLoaderUsable's bidding branch rejects it.
        if (handler.hasFloorPrice() && loader.isBiddingType()) {
            Double minPrice = handler.getFloorPrice();
            if (loader.getEcpm() < minPrice) {
                loader.markFailed();
                loader.priceFiltered = true;
                String msg = logPrefix + StringDecoder.decode("")
                        + loader.getKey() + StringDecoder.decode("") + minPrice + StringDecoder.decode("");
                ReportUtils.reportWithCheck(loader.getStatisticsAdBean(), 515, StringDecoder.decode(""));
            }
        }
        // Once the state is valid, the delayed tasks and the timer are no longer needed.
        if (isValid()) {
            mMainHandler.removeCallbacksAndMessages(null);
            mTimer.cancel();
        }
        // Starts a bid the first time an unloaded, unfiltered bidding source reports. The map
        // entry keeps a repeat report from starting it again and sends that report to the branch
        // below.
        if (!mLoaderMap.containsKey(loader) && loader instanceof BaseAdLoader && loader.isBiddingType() && loader.isBiddingSource()
                && !loader.isLoaded() && !loader.priceFiltered) {
            mLoaderMap.put(loader, Boolean.FALSE);
            // The timeout is posted before load so it is already queued if load reports back at
            // once and the branch below removes it.
            sendTimeoutMessage(loader);
            String msg = logPrefix + StringDecoder.decode("") + loader.getLevel() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
            ((BaseAdLoader) loader).load();
            loader.getStatisticsAdBean().setStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String msg = logPrefix + StringDecoder.decode("") + loader.getLevel() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        // The loader reported back in time, so its pending timeout and map entry are dropped.
        mTimeoutHandler.removeMessages(1, loader);
        mLoaderMap.remove(loader);
        // A usable loader (still bidding, or finished and loaded) updates the top. Then the
        // highest-eCPM finished, loaded loader becomes the offered loader unless an ad is already
        // showing.
        if (isLoaderUsable(loader)) {
            if (loader.isLoaded()) {
                notifyHandler(loader);
                log.append(StringDecoder.decode(""));
                detachLoader(loader, false);
                notifyLoader(sourceKey, loader);
                log.append(StringDecoder.decode(""));
                updateTop(loader);
            }
            // getPreferredLoader2 takes the highest eCPM among finished, loaded, usable loaders in
            // the first 25 of the chain; ties keep the earlier one.
            AdLoader preferredLoader = getPreferredLoader2();
            if (preferredLoader != null) {
                preferredLoader.setOwner(this);
                String preferredMsg = logPrefix + StringDecoder.decode("") + preferredLoader.getPositionId() + StringDecoder.decode("") + preferredLoader.getEcpm();
                if (!adShowing) {
                    log.append(StringDecoder.decode(""));
                    detachLoader(preferredLoader, false);
                    setCurrentLoader(preferredLoader);
                }
            }
            // Proceeds only when every loader scanned by canShowNextAd has finished or timed out;
            // until then the report just waits.
            if (canShowNextAd()) {
                mMainHandler.removeCallbacksAndMessages(null);
                mTimer.cancel();
                if (preferredLoader != null) {
                    filled = true;
                    String filledMsg = logPrefix + preferredLoader.getPositionId() + StringDecoder.decode("")
                            + preferredLoader.getSource().getSourceType() + StringDecoder.decode("") +
                            preferredLoader.getChain();
                }
                // filled is set only when a preferred loader exists, so getTopLoader in
                // completeDispatch stays null otherwise.
                scheduleRequestNext();
            } else {
                String waitMsg = logPrefix + StringDecoder.decode("");
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // This loader is not usable, but if the chain is done and another loader is ready, the
        // round moves on with that one.
        if (canShowNextAd() && getPreferredLoader2() != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mTimer.cancel();
            filled = true;
            scheduleRequestNext();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // No loader is pending and none loaded, so the timer is cancelled and stopped.
        if (isQueueExhausted()) {
            mMainHandler.removeCallbacksAndMessages(null);
            mTimer.cancel();
            String failMsg = logPrefix + StringDecoder.decode("");
            mTimer.stop();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Requests a load on the fallbackEnabled path when selection has started (a request in
     * progress or the chain done) and the sub chain side has ended. Example: no sub dispatcher and
     * every loader finished leads to requestLoad(slotId).
     */
    public final void checkFallbackState() {
        long time = System.currentTimeMillis();
        String msg = logPrefix + StringDecoder.decode("");
        boolean fallbackStarted = mIsRequesting || canShowNextAd();
        // Ended means no sub dispatcher, a finished load with no group, or a group that is valid
        // or ready.
        boolean fallbackEnded = mSubDispatcher == null
                || (mLoadFinished && mGroup == null)
                || (mGroup != null && (mGroup.isValid() || mGroup.ready));
        String stateMsg = logPrefix + StringDecoder.decode("")
                + fallbackStarted + StringDecoder.decode("") + fallbackEnded;
        if (fallbackStarted && fallbackEnded) {
            getHandler().requestLoad(slotId);
            String failMsg = logPrefix + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    public void setSubDispatcher(AbstractAdChain dispatcher) {
        long time = System.currentTimeMillis();
        mSubDispatcher = dispatcher;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only sets the loader's handled flag; onLoadStart and expireLoader call it.
     */
    public final void sendMarkLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        loader.handled = true;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns a ready loader only after filled is set. With a chain it uses head.findReadyLoader.
     * Without a chain and with requestNext, it obtains a loader, installs it and returns
     * getPreferredLoader. It returns null in every other case.
     */
    @Override
    public AdLoader peekLoader(boolean requestNext) {
        long time = System.currentTimeMillis();
        if (filled) {
            if (head != null) {
                AdLoader peeked = head.findReadyLoader();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return peeked;
            }

            if (!requestNext) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }

            AdLoader loader = obtainLoader(false);
            if (loader != null) {
                String msg = logPrefix + StringDecoder.decode("") + loader.getPositionId();
                setCurrentLoader(loader);
                AdLoader preferredLoader = getPreferredLoader();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return preferredLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Usable means either a bidding loader still bidding and not price-filtered, or any loader
     * that finished and loaded. Example: a bidding source mid-bid passes, while a non-bidding
     * loader still loading fails.
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader.isBiddingType() && loader.isBiddingSource() && loader.isBidding() && !loader.priceFiltered) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean usable = loader.isFinished() && loader.isLoaded();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return usable;
    }

    /**
     * Observer callback for events from the sub chain. Events carrying a chain set the group, a
     * first event type schedules a request, a second records an empty group and a third carries a
     * bid price.
     */
    @Override
    public void update(Observable observable, Object data) {
        long time = System.currentTimeMillis();
        // Anything other than an AdEvent is ignored.
        if (!(data instanceof AdEvent)) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdEvent event = (AdEvent) data;
        String type = event.eventType;
        if (event.chain != null) { // a sub chain's ready group: all event types have the same hidden name
            appendGroupInfo(event.chain);
            setGroup(event.chain);
        } else if (StringDecoder.decode("").equals(type)) {
            String msg = logPrefix + StringDecoder.decode("");
            if (fallbackEnabled) {
                scheduleRequestNext();
            } else {
                scheduleRequestAd();
            }
            onChainComplete();
        } else if (StringDecoder.decode("").equals(type)) {
            // Reached with event.chain null, since the first branch takes every event with a
            // chain, so this appends nothing and records an empty group.
            appendGroupInfo(event.chain);
            setGroup(event.chain);
        } else if (StringDecoder.decode("").equals(type)) {
            String msg = logPrefix + StringDecoder.decode("") + event.price;
            // The price is applied later through TaskExecutor.post rather than inside the
            // notification.
            TaskExecutor.post(() -> handleEvent(event));
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleEvent(AdEvent event) {
        long time = System.currentTimeMillis();
        setFloorPrice(event.price);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Appends the chain's log buffer to this dispatcher's log; a null chain or buffer appends
     * nothing.
     */
    public final void appendGroupInfo(AdChainLoader chain) {
        long time = System.currentTimeMillis();
        StringBuffer chainLog = chain != null ? chain.getLogBuffer() : null;
        if (chainLog != null) {
            log.append(StringDecoder.decode(""));
            log.append(chainLog);
            log.append(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Records the sub chain's group and its preferred loader as mCurrentLoader. Example: a group
     * whose preferred loader is null gives mIsEmpty true, and a null group leaves mCurrentLoader
     * as it was but still sets mIsEmpty.
     */
    public final void setGroup(AdChainLoader group) {
        long time = System.currentTimeMillis();
        mGroup = group;
        mLoadFinished = true;
        if (group == null) {
            mIsEmpty = true;
        } else {
            mCurrentLoader = group.getPreferredLoader();
            mIsEmpty = (mCurrentLoader == null);
        }
        boolean isValid = isValid();
        // A request is scheduled only if one is in progress or the state is valid; otherwise the
        // group just waits for the next trigger.
        if (mIsRequesting || isValid) {
            if (fallbackEnabled) {
                scheduleRequestNext();
            } else {
                scheduleRequestAd();
            }
        } else {
            String msg = logPrefix + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Besides storing the timer, sets initialized to true only when the timer is an ExpressAdView
     * or an AdRequestController.
     */
    public void setAdTimer(AdConfigListener timer) {
        long time = System.currentTimeMillis();
        mTimer = timer;
        initialized = timer instanceof ExpressAdView || timer instanceof AdRequestController;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    public void startTimer() {
        long time = System.currentTimeMillis();
        mTimer.start();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the bid price and, if the chain is done, hands out the preferred loader when its eCPM
     * meets the price. Example: price 3.0 and preferred eCPM 3.5 calls requestSent, while 2.0
     * leaves it waiting. A negative price is stored but never accepted here.
     */
    public final void setFloorPrice(double bidPrice) {
        long time = System.currentTimeMillis();
        mFloorPrice = bidPrice;
        // While an ad is showing or a request is in progress, the price is only stored, so
        // requestRetryNext can use it later.
        if (adShowing) {
            String msg = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (mIsRequesting) {
            String msg = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (canShowNextAd()) {
            AdLoader preferredLoader = getPreferredLoader2();
            if (preferredLoader != null) {
                if (preferredLoader.getEcpm() >= bidPrice && bidPrice >= 0.0) {
                    String msg = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("") + preferredLoader.getEcpm() + StringDecoder.decode("");
                    setCurrentLoader(preferredLoader);
                    requestSent();
                } else {
                    String msg = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("") + preferredLoader.getEcpm() + StringDecoder.decode("");
                }
            } else {
                String msg = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            }
        } else {
            String msg = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns head.findReadyLoader only once filled is set; otherwise null.
     */
    public AdLoader getTopLoader() {
        long time = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader top = head.findReadyLoader();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return top;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Expires a loader and runs it through the process path that matches fallbackEnabled. During a
     * request its eCPM is set to 0.0 so it loses price comparisons against positive bids.
     */
    public void expireLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (mIsRequesting) {
            loader.setEcpm(0.0);
        }
        loader.markExpired();
        sendMarkLoader(loader);
        if (fallbackEnabled) {
            processLoaderState(loader);
        } else {
            processLoaderFallback(loader);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True when getBestLoader finds a usable loader anywhere in the chain.
     */
    public boolean hasNextLoader() {
        long time = System.currentTimeMillis();
        boolean hasNext = getBestLoader() != null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return hasNext;
    }

    /**
     * True when each loader in the first 25 has finished or is a bidding source whose timeout
     * fired. Example: with 30 finished loaders it returns true after 25 steps without looking at
     * the last 5.
     */
    public boolean canShowNextAd() {
        long time = System.currentTimeMillis();
        AdLoader current = head;
        int upperLimit = 25;
        while (current != null && upperLimit > 0) {
            Boolean timeout = mLoaderMap.get(current);
            boolean timedOut = current.isBiddingSource() && Boolean.TRUE.equals(timeout);
            if (!current.isFinished() && !timedOut) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            upperLimit--;
            current = current.getNextLoader();
        }
        if (upperLimit == 0 && DebugFlags.isDebug()) {
            String msg = logPrefix + StringDecoder.decode("");
            new Throwable();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Among the first 25 loaders, picks the highest eCPM that is usable, finished and loaded. The
     * strict comparison keeps the earlier loader on a tie, and an empty chain gives null.
     */
    public AdLoader getPreferredLoader2() {
        long time = System.currentTimeMillis();
        if (head == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        AdLoader preferred = null;
        AdLoader current = head;
        int upperLimit = 25;
        while (current != null && upperLimit > 0) {
            if (isLoaderUsable(current) && current.isFinished() && current.isLoaded()) {
                if (preferred == null) {
                    preferred = current;
                } else if (current.getEcpm() > preferred.getEcpm()) {
                    preferred = current;
                }
            }
            upperLimit--;
            current = current.getNextLoader();
        }
        if (upperLimit == 0 && DebugFlags.isDebug()) {
            String msg = logPrefix + StringDecoder.decode("");
            new Throwable();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return preferred;
    }

    /**
     * Unlike getPreferredLoader2, it scans the whole chain and also counts bidding loaders still
     * mid-bid. Example: a bidding source at 4.0 still bidding beats a loaded loader at 3.0.
     */
    public final AdLoader getBestLoader() {
        long time = System.currentTimeMillis();
        if (head == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        AdLoader preferred = null;
        AdLoader current = head;
        while (current != null) {
            if (isLoaderUsable(current)) {
                if (preferred == null) {
                    preferred = current;
                } else if (current.getEcpm() > preferred.getEcpm()) {
                    preferred = current;
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return preferred;
    }

    /**
     * Handles a loader report on the path without fallbackEnabled. It first matches the report
     * against mPendingShowLoader and mPendingLoader, then waits during a request. Otherwise it
     * installs the best usable loader, schedules requestAdInternal once valid, and when nothing is
     * left it clears the chain and restarts the timer.
     */
    public void processLoaderFallback(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (isExhaustedCheck()) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A report from the bidder that requestAdInternal left loading for display.
        if (mPendingShowLoader != null && loader == mPendingShowLoader) {
            // The delayed showDelayedLoader already ran, so a loaded bidder is only queued and not
            // shown.
            if (mIsBypassed) {
                String msg = logPrefix + StringDecoder.decode("");
                if (loader.isBiddingType() && loader.isBiddingSource() && loader.isLoaded()) {
                    pendingLoaders.add(loader);
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (loader.isBiddingType() && loader.isBiddingSource()) {
                // Removing every main-handler callback also drops the pending showDelayedLoader,
                // so the bypass cannot fire after this report.
                mMainHandler.removeCallbacksAndMessages(null);
                mTimer.cancel();
                if (loader.isLoaded()) {
                    notifyHandler(loader);
                    // Fills with the late bidder in place of mCurrentLoader, then posts the
                    // listener notification and marks the ad as showing.
                    swapLoader(loader, mCurrentLoader);
                    AdLoader preferredLoader = getPreferredLoader();
                    String preferredInfo = preferredLoader != null
                            ? StringDecoder.decode("") + preferredLoader.getLevel()
                            + StringDecoder.decode("")
                            + preferredLoader.getPositionId()
                            + StringDecoder.decode("") + preferredLoader.getEcpm()
                            + StringDecoder.decode("") : "";
                    String beforeMsg = logPrefix + StringDecoder.decode("") + preferredInfo;
                    String fillMsg = logPrefix + StringDecoder.decode("");
                    tryFill(preferredLoader);
                    AdLoader pe = getPreferredLoader();
                    String filledInfo = pe != null
                            ? StringDecoder.decode("") + pe.getLevel()
                            + StringDecoder.decode("")
                            + pe.getPositionId()
                            + StringDecoder.decode("") + pe.getEcpm()
                            + StringDecoder.decode("") : "";
                    String afterMsg = logPrefix + StringDecoder.decode("") + filledInfo;
                    TaskExecutor.post(() -> reportLoaderInfoAndNotify());
                    adShowing = true;
                    if (handler != null) {
                        handler.notifySourceFinished(sourceKey);
                    }
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1720183958869L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                } else {
                    String msg = logPrefix + StringDecoder.decode("") + mPendingShowLoader.getPositionId();
                    String doneMsg = logPrefix + StringDecoder.decode("") + mPendingShowLoader.getPositionId();
                    // The bidder failed to load, so it goes back to root and a new request is
                    // scheduled with requestFinished set.
                    onLoaderDone(mPendingShowLoader);
                }
            }
        }

        // A report from the losing bidder that requestAdInternal detached and started. If it
        // loaded, its delayed showLoaderAfterDelay is cancelled with the other callbacks and it is
        // notified; if not, the delayed task is left to run.
        if (mPendingLoader != null && loader == mPendingLoader) {
            if (loader.isLoaded()) {
                mMainHandler.removeCallbacksAndMessages(null);
                mTimer.cancel();
                notifyLoader(sourceKey, loader);
                mPendingLoader = null;
                String msg = logPrefix + StringDecoder.decode("");
            } else {
                String msg = logPrefix + StringDecoder.decode("");
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // During a request, a bidding source still bidding and not finished gets its finish and
        // end times recorded before reporting; then the round may settle.
        if (mIsRequesting) {
            if (loader.isBiddingSource() && loader.isBidding() && !loader.isFinished()) {
                long reportTime = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().finishTime = reportTime;
                if (loader.isBiddingSource()) {
                    loader.getStatisticsAdBean().endTime = reportTime;
                }
                String msg = logPrefix + StringDecoder.decode("");
                ReportUtils.reportWithCheck(loader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            } else {
                String msg = logPrefix + StringDecoder.decode("");
            }
            sendMarkLoaderTimeout();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A usable report installs the best usable loader found by getBestLoader, and once valid,
        // cancels the timers and schedules requestAdInternal.
        if (isLoaderUsable(loader)) {
            if (loader.isLoaded()) {
                notifyHandler(loader);
            }
            AdLoader preferredLoader = getBestLoader();
            if (preferredLoader != null) {
                String msg = logPrefix + StringDecoder.decode("");
                log.append(StringDecoder.decode(""));
                detachLoader(preferredLoader, false);
                setCurrentLoader(preferredLoader);
            }
            if (isValid()) {
                mMainHandler.removeCallbacksAndMessages(null);
                mTimer.cancel();
                // filled is set only when some loader was found, so completeDispatch has a top
                // loader to settle on.
                if (preferredLoader != null) {
                    filled = true;
                    String filledMsg = logPrefix + preferredLoader.getPositionId() + StringDecoder.decode("")
                            + preferredLoader.getSource().getSourceType();
                }
                scheduleRequestAd();
            } else {
                String waitMsg = logPrefix + StringDecoder.decode("");
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The reporting loader is not usable, but another one is and the state is valid, so the
        // round proceeds.
        if (isValid() && hasNextLoader()) {
            mMainHandler.removeCallbacksAndMessages(null);
            mTimer.cancel();
            filled = true;
            scheduleRequestAd();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // No loader is bidding, loading or loaded, so the chain is cleared and the timer started
        // again for a new round.
        if (hasNoPendingLoaders()) {
            mMainHandler.removeCallbacksAndMessages(null);
            mTimer.cancel();
            String msg = logPrefix + StringDecoder.decode("");
            clearLoaders(true);
            startTimer();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Scans the whole chain: any loader still bidding, unfinished, or finished with an ad counts
     * as pending. An empty chain gives true.
     */
    public final boolean hasNoPendingLoaders() {
        long time = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (current.isBiddingType() && current.isBiddingSource() && current.isBidding()) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (!current.isFinished()) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else {
                if (current.isLoaded()) {
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1720183958869L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Like hasNoPendingLoaders but without the bidding check and capped at 25 loaders: true when
     * those loaders finished and none of them loaded.
     */
    public final boolean isQueueExhausted() {
        long time = System.currentTimeMillis();
        AdLoader current = head;
        int upperLimit = 25;
        while (current != null && upperLimit > 0) {
            if (!current.isFinished()) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (current.isLoaded()) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            upperLimit--;
            current = current.getNextLoader();
        }
        if (upperLimit == 0 && DebugFlags.isDebug()) {
            String msg = logPrefix + StringDecoder.decode("");
            new Throwable();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Runs from mMainHandler after timeoutMillis when the pending-show bidder did not load in
     * time. It sets the bypass so a late load is only queued, then sends that loader back to root
     * and schedules a new request.
     */
    private void showDelayedLoader() {
        long time = System.currentTimeMillis();
        mIsBypassed = true;
        String msg = logPrefix + StringDecoder.decode("");
        onLoaderDone(mPendingShowLoader);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The same timeout path for the losing bidder captured when requestAdInternal started it;
     * mPendingLoader itself is left set.
     */
    private void showLoaderAfterDelay(AdLoader loader) {
        long time = System.currentTimeMillis();
        mIsBypassed = true;
        String msg = logPrefix + StringDecoder.decode("");
        onLoaderDone(loader);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted after a late bidder fills. It appends the preferred loader's details to the handler's
     * debug log and calls onAdLoaded on the listener even when no preferred loader exists.
     */
    private void reportLoaderInfoAndNotify() {
        long time = System.currentTimeMillis();
        if (handler != null) {
            AdLoader loader = getPreferredLoader();
            if (loader != null) {
                handler.appendDebugLog(StringDecoder.decode("") + loader.getSource().getSourceType());
                handler.appendDebugLog(StringDecoder.decode("") + loader.getAdType());
                handler.appendDebugLog(StringDecoder.decode("") + loader.getSessionId());
                handler.appendDebugLog(StringDecoder.decode("") + handler.getDebugInfo());
                handler.appendDebugLog(StringDecoder.decode("") + loader.getPositionId());
            }
        }
        if (listener != null) {
            AdLoader loader = getPreferredLoader();
            String adn = loader != null ? loader.getPositionId() : "";
            String msg = logPrefix + StringDecoder.decode("")
                    + adn + StringDecoder.decode("");
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by resetAndReload when no loader could be offered; adds a debug entry and reports the
     * failure to the listener.
     */
    private void notifyAdFailed() {
        long time = System.currentTimeMillis();
        if (handler != null) {
            handler.appendDebugLog(StringDecoder.decode(""));
        }
        String msg = logPrefix + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted at the end of requestAdInternal; logs the preferred loader's details when both
     * handler and loader exist, then calls onAdLoaded.
     */
    private void reportCurrentAndNotify() {
        long time = System.currentTimeMillis();
        AdLoader loader = getPreferredLoader();
        if (handler != null && loader != null) {
            handler.appendDebugLog(StringDecoder.decode("") + loader.getSource().getSourceType());
            handler.appendDebugLog(StringDecoder.decode("") + loader.getAdType());
            handler.appendDebugLog(StringDecoder.decode("") + loader.getSessionId());
            handler.appendDebugLog(StringDecoder.decode("") + handler.getDebugInfo());
            handler.appendDebugLog(StringDecoder.decode("") + loader.getPositionId());
        }
        String adn = loader != null ? loader.getPositionId() : "";
        String msg = logPrefix + StringDecoder.decode("")
                + adn + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used when the group is empty and the waterfall has nothing to show. It fills with no loader,
     * then posts either a loaded or a failed notification depending on whether a preferred loader
     * remains. The ad is marked showing in both cases.
     */
    public void resetAndReload() {
        long time = System.currentTimeMillis();
        onChainComplete();
        tryFill(null);

        AdLoader loader = getPreferredLoader();
        if (loader != null) {
            started = true;
            String msg = logPrefix + StringDecoder.decode("");
            TaskExecutor.post(() -> notifyLoaderLoaded(loader));
        } else {
            String msg = logPrefix + StringDecoder.decode("") + adType;
            String failMsg = logPrefix + StringDecoder.decode("");
            TaskExecutor.post(() -> notifyAdFailed());
        }
        adShowing = true;
        if (handler != null) {
            handler.notifySourceFinished(sourceKey);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by resetAndReload with the loader captured at that time; tells the listener an ad
     * loaded.
     */
    private void notifyLoaderLoaded(AdLoader loader) {
        long time = System.currentTimeMillis();
        String msg = logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs requestRetryNext through TaskExecutor rather than in the caller's frame.
     */
    public void scheduleRequestNext() {
        long time = System.currentTimeMillis();
        TaskExecutor.execute(() -> requestRetryNext(), false);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Chooses the ad to hand out on the fallbackEnabled path by comparing the waterfall's best
     * loader with the group's mCurrentLoader and the bid floor, then calls requestSent. Several
     * waiting cases return without choosing.
     */
    private void requestRetryNext() {
        long time = System.currentTimeMillis();
        // While an ad is showing, it only re-notifies the handler that the source finished.
        if (adShowing) {
            String msg = logPrefix + StringDecoder.decode("");
            if (getHandler() != null) {
                getHandler().notifySourceFinished(sourceKey);
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!mIsRequesting && !isValid()) {
            String msg = logPrefix + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String msg = logPrefix + StringDecoder.decode("");
        AdLoader bestLoader = getBestLoader();
        AdLoader preferredLoader = getPreferredLoader2();
        if (preferredLoader == null) {
            String preferredMsg = logPrefix + StringDecoder.decode("");
        } else {
            String preferredMsg = logPrefix + StringDecoder.decode("")
                    + preferredLoader.getPositionId()
                    + StringDecoder.decode("") + preferredLoader.getEcpm();
        }
        boolean floorReached;
        boolean currentHigher;
        // Before the group arrives, it proceeds only if a bid price exists and the preferred
        // loader meets it. Example: floor 1.2 with preferred 1.5 proceeds; floor -1.0 or preferred
        // 1.0 returns and waits.
        if (!mLoadFinished) {
            String waitMsg = logPrefix + StringDecoder.decode("");
            double ecpm;
            if (mFloorPrice >= 0.0 && preferredLoader != null && (ecpm = preferredLoader.getEcpm()) >= mFloorPrice) {
                String floorMsg = logPrefix + StringDecoder.decode("")
                        + ecpm
                        + StringDecoder.decode("")
                        + mFloorPrice
                        + StringDecoder.decode("");
                floorReached = true;
            } else {
                floorReached = false;
            }
            if (!floorReached) {
                String belowMsg = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            currentHigher = false;
        } else {
            // After the group arrives, the group's loader wins when its bidding eCPM is above the
            // best loader's. Example: 4.0 against 3.0. A non-empty group has a non-null
            // mCurrentLoader, set together in setGroup.
            boolean hasBest = bestLoader != null;
            currentHigher = hasBest && !mIsEmpty && mCurrentLoader.getBiddingEcpm() > bestLoader.getEcpm();
            if (currentHigher) {
                String compareMsg = logPrefix + StringDecoder.decode("")
                        + mCurrentLoader.getBiddingEcpm()
                        + StringDecoder.decode("")
                        + bestLoader.getEcpm()
                        + StringDecoder.decode("");
            } else if (!hasBest) {
                String compareMsg = logPrefix + StringDecoder.decode("");
            }
            floorReached = false;
        }
        // The group's loader wins: it is detached from its own chain and inserted here, with
        // filled set.
        if (currentHigher) {
            String compareMsg = logPrefix + StringDecoder.decode("")
                    + mCurrentLoader.getBiddingEcpm()
                    + StringDecoder.decode("")
                    + bestLoader.getEcpm()
                    + StringDecoder.decode("");
            filled = true;
            AbstractAdChain ownerChain = mCurrentLoader.getChain();
            if (ownerChain != null) {
                log.append(StringDecoder.decode(""));
                ownerChain.detachLoader(mCurrentLoader, false);
            }
            setCurrentLoader(mCurrentLoader);
        } else if (floorReached) {
            if (preferredLoader.isBiddingType() && preferredLoader.isBiddingSource()) {
                mNeedsReport = true;
            }
            setCurrentLoader(preferredLoader);
        } else {
            // Waits unless the chain is done or a request is in progress.
            if (!canShowNextAd() && !mIsRequesting) {
                String waitMsg = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (preferredLoader != null) {
                String foundMsg = logPrefix + StringDecoder.decode("");
                // The group came back empty, so the waterfall's preferred loader is offered
                // without comparison.
                if (mLoadFinished && mIsEmpty) {
                    String emptyMsg = logPrefix + StringDecoder.decode("");
                    if (preferredLoader.isBiddingType() && preferredLoader.isBiddingSource()) {
                        mNeedsReport = true;
                    }
                    setCurrentLoader(preferredLoader);
                } else {
                    String compareMsg = logPrefix + StringDecoder.decode("")
                            + preferredLoader.getEcpm()
                            + StringDecoder.decode("")
                            + mCurrentLoader.getEcpm();
                    // Ties go to the waterfall loader. Example: 2.0 against 2.0 offers the
                    // preferred loader, 1.8 against 2.0 offers the group's loader.
                    if (preferredLoader.getEcpm() >= mCurrentLoader.getEcpm()) {
                        String winMsg = logPrefix + StringDecoder.decode("");
                        if (preferredLoader.isBiddingType() && preferredLoader.isBiddingSource()) {
                            mNeedsReport = true;
                        }
                        setCurrentLoader(preferredLoader);
                    } else {
                        String loseMsg = logPrefix + StringDecoder.decode("");
                        filled = true;
                        AdLoader current = mCurrentLoader;
                        if (current != null) {
                            AbstractAdChain ownerChain = current.getChain();
                            if (ownerChain != null) {
                                log.append(StringDecoder.decode(""));
                                ownerChain.detachLoader(mCurrentLoader, false);
                            }
                        }
                        setCurrentLoader(mCurrentLoader);
                    }
                }
            } else if (handleEmptyState()) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // When a bidding winner is being reported, filled is recomputed and the top bidding loader
        // is kept as mPendingShowLoader; requestSent still follows.
        if (mNeedsReport) {
            filled = getPreferredLoader2() != null;
            AdLoader topLoader = getTopLoader();
            if (topLoader instanceof BaseAdLoader && topLoader.isBiddingType()
                    && topLoader.isBiddingSource()) {
                mPendingShowLoader = topLoader;
            }
        }
        requestSent();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ends a pending show: the loader goes back to root, the showing and filled flags are reset,
     * and requestFinished is set. The next requestAdInternal then sees no top loader and falls to
     * handleEmptyState.
     */
    public final void onLoaderDone(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(""));
            addRootLoader(loader);
        }
        adShowing = false;
        filled = false;
        requestFinished = true;
        if (fallbackEnabled) {
            scheduleRequestNext();
        } else {
            scheduleRequestAd();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true after resetAndReload when the group is empty, and the caller must stop.
     * Otherwise it sets filled, moves the group's loader out of its chain into this one and
     * returns false so the caller goes on.
     */
    public final boolean handleEmptyState() {
        long time = System.currentTimeMillis();
        String msg = logPrefix + StringDecoder.decode("");
        if (mIsEmpty) {
            resetAndReload();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        String typeMsg = logPrefix + StringDecoder.decode("") + adType;
        filled = true;
        if (mCurrentLoader != null) {
            AbstractAdChain fallback = mCurrentLoader.getChain();
            if (fallback != null) {
                log.append(StringDecoder.decode(""));
                fallback.detachLoader(mCurrentLoader, false);
            }
        }
        setCurrentLoader(mCurrentLoader);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Finds the highest-eCPM loader other than targetLoader, used as a backup. Bidding sources
     * count whether or not they loaded, while other loaders need to be finished and loaded. Ties
     * keep the earlier one, and a chain with only the target gives null.
     */
    public final AdLoader findBestCandidate(AdLoader targetLoader) {
        long time = System.currentTimeMillis();
        if (head == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        AdLoader c = head;
        AdLoader best = null;

        while (c != null) {
            if (c == targetLoader) {
                c = c.getNextLoader();
                continue;
            }

            if (c.isBiddingType() && c.isBiddingSource()) {
                if (best == null) {
                    best = c;
                    c = c.getNextLoader();
                    continue;
                }
                if (c.getEcpm() > best.getEcpm()) {
                    best = c;
                    c = c.getNextLoader();
                    continue;
                }
            }

            if (c.isFinished() && c.isLoaded()) {
                if (best == null) {
                    best = c;
                } else if (c.getEcpm() > best.getEcpm()) {
                    best = c;
                }
            }

            c = c.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return best;
    }

    /**
     * Starting at cursor, calls onBiddingFail with preferredLoader on bidding loaders that are
     * sources or finished and loaded. It then clears the chain, sets filled to the given state,
     * drops the reporting flag and reinstalls the group's loader.
     */
    public final void replaceLoaders(AdLoader cursor, AdLoader preferredLoader,
            boolean setFilledState) {
        long time = System.currentTimeMillis();
        while (cursor != null) {
            if (cursor.isBiddingType()) {
                if (cursor.isBiddingSource()) {
                    cursor.onBiddingFail(preferredLoader);
                } else if (cursor.isFinished() && cursor.isLoaded()) {
                    cursor.onBiddingFail(preferredLoader);
                }
            }
            cursor = cursor.getNextLoader();
        }
        clearLoaders(false);
        filled = setFilledState;
        mNeedsReport = false;
        if (mCurrentLoader != null) {
            AbstractAdChain dispatcher = mCurrentLoader.getChain();
            if (dispatcher != null) {
                log.append(StringDecoder.decode(""));
                dispatcher.detachLoader(mCurrentLoader, false);
            }
            setCurrentLoader(mCurrentLoader);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by requestSent. It logs the preferred loader, registers it with the handler for
     * slotId, then calls onAdLoaded on the listener.
     */
    private void notifyLoadedWithInfo() {
        long time = System.currentTimeMillis();
        AdLoader loader = getPreferredLoader();
        if (handler != null && loader != null) {
            handler.appendDebugLog(StringDecoder.decode("") + loader.getSource().getSourceType());
            handler.appendDebugLog(StringDecoder.decode("") + loader.getAdType());
            handler.appendDebugLog(StringDecoder.decode("") + loader.getSessionId());
            handler.appendDebugLog(StringDecoder.decode("") + handler.getDebugInfo());
            handler.appendDebugLog(StringDecoder.decode("") + loader.getPositionId());
        }
        String ad = loader != null ? loader.getPositionId() : "";
        String msg = logPrefix + StringDecoder.decode("")
                + ad + StringDecoder.decode("");
        handler.registerLoader(slotId, loader);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs requestAdInternal through TaskExecutor rather than in the caller's frame.
     */
    public void scheduleRequestAd() {
        long time = System.currentTimeMillis();
        TaskExecutor.execute(() -> requestAdInternal(), false);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Chooses the ad to hand out on the path without fallbackEnabled. It weighs the best waterfall
     * loader against the sub dispatcher's candidates, the handler's floor, upperLoader and the
     * group's loader, then settles the round and fills. A winning bidder that has not loaded is
     * started, and the fill is left to processLoaderFallback.
     */
    private void requestAdInternal() {
        long time = System.currentTimeMillis();
        // While an ad is showing and the group's loader is not the preferred one, that loader's
        // chain and handler are re-notified instead.
        if (adShowing) {
            if (mCurrentLoader != null) {
                AdLoader topLoader = getPreferredLoader();
                if (topLoader != null && topLoader == mCurrentLoader) {
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1720183958869L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                if (mCurrentLoader.getChain() != null) {
                    mCurrentLoader.getChain().notifyLoader(sourceKey, mCurrentLoader);
                    if (mCurrentLoader.getAdHandler() != null) {
                        mCurrentLoader.getAdHandler().notifySourceFinished(sourceKey);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Goes on only during a request, after a bypass, or in a valid state.
        if (!mIsRequesting && !mIsBypassed && !isValid()) {
            String msg = logPrefix + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String msg = logPrefix + StringDecoder.decode("");
        // After onLoaderDone the waterfall is treated as empty, which leads to handleEmptyState
        // below.
        AdLoader topLoader = requestFinished ? null : getBestLoader();
        if (topLoader == null) {
            String topMsg = logPrefix + StringDecoder.decode("");
        } else {
            String topMsg = logPrefix + StringDecoder.decode("") + topLoader.getPositionId()
                    + StringDecoder.decode("") + topLoader.getEcpm();
        }
        AdLoader manualAddLoader;
        boolean priceChecked;
        // Before the group arrives, the top loader must out-price the sub dispatcher's candidate,
        // or else its fallback when the candidate has not loaded. Example: top 2.0, unloaded
        // candidate 3.0 and fallback 1.5 proceeds with the fallback as manualAddLoader; a loaded
        // candidate at 3.0 makes it wait.
        if (!mLoadFinished) {
            String waitMsg = logPrefix + StringDecoder.decode("");
            if (topLoader != null) {
                if (mSubDispatcher != null) {
                    // compare the top loader with the candidates of the sub dispatcher
                    AdLoaderHolder holder = mSubDispatcher.getNextNode();
                    AdLoader m2lManualAddLoader = holder.candidate;
                    manualAddLoader = holder.fallback;
                    double topLoaderPrice = topLoader.getBiddingEcpm();
                    if (m2lManualAddLoader != null) {
                        double price = m2lManualAddLoader.getBiddingEcpm();
                        String priceMsg = logPrefix + StringDecoder.decode("")
                                + m2lManualAddLoader.getPositionId() + StringDecoder.decode("") + price;
                        if (!(topLoaderPrice >= price)) {
                            if (!m2lManualAddLoader.isLoaded()) {
                                if (manualAddLoader == null) {
                                    String noNextMsg = logPrefix + StringDecoder.decode("");
                                    m2lManualAddLoader = null;
                                    priceChecked = true;
                                } else {
                                    double lPrice = manualAddLoader.getBiddingEcpm();
                                    String nextMsg = logPrefix + StringDecoder.decode("")
                                            + manualAddLoader.getPositionId() + StringDecoder.decode("") + lPrice;
                                    if (topLoaderPrice >= lPrice) {
                                        String winMsg = logPrefix + StringDecoder.decode("");
                                        m2lManualAddLoader = manualAddLoader;
                                        priceChecked = true;
                                    } else {
                                        m2lManualAddLoader = null;
                                        priceChecked = false;
                                    }
                                }
                            } else {
                                m2lManualAddLoader = null;
                                priceChecked = false;
                            }
                        } else {
                            String winMsg = logPrefix + StringDecoder.decode("");
                            priceChecked = true;
                        }
                        // The candidate kept after the comparison, or null, becomes the backup
                        // offered later.
                        manualAddLoader = m2lManualAddLoader;
                    } else if (manualAddLoader != null) {
                        double lPrice = manualAddLoader.getBiddingEcpm();
                        String nextMsg = logPrefix + StringDecoder.decode("")
                                + manualAddLoader.getPositionId() + StringDecoder.decode("") + lPrice;
                        if (topLoaderPrice >= lPrice) {
                            String winMsg = logPrefix + StringDecoder.decode("");
                            priceChecked = true;
                        } else {
                            manualAddLoader = null;
                            priceChecked = false;
                        }
                    } else {
                        manualAddLoader = null;
                        priceChecked = false;
                    }
                } else {
                    manualAddLoader = null;
                    priceChecked = false;
                }
            } else {
                manualAddLoader = null;
                priceChecked = false;
            }
            // No price check passed, so it returns and waits for the group.
            if (!priceChecked) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        } else {
            priceChecked = false;
            manualAddLoader = null;
        }
        if (topLoader != null) {
            String topMsg = logPrefix + StringDecoder.decode("");
            // Without a floor the top loader is shown unless upperLoader's bidding eCPM is at
            // least as high. With a floor it is shown when it meets the floor.
            boolean showTop = !handler.hasFloorPrice();
            boolean hasFloor = handler.hasFloorPrice();
            Double floorPrice = handler.getFloorPrice();
            if (hasFloor) {
                // Below the floor, the chain from the top loader is failed and the group's loader
                // is used through handleEmptyState.
                if (floorPrice != null && topLoader.getEcpm() < floorPrice) {
                    String floorMsg = logPrefix + StringDecoder.decode("")
                            + topLoader.getKey()
                            + StringDecoder.decode("")
                            + handler.getFloorPrice()
                            + StringDecoder.decode("");
                    replaceLoaders(topLoader, topLoader, false);
                    if (handleEmptyState()) {
                        long elapsed = System.currentTimeMillis() - time;
                        if (elapsed > 1720183958869L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                } else {
                    String floorMsg = logPrefix + StringDecoder.decode("")
                            + handler.getFloorPrice();
                    showTop = true;
                }
            } else {
                AdLoader upper = upperLoader;
                if (upper != null && upper.getBiddingEcpm() >= topLoader.getEcpm()) {
                    StringDecoder.decode("");
                    String upperMsg = logPrefix + StringDecoder.decode("")
                            + topLoader.getPositionId()
                            + StringDecoder.decode("") + topLoader.getEcpm()
                            + StringDecoder.decode("")
                            + upperLoader.getBiddingEcpm()
                            + StringDecoder.decode("");
                    // upperLoader wins, so every bidding loader from head is failed against it.
                    replaceLoaders(head, upperLoader, false);
                    if (handleEmptyState()) {
                        long elapsed = System.currentTimeMillis() - time;
                        if (elapsed > 1720183958869L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    showTop = false;
                }
            }
            if (showTop) {
                // Reaching here with priceChecked false means the group has arrived, so this
                // compares against a non-empty group's loader.
                if (!priceChecked && (!mLoadFinished || !mIsEmpty)) {
                    String compareMsg = logPrefix + StringDecoder.decode("")
                            + topLoader.getEcpm() + StringDecoder.decode("") + mCurrentLoader.getEcpm();
                    // The top loader wins ties. Its backup is the best other candidate when that
                    // beats the group's loader, and otherwise the group's loader. Example: top
                    // 3.0, group 2.0, other 2.5 gives the other as backup.
                    if (topLoader.getEcpm() >= mCurrentLoader.getEcpm()) {
                        String winMsg = logPrefix + StringDecoder.decode("");
                        AdLoader dualLoader = findBestCandidate(topLoader);
                        AdLoader current = mCurrentLoader;
                        topLoader.setBackupLoader(dualLoader == null
                                || !(dualLoader.getEcpm() > mCurrentLoader.getEcpm()) ? current : dualLoader);
                        if (topLoader.isBiddingType() && topLoader.isBiddingSource()) {
                            mNeedsReport = true;
                        }
                        setCurrentLoader(topLoader);
                    } else {
                        String loseMsg = logPrefix + StringDecoder.decode("");
                        // The group's loader wins. If the top loader still meets the handler's
                        // floor, it is detached: a bidding source that has not loaded starts
                        // loading with a delayed showLoaderAfterDelay, and a loaded non-source is
                        // notified.
                        filled = true;
                        if (handler.hasFloorPrice()
                                && handler.getFloorPrice() != null
                                && topLoader.getBiddingEcpm() >= handler.getFloorPrice()) {
                            String floorMsg = logPrefix + StringDecoder.decode("")
                                    + handler.getFloorPrice();
                            log.append(StringDecoder.decode(""));
                            detachLoader(topLoader, false);
                            topLoader.setBackupLoader(null);

                            if (topLoader.isBiddingSource()) {
                                if (!topLoader.isLoaded()) {
                                    adShowing = true;
                                    mPendingLoader = topLoader;
                                    AdLoader delayedLoader = topLoader;
                                    mMainHandler.postDelayed(() -> showLoaderAfterDelay(delayedLoader), timeoutMillis);
                                    ((BaseAdLoader) topLoader).load();
                                }
                            } else if (topLoader.isLoaded()) {
                                String loadedMsg = logPrefix + StringDecoder.decode("");
                                notifyLoader(sourceKey, topLoader);
                                notifyHandler(topLoader);
                            }
                        }

                        if (mCurrentLoader != null) {
                            AbstractAdChain fallback = mCurrentLoader.getChain();
                            if (fallback != null) {
                                log.append(StringDecoder.decode(""));
                                fallback.detachLoader(mCurrentLoader, false);
                            }
                        }
                        setCurrentLoader(mCurrentLoader);
                    }
                } else {
                    if (priceChecked) {
                        String checkedMsg = logPrefix + StringDecoder.decode("");
                    }
                    if (mLoadFinished && mIsEmpty) {
                        String emptyMsg = logPrefix + StringDecoder.decode("");
                    }
                    // With a passed price check or an empty group, the backup is manualAddLoader
                    // when it has finished and out-prices the best other candidate (or there is
                    // none), and otherwise that candidate.
                    AdLoader dualLoader = findBestCandidate(topLoader);
                    topLoader.setBackupLoader(manualAddLoader == null || !manualAddLoader.isFinished()
                            || dualLoader != null && !(manualAddLoader.getEcpm() > dualLoader.getEcpm()) ? dualLoader : manualAddLoader);
                    if (topLoader.isBiddingType() && topLoader.isBiddingSource()) {
                        mNeedsReport = true;
                    }
                    setCurrentLoader(topLoader);
                }
            }
        } else if (handleEmptyState()) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Settles the round once a winner is installed; it does nothing unless filled is set.
        completeDispatch();

        if (mNeedsReport) {
            String reportMsg = logPrefix + StringDecoder.decode("");
            AdLoader pAdLoader = getTopLoader();
            if (pAdLoader == null) {
                if (!filled) {
                    String emptyMsg = logPrefix + StringDecoder.decode("");
                }
            } else {
                AdLoader upper = upperLoader;
                // The top loader is marked selected unless upperLoader's bidding eCPM is at least
                // its eCPM.
                if (upper == null || upper.getBiddingEcpm() < pAdLoader.getEcpm()) {
                    pAdLoader.setSelected(true);
                }
            }
            // A bidding winner without a loaded ad is loaded now and shown later.
            // processLoaderFallback fills with it if it loads, and otherwise showDelayedLoader
            // fires after timeoutMillis.
            if (pAdLoader instanceof BaseAdLoader && pAdLoader.isBiddingType()
                    && pAdLoader.isBiddingSource() && !pAdLoader.isLoaded()) {
                String pendingMsg = logPrefix + StringDecoder.decode("");
                mPendingShowLoader = pAdLoader;
                adShowing = true;
                mMainHandler.postDelayed(() -> showDelayedLoader(), timeoutMillis);
                ((BaseAdLoader) mPendingShowLoader).load();
                mPendingShowLoader.getStatisticsAdBean().setStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1720183958869L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        AdLoader pAdLoader = getPreferredLoader();
        if (pAdLoader != null) {
            if (pAdLoader.isBiddingType() || pAdLoader.isFromCache()) {
                // Bidding and cached winners go through the subclass's swapLoader with the group's
                // loader before the fill.
                swapLoader(pAdLoader, mCurrentLoader);
            }
            pAdLoader.setSelected(true);
        }
        onChainComplete();

        String adInfo = pAdLoader != null
                ? StringDecoder.decode("") + pAdLoader.getLevel()
                + StringDecoder.decode("") + pAdLoader.getPositionId()
                + StringDecoder.decode("") + pAdLoader.getEcpm()
                + StringDecoder.decode("") : "";
        String beforeMsg = logPrefix + StringDecoder.decode("") + adInfo;
        String fillMsg = logPrefix + StringDecoder.decode("");
        tryFill(pAdLoader);
        AdLoader pe = getPreferredLoader();
        String info = pe != null
                ? StringDecoder.decode("") + pe.getLevel()
                + StringDecoder.decode("") + pe.getPositionId()
                + StringDecoder.decode("") + pe.getEcpm()
                + StringDecoder.decode("") : "";
        String afterMsg = logPrefix + StringDecoder.decode("") + info;
        TaskExecutor.post(() -> reportCurrentAndNotify());
        // Marked showing after the fill, so later request runs only re-notify until onLoaderDone.
        adShowing = true;
        if (handler != null) {
            handler.notifySourceFinished(sourceKey);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands out the preferred loader on the fallbackEnabled path: swaps it in if it is bidding or
     * cached, marks it selected, fills, posts the listener notification and marks the ad as
     * showing.
     */
    public final void requestSent() {
        long time = System.currentTimeMillis();
        AdLoader loader = getPreferredLoader();
        if (loader != null) {
            if (loader.isBiddingType() || loader.isFromCache()) {
                swapLoader(loader, mCurrentLoader);
            }
            loader.setSelected(true);
        }
        String empty = "";
        String adInfo = loader != null
                ? StringDecoder.decode("") + loader.getLevel()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.getEcpm()
                + StringDecoder.decode("") : "";
        String beforeMsg = logPrefix + StringDecoder.decode("") + adInfo;
        String fillMsg = logPrefix + StringDecoder.decode("");
        onChainComplete();
        tryFill(loader);
        AdLoader filledLoader = getPreferredLoader();
        String info = filledLoader != null
                ? StringDecoder.decode("") + filledLoader.getLevel()
                + StringDecoder.decode("") + filledLoader.getPositionId()
                + StringDecoder.decode("") + filledLoader.getEcpm()
                + StringDecoder.decode("") : "";
        String afterMsg = logPrefix + StringDecoder.decode("") + info;
        TaskExecutor.post(() -> notifyLoadedWithInfo());
        adShowing = true;
        if (handler != null) {
            handler.notifySourceFinished(sourceKey);
        }
        AdLoader lastLoader = getPreferredLoader();
        String adn = lastLoader != null ? lastLoader.getPositionId() : empty;
        String doneMsg = logPrefix + StringDecoder.decode("") + adn
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same routing as onLoadStart, but the loader is not marked handled.
     */
    @Override
    public void startLoad(AdLoader loader) {
        long time = System.currentTimeMillis();
        String msg = logPrefix + StringDecoder.decode("") + loader.getIndex()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("");
        log.append(StringDecoder.decode("")).append(loader.getPositionId())
                .append(StringDecoder.decode("")).append(loader.getSessionId())
                .append(StringDecoder.decode(""));
        if (fallbackEnabled) {
            processLoaderState(loader);
        } else {
            processLoaderFallback(loader);
        }
        onChainComplete();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts a load round. The pending queue is emptied, and if the timer allows, load is called
     * on every loader in the chain. The timer's load task is then posted after timeoutMillis,
     * followed by the handler's load task.
     */
    @Override
    public void onFilterSources() {
        long time = System.currentTimeMillis();
        pendingLoaders.clear();
        // When the timer refuses, no loader is started and pendingLoaders stays empty.
        if (!mTimer.tryLoad()) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1720183958869L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLoader loader = head;
        new StringBuilder().append(logPrefix)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(fallbackEnabled ? "" : "")).toString();
        while (loader != null) {
            String state = StringDecoder.decode(loader.isFromCache() ? "" : (
                    loader.isBiddingSource() ? "" : (
                            loader.isBiddingType() ? "" : "")
            ));
            String msg = logPrefix + StringDecoder.decode("")
                    + loader.getIndex() + StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSource().getSourceType() + StringDecoder.decode("") + state
                    + StringDecoder.decode("");
            loader.load();
            getHandler().removeSlot(slotId);
            loader = loader.getNextLoader();
        }
        // The timer's load task runs after timeoutMillis unless a selection removes main-handler
        // callbacks first.
        mMainHandler.postDelayed(mTimer.createLoadTask(), timeoutMillis);
        new XYAdHandler.LoadTask(handler).execute();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

    public AbstractAdChain getSubDispatcher() {
        long time = System.currentTimeMillis();
        AbstractAdChain subDispatcher = mSubDispatcher;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
        return subDispatcher;
    }

    /** The loader it offers: it becomes its head (callers first take it from a chain that held it); mCurrentLoader stays its sub chain's pick, the price its bidders must beat. */
    public void setCurrentLoader(AdLoader loader) {
        // A null loader is ignored, so callers can pass mCurrentLoader even when the group offered
        // none.
        if (loader != null) {
            insertLoader(loader);
        }
    }

    public boolean isExhaustedCheck() {
        return mIsExhausted;
    }

    /** Settles the round once no bidding loader it waits for is left. */
    public void sendMarkLoaderTimeout() {
        // Example: entries {A: TRUE, B: FALSE} keep waiting for B; {A: TRUE} or an empty map
        // settles at once.
        if (!mLoaderMap.containsValue(Boolean.FALSE)) {
            completeDispatch();
        }
    }

    /**
     * Called with the preferred loader and the group's loader when the preferred one is bidding or
     * cached, just before a fill.
     */
    public abstract void swapLoader(AdLoader old, AdLoader manual);

    /**
     * Destroys the base chain, then the sub dispatcher, and drops every pending delayed show, load
     * task and timeout message so none runs afterwards.
     */
    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        if (mSubDispatcher != null) {
            mSubDispatcher.destroy();
        }
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1720183958869L) {
            System.out.println(elapsed + "");
        }
    }

}
