/*
 * Wraps one interaction-type ad for the AdSourceLoader base. onFailure requests an ad for posId
 * through the AdManager3 singleton and stores it on success, and showAd later displays it with a
 * callback that relays each display event to the listener field. The stored ad is the only state
 * the class adds: the load callback writes it, and getConfigJson and showAd read it, so showing
 * does nothing until a successful load has happened. The static helpers take the wrapper and
 * either return posId, positionId, the source type or listener, write the ad field, reset state,
 * or forward an error string to reportError. The anonymous callbacks reach wrapper state only
 * through these helpers, and each method is wrapped in the same elapsed-time print block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class InteractionAdWrapper extends AdSourceLoader {
    /**
     * Holds the ad from the most recent successful load. It stays null until onSuccess runs, and
     * each later success replaces it. Both getConfigJson and showAd treat null as nothing loaded
     * and skip their work.
     */
    public InteractionAd interactionAd;

    /**
     * Passes every argument unchanged to AdSourceLoader. No request is made here; the ad is
     * requested only when onFailure is called.
     */
    public InteractionAdWrapper(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem adItem, AdListener listener, AdContainer2 adContainer, String eCpm) {
        super(context, adSlot, adItem, listener, adContainer, eCpm);
    }

    /**
     * Returns the INTERACTION constant whether or not an ad has been loaded. The timing lines
     * around it never change the value.
     */
    @Override
    public AdSourceType getAdSourceType() {
        // Records a start time so the elapsed milliseconds can be compared with the fixed constant
        // and printed only when they exceed it. The same block closes the other methods here and
        // never alters what they return.
        long vmStart = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns true in every state, including before interactionAd is set. Readiness is therefore
     * guarded only by showAd's own null check, not by this answer.
     */
    @Override
    public boolean isAvailable() {
        long vmStart = System.currentTimeMillis();
        boolean result = true;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public JSONObject getConfigJson() {
        long vmStart = System.currentTimeMillis();
        // Reads the extra info of the stored ad. Before the first successful load this yields null
        // rather than an empty object, so callers must handle a null config.
        JSONObject result = interactionAd != null ? interactionAd.getExtraInfo() : null;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Requests an ad for posId through the AdManager3 singleton, using the request built by
     * buildRequest(). The callback, not this method, stores the ad, so interactionAd may still be
     * null when this method returns.
     */
    @Override
    public void onFailure() {
        long vmStart = System.currentTimeMillis();
        AdManager3.getInstance().loadAd(posId, buildRequest(), new AdLoadCallback() {
            // Only gathers posId, source type and positionId through handleLoaded. It neither
            // stores the ad nor notifies the listener; that happens only in onSuccess.
            @Override
            public void onLoaded(AdCoreAd adCoreAd) {
                long vmStart = System.currentTimeMillis();
                handleLoaded((InteractionAd) adCoreAd);
                long cost = System.currentTimeMillis() - vmStart;
                if (cost > 1720183952297L) {
                    System.out.println(cost + "");
                }
            }

            // Casts the delivered ad to InteractionAd before handing it on. The manager must
            // return that type for this position, otherwise the cast throws ClassCastException
            // inside the callback.
            @Override
            public void onSuccess(AdCoreAd adCoreAd) {
                long vmStart = System.currentTimeMillis();
                handleSuccess((InteractionAd) adCoreAd);
                long cost = System.currentTimeMillis() - vmStart;
                if (cost > 1720183952297L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onFail(int code, String message) {
                long vmStart = System.currentTimeMillis();
                // Reads posId, the source type and positionId for the failure. The assembled
                // monitor string is kept local and is not passed on.
                getTitleOnFail(InteractionAdWrapper.this);
                String monitorStr = StringDecoder.decode("") + getSourceNameOnFail(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnFail(InteractionAdWrapper.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // Resets the loader through resetState before reporting, so the wrapper is back in
                // its reset state when reportError runs. The stored ad, if any, is left as it is
                // by this callback.
                refreshAd(InteractionAdWrapper.this);
                // Builds the reported text from the numeric code, a decoded separator and the
                // message. For example, code 3 and message "timeout" give "3", then the separator,
                // then "timeout".
                reportError(InteractionAdWrapper.this, code + StringDecoder.decode("") + message);
                long cost = System.currentTimeMillis() - vmStart;
                if (cost > 1720183952297L) {
                    System.out.println(cost + "");
                }
            }

            // Invoked only from onLoaded. It reads identifiers for the load event and leaves the
            // stored ad and the listener untouched.
            public void handleLoaded(InteractionAd myAdCore) {
                long vmStart = System.currentTimeMillis();
                getTitleOnLoad(InteractionAdWrapper.this);
                String monitorStr = StringDecoder.decode("") + getSourceNameOnStart(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnClick(InteractionAdWrapper.this);
                long cost = System.currentTimeMillis() - vmStart;
                if (cost > 1720183952297L) {
                    System.out.println(cost + "");
                }
            }

            // Invoked only from onSuccess, and it is the single place in the load path that stores
            // an ad.
            public void handleSuccess(InteractionAd myAdCore) {
                long vmStart = System.currentTimeMillis();
                getTitleOnShow(InteractionAdWrapper.this);
                String monitorStr = StringDecoder.decode("") + getSourceNameOnError(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnLoad(InteractionAdWrapper.this);
                // Stores the ad before the listener is told. A listener that calls showAd from
                // onAdLoaded therefore finds interactionAd already set.
                InteractionAdWrapper.setInteractionAd(InteractionAdWrapper.this, myAdCore);
                // getShowListener and getAdLoadedListener both return the same listener field. The
                // null check therefore guards exactly the object that receives onAdLoaded, and a
                // null listener simply skips the notification.
                if (getShowListener(InteractionAdWrapper.this) != null) {
                    getAdLoadedListener(InteractionAdWrapper.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - vmStart;
                if (cost > 1720183952297L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long vmStart = System.currentTimeMillis();
        // Needs both a stored ad and a non-null activity. If either is missing the method does
        // nothing apart from the timing block, and no callback is registered.
        if (interactionAd != null && activity != null) {
            // Reports the statistics price together with the eCpm only when a statistics bean
            // exists. The report is sent before the callback is set and before show.
            if (getStatisticsAdBean() != null) {
                interactionAd.reportPrice(getStatisticsAdBean().getPrice(), getEcpm());
            }

            // Registers the callback before show is called, so events raised while showing reach
            // these handlers. Each call to showAd installs a fresh callback object on the same ad.
            interactionAd.setInteractionCallback(new AdInteractionCallback() {

                @Override
                public void onAdShow() {
                    // Forwards onAdShown to the listener when one is set. The null check and the
                    // call read the same field through getLoadListener and getCompleteTarget.
                    long vmStart = System.currentTimeMillis();
                    getTitleOnAdLoaded(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnLoad(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnShow(InteractionAdWrapper.this);
                    if (getLoadListener(InteractionAdWrapper.this) != null) {
                        getCompleteTarget(InteractionAdWrapper.this).onAdShown();
                    }
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // Handles a display error by forwarding the code and message to reportError
                    // through reportVideoError. The text is the code, a decoded separator and the
                    // message, and the listener is not called on this path.
                    long vmStart = System.currentTimeMillis();
                    getTitleOnSkip(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnShow(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnVideoEnd(InteractionAdWrapper.this);
                    reportVideoError(InteractionAdWrapper.this, code + StringDecoder.decode("") + message);
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onAdClicked() {
                    // Passes the click to the listener's onAdClicked when the listener is
                    // non-null. getAdClickListener and getClickCallback both return that same
                    // field.
                    long vmStart = System.currentTimeMillis();
                    getTitleOnClick(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnClick(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnError(InteractionAdWrapper.this);
                    if (getAdClickListener(InteractionAdWrapper.this) != null) {
                        getClickCallback(InteractionAdWrapper.this).onAdClicked();
                    }
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onAdClosed() {
                    // Relays onAdClosed only when a listener is set. The stored ad is kept after
                    // closing, so a later showAd call still sees it.
                    long vmStart = System.currentTimeMillis();
                    getTitleOnClose(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnClose(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnClose(InteractionAdWrapper.this);
                    if (getCloseCheckListener(InteractionAdWrapper.this) != null) {
                        getAdClosedListener(InteractionAdWrapper.this).onAdClosed();
                    }
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onVideoStart() {
                    // Only reads posId, the source type and positionId at video start; no listener
                    // method is called.
                    long vmStart = System.currentTimeMillis();
                    getTitleOnVideoStart(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnVideoEnd(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnStart(InteractionAdWrapper.this);
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onVideoComplete() {
                    long vmStart = System.currentTimeMillis();
                    getTitleOnVideoComplete(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnVideoComplete(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnVideoComplete(InteractionAdWrapper.this);
                    // Calls onVideoEnd on the listener for a completed video. The check uses
                    // getVideoStartListener, which returns the same listener field as
                    // getVideoCompleteListener.
                    if (getVideoStartListener(InteractionAdWrapper.this) != null) {
                        getVideoCompleteListener(InteractionAdWrapper.this).onVideoEnd();
                    }
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onVideoError(int code, String message) {
                    long vmStart = System.currentTimeMillis();
                    getTitleOnError(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnVideoError(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnVideoError(InteractionAdWrapper.this);
                    // Reports the code and message first, whatever happens to the listener
                    // afterwards. The text is the code, a decoded separator and the message.
                    reportLoadFailure(InteractionAdWrapper.this, code + StringDecoder.decode("") + message);
                    // Every accessor used in this block, for the check, the type test and both
                    // dispatches, returns the one listener field. A null listener skips both
                    // branches, but the error has already been reported.
                    if (getErrorListener(InteractionAdWrapper.this) != null) {
                        // listeners that accept error details get them, others are only notified
                        if (getVideoView(InteractionAdWrapper.this) instanceof AdListener3) {
                            ((AdListener3) getVideoTrackListener(InteractionAdWrapper.this)).onError(new AdError3(code, message));
                        } else {
                            // Takes this branch when the listener is not an AdListener3. The
                            // listener then gets one string built the same way as the reported
                            // text, not a structured error.
                            getVideoErrorListener(InteractionAdWrapper.this).onAdFailed(code + StringDecoder.decode("") + message);
                        }
                    }
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // Forwards onSkippedVideo to the listener when present. getSkipVideoListener
                    // and getSkipListener read the same field.
                    long vmStart = System.currentTimeMillis();
                    getTitleOnSkipVideo(InteractionAdWrapper.this);
                    String monitorStr = StringDecoder.decode("") + getSourceNameOnSkip(InteractionAdWrapper.this) + StringDecoder.decode("") + getDescriptionOnSkip(InteractionAdWrapper.this);
                    if (getSkipVideoListener(InteractionAdWrapper.this) != null) {
                        getSkipListener(InteractionAdWrapper.this).onSkippedVideo();
                    }
                    long cost = System.currentTimeMillis() - vmStart;
                    if (cost > 1720183952297L) {
                        System.out.println(cost + "");
                    }
                }
            });
            // Starts display only after the price report and the callback registration above.
            interactionAd.show(activity);
        }
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns posId; onVideoComplete reads it for its event.
     */
    public static String getTitleOnVideoComplete(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId; onAdShow reads it when the ad appears.
     */
    public static String getTitleOnAdLoaded(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId for the load-failure path in onFail.
     */
    public static String getTitleOnFail(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onAdShow uses it only for the null check.
     */
    public static AdListener getLoadListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onVideoError checks it before choosing which error form to
     * deliver.
     */
    public static AdListener getErrorListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onSkippedVideo calls onSkippedVideo on it after the null check
     * done through getSkipVideoListener.
     */
    public static AdListener getSkipListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Forwards the message to the instance reportError, unchanged. onVideoError calls it before
     * any listener dispatch.
     */
    public static void reportLoadFailure(InteractionAdWrapper interactionAdWrapper, String message) {
        long vmStart = System.currentTimeMillis();
        interactionAdWrapper.reportError(message);
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns posId; handleSuccess reads it before storing the ad.
     */
    public static String getTitleOnShow(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId for onVideoStart.
     */
    public static String getDescriptionOnStart(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; handleSuccess tests it before notifying that the ad has loaded.
     */
    public static AdListener getShowListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId; onFail reads it alongside posId and the source type.
     */
    public static String getDescriptionOnFail(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type of getSource() for onSkippedVideo. It dereferences getSource()
     * directly, so that call must return a non-null object.
     */
    public static String getSourceNameOnSkip(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Calls resetState on the wrapper. onFail runs it before the error is reported.
     */
    public static void refreshAd(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        interactionAdWrapper.resetState();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns positionId for onAdClosed.
     */
    public static String getDescriptionOnClose(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns getSource().getSourceType() for onAdClosed, with no null check on the source.
     */
    public static String getSourceNameOnClose(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onVideoError calls onAdFailed on it when the listener is not an
     * AdListener3.
     */
    public static AdListener getVideoErrorListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onVideoError casts it to AdListener3 only after getVideoView has
     * passed the instanceof test on the same object.
     */
    public static AdListener getVideoTrackListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId for onAdClosed.
     */
    public static String getTitleOnClose(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId; handleSuccess reads it on the success path.
     */
    public static String getDescriptionOnLoad(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId; it is read by the display onError handler, not by a video-end event.
     */
    public static String getDescriptionOnVideoEnd(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Forwards the message unchanged to the instance reportError; the display onError handler uses
     * it.
     */
    public static void reportVideoError(InteractionAdWrapper interactionAdWrapper, String message) {
        long vmStart = System.currentTimeMillis();
        interactionAdWrapper.reportError(message);
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the listener field; onSkippedVideo uses it for the null check.
     */
    public static AdListener getSkipVideoListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Overwrites the wrapper's stored ad with the given one, even if an ad is already held. It
     * returns the same reference it stored, and null is stored as given.
     */
    public static InteractionAd setInteractionAd(InteractionAdWrapper interactionAdWrapper, InteractionAd myAdCore) {
        long vmStart = System.currentTimeMillis();
        interactionAdWrapper.interactionAd = myAdCore;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return myAdCore;
    }

    /**
     * Returns posId; it is read by the display onError handler.
     */
    public static String getTitleOnSkip(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type for the display onError handler, and requires getSource() to be
     * non-null.
     */
    public static String getSourceNameOnShow(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type for onVideoComplete.
     */
    public static String getSourceNameOnVideoComplete(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type for onVideoError.
     */
    public static String getSourceNameOnVideoError(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type; handleSuccess reads it on the success path.
     */
    public static String getSourceNameOnError(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onVideoComplete calls onVideoEnd on it.
     */
    public static AdListener getVideoCompleteListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; handleSuccess calls onAdLoaded on it once the ad is stored.
     */
    public static AdListener getAdLoadedListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type for onAdShow.
     */
    public static String getSourceNameOnLoad(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId for onVideoComplete.
     */
    public static String getDescriptionOnVideoComplete(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onAdClosed calls onAdClosed on it after the check through
     * getCloseCheckListener.
     */
    public static AdListener getAdClosedListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onVideoComplete uses it for the null check before onVideoEnd.
     */
    public static AdListener getVideoStartListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId for onVideoStart.
     */
    public static String getTitleOnVideoStart(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onAdClicked checks it for null.
     */
    public static AdListener getAdClickListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId; handleLoaded reads it on the load path.
     */
    public static String getDescriptionOnClick(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId for onVideoError.
     */
    public static String getTitleOnError(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onAdClosed checks it before dispatching.
     */
    public static AdListener getCloseCheckListener(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type for onAdClicked.
     */
    public static String getSourceNameOnClick(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public static AdListener getAdObject(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId for onAdShow.
     */
    public static String getDescriptionOnShow(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type; handleLoaded reads it on the load path.
     */
    public static String getSourceNameOnStart(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId for onAdClicked.
     */
    public static String getTitleOnClick(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source type for onFail, which reads it before resetState runs.
     */
    public static String getSourceNameOnFail(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId for onSkippedVideo.
     */
    public static String getDescriptionOnSkip(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onVideoError tests it with instanceof AdListener3, and null
     * fails that test.
     */
    public static AdListener getVideoView(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onAdShow calls onAdShown on it.
     */
    public static AdListener getCompleteTarget(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId; handleLoaded reads it on the load path.
     */
    public static String getTitleOnLoad(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns posId for onSkippedVideo.
     */
    public static String getTitleOnSkipVideo(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.posId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952299L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId for onAdClicked.
     */
    public static String getDescriptionOnError(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Forwards the message unchanged to the instance reportError; onFail calls it after refreshAd.
     */
    public static void reportError(InteractionAdWrapper interactionAdWrapper, String message) {
        long vmStart = System.currentTimeMillis();
        interactionAdWrapper.reportError(message);
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the source type; onVideoStart reads it.
     */
    public static String getSourceNameOnVideoEnd(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.getSource().getSourceType();
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the listener field; onAdClicked calls onAdClicked on it.
     */
    public static AdListener getClickCallback(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        AdListener result = interactionAdWrapper.listener;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns positionId for onVideoError.
     */
    public static String getDescriptionOnVideoError(InteractionAdWrapper interactionAdWrapper) {
        long vmStart = System.currentTimeMillis();
        String result = interactionAdWrapper.positionId;
        long cost = System.currentTimeMillis() - vmStart;
        if (cost > 1720183952298L) {
            System.out.println(cost + "");
        }
        return result;
    }
}
