/*
 * Loads a full-screen video ad through AdManager3, keeps it, shows it on an Activity and passes
 * its playback events on to the inherited AdListener. onFailure starts the request for posId;
 * onSuccess leads to onContentReady, which stores the VideoAd in the ad field and then signals
 * onAdLoaded, while onCacheSuccess and onFail store nothing. showAd needs that stored ad: it
 * attaches a VideoAdListener whose handlers forward start, completion, error, reward, close, click
 * and skip events before calling show. The anonymous callbacks reach the inherited adListener,
 * posId, positionId and source through the static helpers at the bottom, each of which reads one
 * of those values or calls one inherited method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Adapter for the FULL_VIDEO source type on top of AdSourceLoader; its own state is the single ad
 * field, and everything else comes from the base class.
 */
public class FullVideoAd extends AdSourceLoader {

    /**
     * Holds the loaded VideoAd; shown code assigns it only through setAd from onContentReady, so
     * it stays null until a load succeeds, and showAd and getConfigJson both check it for null.
     */
    public VideoAd ad;

    /**
     * Hands every argument to the base class unchanged; no request is made here, so a load starts
     * only when onFailure is called.
     */
    public FullVideoAd(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,
                       AdContainer2 adContainer, String statisticsJson) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, statisticsJson);
    }

    /**
     * Despite its name this method issues the ad request: it asks AdManager3 for an ad at posId
     * using the request from buildRequest and handles the outcome through the DataListener below;
     * results arrive through those callbacks, not as a return value.
     */
    @Override
    public void onFailure() {
        long start = System.currentTimeMillis();
        // The DataListener passed here is the only link between the load result and this adapter;
        // a successful response only becomes usable once onSuccess has stored it through
        // onContentReady.
        AdManager3.getInstance().load(posId, buildRequest(), new DataListener() {
            // Load failure path: it resets the loader state and reports the error, but makes no
            // adListener callback, so listeners learn of a failed load only through whatever
            // reportError does.
            @Override
            public void onFail(int errorCode, String errorMsg) {
                long start = System.currentTimeMillis();
                FullVideoAd.getAdKey(FullVideoAd.this);
                // the message is assembled but not used any further
                String message = StringDecoder.decode("") + FullVideoAd.getFailUrl(FullVideoAd.this)
                        + StringDecoder.decode("") + FullVideoAd.getAdSubtitle(FullVideoAd.this)
                        + StringDecoder.decode("") + errorCode
                        + StringDecoder.decode("") + errorMsg;
                // resetState runs before reportError, so the report is filed after the loader has
                // been returned to its reset state.
                FullVideoAd.invokeCloseAd(FullVideoAd.this);
                // The reported text is errorCode followed by a StringDecoder result and then
                // errorMsg, e.g. code 3 and message "timeout" give "3", that decoded piece and
                // "timeout" joined in that order.
                FullVideoAd.reportLoad(FullVideoAd.this, errorCode + StringDecoder.decode("") + errorMsg);
                long delta = System.currentTimeMillis() - start;
                if (delta > 1720183952299L) {
                    System.out.println(delta + "");
                }
            }

            // Ready path: the content is cast to VideoAd, so the manager must deliver a VideoAd
            // here or the cast throws ClassCastException.
            @Override
            public void onSuccess(AdContent content) {
                long start = System.currentTimeMillis();
                onContentReady((VideoAd) content);
                long delta = System.currentTimeMillis() - start;
                if (delta > 1720183952299L) {
                    System.out.println(delta + "");
                }
            }

            // Cache path: it also casts to VideoAd but goes to onContentLoaded, which neither
            // stores the ad nor notifies the listener.
            @Override
            public void onCacheSuccess(AdContent content) {
                long start = System.currentTimeMillis();
                onContentLoaded((VideoAd) content);
                long delta = System.currentTimeMillis() - start;
                if (delta > 1720183952299L) {
                    System.out.println(delta + "");
                }
            }

            // Reads posId, source type and positionId only; because ad is not set here, a cache
            // callback alone leaves showAd with nothing to show.
            public void onContentLoaded(VideoAd videoAd) {
                long start = System.currentTimeMillis();
                FullVideoAd.getLoadId(FullVideoAd.this);
                String message = StringDecoder.decode("") + FullVideoAd.getPlayUrl(FullVideoAd.this)
                        + StringDecoder.decode("") + FullVideoAd.getStartName(FullVideoAd.this);
                long delta = System.currentTimeMillis() - start;
                if (delta > 1720183952299L) {
                    System.out.println(delta + "");
                }
            }

            // Stores the ready ad and then tells the listener it has loaded.
            public void onContentReady(VideoAd videoAd) {
                long start = System.currentTimeMillis();
                FullVideoAd.getAdTitle(FullVideoAd.this);
                String message = StringDecoder.decode("") + FullVideoAd.getCloseUrl(FullVideoAd.this)
                        + StringDecoder.decode("") + FullVideoAd.getCloseAdName(FullVideoAd.this);
                // The ad is stored before onAdLoaded fires, so a listener that calls showAd from
                // onAdLoaded finds ad already set rather than null.
                FullVideoAd.setAd(FullVideoAd.this, videoAd);
                // The null check and the onAdLoaded call read the same adListener field through
                // two helpers, so the check does guard the call; with no listener the ad is still
                // stored.
                if (FullVideoAd.getPrimaryAdItem(FullVideoAd.this) != null) {
                    FullVideoAd.getPendingAdItem(FullVideoAd.this).onAdLoaded();
                }
                long delta = System.currentTimeMillis() - start;
                if (delta > 1720183952299L) {
                    System.out.println(delta + "");
                }
            }
        });
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Exposes the loaded ad's extra info as the configuration JSON.
     */
    @Override
    public JSONObject getConfigJson() {
        long start = System.currentTimeMillis();
        // Before a successful load ad is null and the result is null, so callers must handle a
        // null JSONObject.
        JSONObject object = ad != null ? ad.getExtraInfo() : null;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return object;
    }

    /**
     * Shows the stored ad on the given Activity after wiring its statistics and event listener.
     */
    @Override
    public void showAd(final Activity activity) {
        long start = System.currentTimeMillis();
        // With no stored ad or a null activity nothing at all happens: no listener is set, nothing
        // is shown and no callback reports the skip.
        if (ad != null && activity != null) {
            // Price and eCPM are handed to the ad only when a statistics bean exists; without one
            // the ad is shown without them.
            if (getStatisticsAdBean() != null) {
                ad.setStatistics(this.getStatisticsAdBean().getPrice(), getEcpm());
            }
            // The listener is installed before show is called, so events fired once playback
            // begins reach these handlers.
            this.ad.setVideoListener(new VideoAdListener() {
                // Start event: it only reads posId, source type and positionId and makes no
                // adListener callback.
                @Override
                public void onVideoStart() {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getStartId(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getPauseUrl(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getAdName(FullVideoAd.this);
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }

                // Completion event: forwarded to the listener as onVideoEnd.
                @Override
                public void onVideoComplete() {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getAdId(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getVideoCompleteUrl(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getPlayName(FullVideoAd.this);
                    // Null check and call both go through helpers that return the same adListener
                    // field, so onVideoEnd is never invoked on null.
                    if (FullVideoAd.getErrorItem(FullVideoAd.this) != null) {
                        FullVideoAd.getCloseItem(FullVideoAd.this).onVideoEnd();
                    }
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }

                // Playback error: reported through reportError and then forwarded to the listener
                // in one of two forms.
                @Override
                public void onVideoError(int errorCode, String errorMsg) {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getErrorId(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getVideoStartUrl(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getNextName(FullVideoAd.this);
                    // The reported text is errorCode, a StringDecoder result and errorMsg
                    // concatenated in that order.
                    FullVideoAd.logFailure(FullVideoAd.this, errorCode + StringDecoder.decode("") + errorMsg);
                    // With no listener the error is only reported; with one, the form depends on
                    // the listener's type.
                    if (FullVideoAd.getAdItem(FullVideoAd.this) != null) {
                        // An AdListener3 gets a structured AdError3 carrying the code and message
                        // separately, e.g. code 3 and "timeout" give onError(new AdError3(3,
                        // "timeout")); any other listener gets onAdFailed with the same
                        // concatenated text that was reported. The instanceof test and the cast
                        // read the same field, so the cast cannot fail.
                        if (FullVideoAd.getFailItem(FullVideoAd.this) instanceof AdListener3) {
                            ((AdListener3) FullVideoAd.getRewardAdItem(FullVideoAd.this))
                                    .onError(new AdError3(errorCode, errorMsg));
                        } else {
                            FullVideoAd.getFallbackAdItem(FullVideoAd.this).onAdFailed(errorCode + StringDecoder.decode("") + errorMsg);
                        }
                    }
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }

                // Reward event: forwarded as onAdReward when a listener is set.
                @Override
                public void onReward() {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getAdCode(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getRewardUrl(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getEndName(FullVideoAd.this);
                    if (FullVideoAd.getRewardCheckItem(FullVideoAd.this) != null) {
                        FullVideoAd.getRewardItem(FullVideoAd.this).onAdReward();
                    }
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }

                // Close event: forwarded as onAdClosed when a listener is set; ad is not cleared
                // here.
                @Override
                public void onAdClosed() {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getClosePageId(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getAdDesc(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getCloseAdDesc(FullVideoAd.this);
                    if (FullVideoAd.getEndItem(FullVideoAd.this) != null) {
                        FullVideoAd.getClosedAdItem(FullVideoAd.this).onAdClosed();
                    }
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }

                // Click event: forwarded as onAdClicked when a listener is set.
                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getClickId(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getEndUrl(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getReadyName(FullVideoAd.this);
                    if (FullVideoAd.getStartItem(FullVideoAd.this) != null) {
                        FullVideoAd.getNextItem(FullVideoAd.this).onAdClicked();
                    }
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }

                // Skip event: forwarded as onSkippedVideo when a listener is set.
                @Override
                public void onSkip() {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getSkipId(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getAdUrl(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getSkipName(FullVideoAd.this);
                    if (FullVideoAd.getSkipAdItem(FullVideoAd.this) != null) {
                        FullVideoAd.getSourceAdItem(FullVideoAd.this).onSkippedVideo();
                    }
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }

                // Close error: only reported through reportError as code, a StringDecoder result
                // and message; the listener is not told.
                @Override
                public void onCloseError(int errorCode, String errorMsg) {
                    long start = System.currentTimeMillis();
                    FullVideoAd.getClickAdId(FullVideoAd.this);
                    String message = StringDecoder.decode("") + FullVideoAd.getClickAdUrl(FullVideoAd.this)
                            + StringDecoder.decode("") + FullVideoAd.getCloseErrorName(FullVideoAd.this);
                    FullVideoAd.reportClose(FullVideoAd.this, errorCode + StringDecoder.decode("") + errorMsg);
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1720183952300L) {
                        System.out.println(delta + "");
                    }
                }
            });
            // Reached only when ad and activity are both non-null, after statistics and listener
            // are in place.
            ad.show(activity);
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Identifies this loader as the FULL_VIDEO source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return type;
    }

    /**
     * Returns true without looking at ad, so it reports availability even before a load; the null
     * guard in showAd is what keeps an unloaded ad from being shown.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return true;
    }

    /**
     * Returns the inherited adListener; onContentReady uses it for the null check before
     * onAdLoaded.
     */
    public static AdListener getPrimaryAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns the same adListener field; onContentReady calls onAdLoaded on it after the null
     * check.
     */
    public static AdListener getPendingAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns posId; onContentReady calls it and discards the value.
     */
    public static String getAdTitle(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId; onFail puts it into its message text.
     */
    public static String getAdSubtitle(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId; onContentReady puts it into its message text.
     */
    public static String getCloseAdName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(); it calls getSourceType on getSource() directly, so
     * a source must be present when onFail runs.
     */
    public static String getFailUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns posId; onVideoComplete calls it and discards the value.
     */
    public static String getAdId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Passes the text straight to the inherited reportError; onCloseError uses it.
     */
    public static void reportClose(FullVideoAd fullVideoAd, String str) {
        long start = System.currentTimeMillis();
        fullVideoAd.reportError(str);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns posId; onAdClosed calls it and discards the value.
     */
    public static String getClosePageId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns posId; onContentLoaded calls it and discards the value.
     */
    public static String getLoadId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns the source type; getSource() must be non-null when onContentLoaded runs.
     */
    public static String getPlayUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onContentLoaded's message text.
     */
    public static String getStartName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns the source type for onSkip; like the other source-type helpers it dereferences
     * getSource() with no null check.
     */
    public static String getAdUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns the source type for onVideoComplete's message text.
     */
    public static String getVideoCompleteUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onVideoComplete's message text.
     */
    public static String getPlayName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns adListener; onSkip calls onSkippedVideo on it after checking the same field through
     * getSkipAdItem.
     */
    public static AdListener getSourceAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952302L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns the source type for onVideoError's message text.
     */
    public static String getVideoStartUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns the source type for onVideoStart's message text.
     */
    public static String getPauseUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onVideoStart's message text.
     */
    public static String getAdName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onVideoError's message text.
     */
    public static String getNextName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Passes the text to reportError; onVideoError uses it before notifying the listener.
     */
    public static void logFailure(FullVideoAd fullVideoAd, String str) {
        long start = System.currentTimeMillis();
        fullVideoAd.reportError(str);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns adListener; onVideoError's null check goes through it before either error form is
     * chosen.
     */
    public static AdListener getAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns adListener as the object cast to AdListener3 in onVideoError, the same field
     * getFailItem type-checks.
     */
    public static AdListener getRewardAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns posId; onReward calls it and discards the value.
     */
    public static String getAdCode(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns adListener for the instanceof AdListener3 test that picks onError over onAdFailed.
     */
    public static AdListener getFailItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns adListener; onAdClosed's null check goes through it.
     */
    public static AdListener getEndItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns the source type for onAdClosed's message text.
     */
    public static String getAdDesc(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onAdClosed's message text.
     */
    public static String getCloseAdDesc(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns adListener; onAdClicked calls onAdClicked on it after the null check through
     * getStartItem.
     */
    public static AdListener getNextItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns posId; onAdClicked calls it and discards the value.
     */
    public static String getClickId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns posId; onCloseError calls it and discards the value.
     */
    public static String getClickAdId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns posId; onVideoStart calls it and discards the value.
     */
    public static String getStartId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns adListener; onSkip's null check goes through it.
     */
    public static AdListener getSkipAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952302L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns posId; onFail calls it and discards the value.
     */
    public static String getAdKey(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns adListener; onVideoComplete calls onVideoEnd on it after checking the same field
     * through getErrorItem.
     */
    public static AdListener getCloseItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns adListener; onReward calls onAdReward on it after checking the same field through
     * getRewardCheckItem.
     */
    public static AdListener getRewardItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns the source type for onCloseError's message text.
     */
    public static String getClickAdUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onReward's message text.
     */
    public static String getEndName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Writes the given VideoAd into the ad field and hands the same object back; onContentReady
     * uses it, and it is the only writer of ad in the shown code, so a null argument would clear
     * ad.
     */
    public static VideoAd setAd(FullVideoAd fullVideoAd, VideoAd videoAd) {
        long start = System.currentTimeMillis();
        fullVideoAd.ad = videoAd;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return videoAd;
    }

    /**
     * Returns posId; onVideoError calls it and discards the value.
     */
    public static String getErrorId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onCloseError's message text.
     */
    public static String getCloseErrorName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns adListener; onVideoComplete's null check goes through it.
     */
    public static AdListener getErrorItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns adListener; onAdClicked's null check goes through it.
     */
    public static AdListener getStartItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns adListener; onReward's null check goes through it.
     */
    public static AdListener getRewardCheckItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns adListener; onVideoError calls onAdFailed on it when the listener is not an
     * AdListener3.
     */
    public static AdListener getFallbackAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns the source type for onReward's message text.
     */
    public static String getRewardUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onSkip's message text.
     */
    public static String getSkipName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns the source type for onAdClicked's message text.
     */
    public static String getEndUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns adListener; onAdClosed calls onAdClosed on it after checking the same field through
     * getEndItem.
     */
    public static AdListener getClosedAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    public static AdListener getEndAdItem(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        AdListener AdListener = fullVideoAd.adListener;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return AdListener;
    }

    /**
     * Returns posId; onSkip calls it and discards the value.
     */
    public static String getSkipId(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.posId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Returns positionId for onAdClicked's message text.
     */
    public static String getReadyName(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.positionId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Passes the text to reportError; onFail calls it after invokeCloseAd has reset the state.
     */
    public static void reportLoad(FullVideoAd fullVideoAd, String str) {
        long start = System.currentTimeMillis();
        fullVideoAd.reportError(str);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns the source type for onContentReady's message text; getSource() must be non-null by
     * the time a ready ad arrives.
     */
    public static String getCloseUrl(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        String str = fullVideoAd.getSource().getSourceType();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
        return str;
    }

    /**
     * Calls the inherited resetState; onFail runs it first, before the failure is reported.
     */
    public static void invokeCloseAd(FullVideoAd fullVideoAd) {
        long start = System.currentTimeMillis();
        fullVideoAd.resetState();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1720183952301L) {
            System.out.println(delta + "");
        }
    }
}
