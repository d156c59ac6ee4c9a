/*
 * Wraps a TTAdSdk full-screen video ad in the bidding loader base class. onFailure asks the SDK to
 * load an ad, and the anonymous load listener then stores the returned ad, attaches a download
 * listener and a newly built interaction listener, and reports load, show, click, skip, close and
 * completion events to the inherited adListener. showAd presents the stored ad later, buildJson
 * turns it into JSON for getAdInfo, and destroy drops it. Both fields stay null until a load
 * succeeds, so showAd and buildJson depend on that load having finished. The static accessors let
 * the anonymous callbacks read and write the adapter's fields, and every method times its own body
 * against THRESHOLD.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Reports itself as AdSourceType.INTERACTION. The fields that the static accessors read (context,
 * placementId, posId, positionId, adListener, adContainer) are inherited from
 * AbstractBiddingAdLoader and are not declared here.
 */
public class FullScreenVideoAdAdapter extends AbstractBiddingAdLoader {
    // Bound for the elapsed-time checks; a single call never reaches it.
    private static final long THRESHOLD = 1720183955805L;

    /**
     * Holds the SDK ad from the most recent successful load. It is null before that load and after
     * destroy, and showAd does nothing while it is null. It is public, and the callbacks also
     * reach it through getFullScreenVideoAd and setFullScreenVideoAd.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built and stored inside onFullScreenVideoAdLoad, then attached to the ad there and attached
     * again by showAd. destroy leaves it set.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base constructor and keeps no state of its own.
     */
    public FullScreenVideoAdAdapter(
            Context application,
            AdSlot3 splash,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener loadResultListener,
            AdContainer2 callback,
            String placementId) {
        super(application, splash, positionConfigItem, loadResultListener, callback, placementId);
    }

    /**
     * Starts the load: it builds a slot with buildAdSlot, hands it to the native loader from
     * createAdNative2, and returns without waiting. The outcome arrives later through the listener
     * methods below, on whatever thread the SDK uses.
     */
    @Override
    public void onFailure() {
        long startTime = System.currentTimeMillis();
        // Inside this anonymous listener, FullScreenVideoAdAdapter.this is the adapter, and it is
        // what every static helper receives. An unqualified this or toString() refers to the
        // listener object instead.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            // On a load failure, calls resetState through reportLoadFailure first and then
            // reportError with the code and message. The field fullScreenVideoAd is not touched,
            // so an ad stored by an earlier successful load stays in place.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                getPlacementIdForComplete(FullScreenVideoAdAdapter.this);
                // toString() here is the listener's own method, not the adapter's. The string also
                // joins posId, positionId, the code and the message.
                String logMessage = toString() + StringDecoder.decode("") + getSlotLabel(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + getSlotTag(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                reportLoadFailure(FullScreenVideoAdAdapter.this);
                // Joins the code and the message into one string. For example, code 20001 with msg
                // "no fill" becomes "20001", then the decoded separator, then "no fill".
                reportError(FullScreenVideoAdAdapter.this, code + StringDecoder.decode("") + msg);
                long elapsedTime = System.currentTimeMillis() - startTime;
                // Reaches println only when the measured milliseconds exceed THRESHOLD, and only
                // the number is printed.
                if (elapsedTime > THRESHOLD) {
                    System.out.println(elapsedTime + "");
                }
            }

            // Runs in a fixed order: store the ad, pass on its media extra info, attach a download
            // listener, build and store the interaction listener, attach it, and only then call
            // onAdLoaded. Because onAdLoaded comes last, a listener that calls showAd right away
            // finds both fields already set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                getAdName(FullScreenVideoAdAdapter.this);
                String logMessage = toString() + StringDecoder.decode("") + getTitle(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + getSubtitle(FullScreenVideoAdAdapter.this);
                // From here on, every getFullScreenVideoAd call returns the ad that was just
                // stored. It stays the same object until another load or destroy changes the
                // field.
                setFullScreenVideoAd(FullScreenVideoAdAdapter.this, fullScreenVideoAd);
                // Passes the SDK's media extra info for this ad to the inherited applyExtraParams.
                applyExtraParams(getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getMediaExtraInfo());
                // Each load attaches a new AppDownloadListener bound to this adapter, and showAd
                // attaches another one before showing.
                getFullScreenVideoAd(FullScreenVideoAdAdapter.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdAdapter.this));
                // The listener is kept in the field through setInteractionListener, so showAd can
                // attach the same instance again.
                setInteractionListener(FullScreenVideoAdAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        getPlacementIdForClose(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (getAdConfigForCheckResult(FullScreenVideoAdAdapter.this) != null) {
                            getAdConfigForCloseCallback(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        // A test of elapsedTime > THRESHOLD - 1 is the same as elapsedTime >=
                        // THRESHOLD, one millisecond looser than the test in the outer methods.
                        if (elapsedTime > THRESHOLD - 1) {
                            System.out.println(elapsedTime + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        getPlacementId(FullScreenVideoAdAdapter.this);
                        String logMessage = StringDecoder.decode("") + getTitleForShow(FullScreenVideoAdAdapter.this) + StringDecoder.decode("") + getTag(FullScreenVideoAdAdapter.this);
                        if (getAdConfig(FullScreenVideoAdAdapter.this) != null) {
                            getAdConfigForShow(FullScreenVideoAdAdapter.this).onAdShown();
                        }
                        // The tracker records adContainer's toString(), or "" when adContainer is
                        // null. For example, with no container the call is trackShow("").
                        // getCallbackForShow and getCallback read the same field, so the check and
                        // the value agree.
                        AdTracker.getInstance(getApplication(FullScreenVideoAdAdapter.this)).trackShow(getCallbackForShow(FullScreenVideoAdAdapter.this) != null ? getCallback(FullScreenVideoAdAdapter.this).toString() : "");
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > THRESHOLD - 1) {
                            System.out.println(elapsedTime + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        getPlacementIdForClick(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (getAdConfigForClick(FullScreenVideoAdAdapter.this) != null) {
                            getAdConfigForClickCallback(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > THRESHOLD - 1) {
                            System.out.println(elapsedTime + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        getPlacementIdForSkip(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (getAdConfigForSkip(FullScreenVideoAdAdapter.this) != null) {
                            getAdConfigForSkipCallback(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > THRESHOLD - 1) {
                            System.out.println(elapsedTime + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        getPlacementIdForVideoComplete(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        if (getAdConfigForCheck(FullScreenVideoAdAdapter.this) != null) {
                            getAdConfigForComplete(FullScreenVideoAdAdapter.this).onVideoEnd();
                        }
                        // The tracker is looked up by the application context, the same way as in
                        // onAdShow, so both events go to the instance that getInstance returns for
                        // that Application.
                        AdTracker.getInstance(getApplicationForComplete(FullScreenVideoAdAdapter.this)).trackComplete();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > THRESHOLD - 1) {
                            System.out.println(elapsedTime + "");
                        }
                    }
                });
                // The listener reaches the SDK ad only here and in showAd. Before this line,
                // interaction events from the ad would go to no listener from this adapter.
                getFullScreenVideoAd(FullScreenVideoAdAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdAdapter.this));
                // The load is reported to the caller only after the ad and its listeners are fully
                // wired.
                if (getAdConfigForLoadedCheck(FullScreenVideoAdAdapter.this) != null) {
                    getAdConfigForLoaded(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > THRESHOLD) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                getCachedPlacementId(FullScreenVideoAdAdapter.this);
                String logMessage = toString() + StringDecoder.decode("");
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > THRESHOLD) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > THRESHOLD) {
                    System.out.println(elapsedTime + "");
                }
            }
        });
        // This timing covers only sending the request, because the SDK answers later through the
        // listener.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Shows the ad only when a load has stored one and an Activity is given. Otherwise it returns
     * and does nothing. Before showing, it attaches a new download listener and the stored
     * interaction listener again, then shows with the GAME_GIFT_BONUS scene and no scene name.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraData = buildJson();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return extraData;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return AdSourceType.INTERACTION;
    }

    /**
     * Hands the current ad to the inherited parseJsonResult. Before a successful load or after
     * destroy, that ad is null, and the result then depends on parseJsonResult.
     */
    public JSONObject buildJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = parseJsonResult(fullScreenVideoAd);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return jsonObject;
    }

    /**
     * Returns false in every case, even after onFullScreenVideoAdLoad has stored an ad. Readiness
     * therefore cannot be read from this method.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return false;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return bidToken;
    }

    /**
     * Static read of fullScreenVideoAd. The load callback uses it to reach the ad it has just
     * stored.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = fullScreenVideoAdAdapter.fullScreenVideoAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return fullScreenVideoAd;
    }

    /**
     * placementId is read through seven accessors: this one, getPlacementIdForComplete,
     * getCachedPlacementId, getAdName, getPlacementIdForSkip, getPlacementIdForClose,
     * getPlacementIdForClick and getPlacementIdForVideoComplete. All of them return the same
     * inherited field.
     */
    public static String getPlacementId(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    /**
     * Casts the inherited context's application context to Application. The cast throws
     * ClassCastException if getApplicationContext returns anything else. getApplicationForComplete
     * does the same.
     */
    public static Application getApplication(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) fullScreenVideoAdAdapter.context.getApplicationContext();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return application;
    }

    public static String getPlacementIdForComplete(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    /**
     * Returns the inherited adContainer, which can be null. onAdShow checks it through
     * getCallbackForShow before it calls toString() on this value.
     */
    public static AdContainer2 getCallback(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdContainer2 callback = fullScreenVideoAdAdapter.adContainer;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return callback;
    }

    public static String getCachedPlacementId(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    /**
     * getAdConfig and every getAdConfigFor* accessor return the same adListener field. The
     * callbacks check one of them for null and call through another.
     */
    public static AdListener getAdConfig(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static AdListener getAdConfigForClose(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static Application getApplicationForComplete(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) fullScreenVideoAdAdapter.context.getApplicationContext();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return application;
    }

    public static AdListener getAdConfigForComplete(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    /**
     * positionId is returned by three accessors: getSlotTag, getSubtitle and getTag.
     */
    public static String getSlotTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String slotTag = fullScreenVideoAdAdapter.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return slotTag;
    }

    public static AdListener getAdConfigForClick(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    /**
     * posId is returned by three accessors: getTitle, getSlotLabel and getTitleForShow.
     */
    public static String getTitle(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String title = fullScreenVideoAdAdapter.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return title;
    }

    public static String getSubtitle(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String slotTag = fullScreenVideoAdAdapter.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return slotTag;
    }

    /**
     * Passes the joined error text to the adapter's inherited reportError.
     */
    public static void reportError(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, String error) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter.reportError(error);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
    }

    public static String getAdName(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    /**
     * Stores the ad in the field and returns the same reference, so a caller can store and use it
     * in one expression.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, TTFullScreenVideoAd fullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter.fullScreenVideoAd = fullScreenVideoAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return fullScreenVideoAd;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = fullScreenVideoAdAdapter.interactionListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return interactionListener;
    }

    public static AdListener getAdConfigForSkip(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static AdListener getAdConfigForCheckResult(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    /**
     * Stores the listener and returns the same reference. The value takes effect on the ad only
     * when it is attached, in the load callback or in showAd.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter.interactionListener = interactionListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return interactionListener;
    }

    public static AdListener getAdConfigForSkipCallback(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static AdListener getAdConfigForCloseCallback(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static String getTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String slotTag = fullScreenVideoAdAdapter.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return slotTag;
    }

    public static String getPlacementIdForSkip(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    public static String getPlacementIdForClose(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    /**
     * Calls only the inherited resetState. onError runs it before reportError.
     */
    public static void reportLoadFailure(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdAdapter.resetState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
    }

    public static String getSlotLabel(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String title = fullScreenVideoAdAdapter.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return title;
    }

    public static AdListener getAdConfigForClickCallback(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static String getPlacementIdForClick(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    public static AdListener getAdConfigForShow(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static String getTitleForShow(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String title = fullScreenVideoAdAdapter.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return title;
    }

    public static AdListener getAdConfigForCheck(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static AdListener getAdConfigForLoaded(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static AdListener getAdConfigForLoadedCheck(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = fullScreenVideoAdAdapter.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return adConfig;
    }

    public static String getPlacementIdForVideoComplete(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        String placementId = fullScreenVideoAdAdapter.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    /**
     * Returns the same adContainer as getCallback. onAdShow uses this one for the null check and
     * getCallback for the value.
     */
    public static AdContainer2 getCallbackForShow(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdContainer2 callback = fullScreenVideoAdAdapter.adContainer;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > THRESHOLD) {
            System.out.println(elapsedTime + "");
        }
        return callback;
    }
}
