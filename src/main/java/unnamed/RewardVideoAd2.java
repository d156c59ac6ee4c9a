/*
 * Wraps a reward-video ad behind the AdSourceLoader contract. onFailure asks the AdManager3
 * singleton to load an ad for posId with buildRequest(); on success the returned RewardAdObject is
 * stored in the ad field and the AdListener is told the ad is loaded. showAd then reports the
 * price, attaches an AdInteractionCallback that passes reward, video, click, close and skip events
 * to that same listener (and errors to reportError), and shows the ad on the given Activity. The
 * ad field and the rewardGranted flag are the state shared between the load callbacks and the show
 * callbacks, so showAd does nothing until a load has stored an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Reward-video loader built on AdSourceLoader. posId, positionId, adListener, getSource,
 * buildRequest, reportError, resetState, getStatisticsAdBean and getEcpm are inherited. The
 * anonymous callbacks reach these fields through the static helpers below, each of which takes the
 * instance as its only argument.
 */
public class RewardVideoAd2 extends AdSourceLoader {
    /**
     * Ad from the last successful load. It stays null until handleSuccess stores it through setAd.
     * showAd and getConfigJson both test it for null before use, so calling either before a load
     * ends quietly rather than failing.
     */
    public RewardAdObject ad;
    // Ensures the reward callback is forwarded only once.
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * Passes every argument unchanged to AdSourceLoader. No request is made here; the load in this
     * class starts in onFailure.
     */
    public RewardVideoAd2(Context context, AdSlot3 adNewParams, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdContainer2 adCallback, String adSource) {
        super(context, adNewParams, configItem, adListener, adCallback, adSource);
    }

    /**
     * Returns the instance's posId. A null argument throws NullPointerException at the field read.
     * onVideoStart uses it when building its text.
     */
    public static String getAdTitle(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns the source type string, taken from getSource().getSourceType(). onReward calls it
     * first, before deciding whether to forward the reward.
     */
    public static String getAdDescription(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Same read as getAdDescription: getSource().getSourceType(). onFail calls it at the start of
     * load-failure handling.
     */
    public static String logAdDescription(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952305L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns adListener. onReward checks this for null before calling onAdReward through
     * getRewardGrantedListener, which reads the same field, so the check guards that call.
     */
    public static AdListener getPlayListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns adListener. onFinish tests it for null before calling onAdShown on the same field
     * through getErrorListenerOnClick.
     */
    public static AdListener getCloseListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns adListener. onVideoComplete uses it as the null check guarding onVideoEnd.
     */
    public static AdListener getVideoListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns positionId, not posId. handleSuccess pairs it with posId when building its text.
     */
    public static String getAdIconUrl(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns positionId. onFinish uses it when building its text.
     */
    public static String getAdIconUrlForLog(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in handleSuccess, made before the
     * ad is stored.
     */
    public static String logAdLoaded(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns positionId. onAdClosed combines it with the posId from getAdIconUrlOnLog.
     */
    public static String getAdIconUrlOnClose(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns positionId. onSkippedVideo uses it next to the posId from getAdTitleOnVideo.
     */
    public static String getAdIconUrlOnClick(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns positionId. onFail places it in its text after posId and before the error code and
     * message.
     */
    public static String getAdIconUrlOnLoad(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns getSource().getSourceType(). onVideoComplete calls it before notifying the listener.
     */
    public static String logVideoComplete(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Starts the ad load: the request goes to AdManager3 keyed by posId with the request object
     * from buildRequest(). Results arrive later through the anonymous AdLoadCallback, so this
     * method returns before any ad is stored. Each call registers a new callback, and a later
     * success replaces the ad stored by an earlier one.
     */
    @Override
    public void onFailure() {
        final long currentTimeMillis = System.currentTimeMillis();
        // buildRequest() is evaluated here, before loadAd runs, so it sees the instance state as
        // of this call.
        AdManager3.getInstance().loadAd(this.posId, this.buildRequest(), new AdLoadCallback() {
            // Success path: casts the delivered AdCoreAd to RewardAdObject and hands it to
            // handleSuccess. Any other AdCoreAd subtype fails the cast with ClassCastException
            // before anything is stored.
            @Override
            public void onSuccess(final AdCoreAd adObject) {
                final long currentTimeMillis = System.currentTimeMillis();
                this.handleSuccess((RewardAdObject) adObject);
                final long value = System.currentTimeMillis() - currentTimeMillis;
                if (value > 1720183952305L) {
                    System.out.println(value + "");
                }
            }
            
            // Stores the ad, then notifies the listener. The ad is set before onAdLoaded so that a
            // listener calling showAd from inside onAdLoaded already finds a non-null ad.
            public void handleSuccess(final RewardAdObject rewardAdObject) {
                final long currentTimeMillis = System.currentTimeMillis();
                RewardVideoAd2.logAdLoaded(RewardVideoAd2.this);
                String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnLoad(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrl(RewardVideoAd2.this);
                // setAd writes the field and returns the same object; the return value is not
                // needed here.
                RewardVideoAd2.setAd(RewardVideoAd2.this, rewardAdObject);
                // getCloseListenerOnVideo and getAdLoadedListener both read adListener, so this
                // null test is what keeps onAdLoaded from throwing when no listener was supplied.
                if (RewardVideoAd2.getCloseListenerOnVideo(RewardVideoAd2.this) != null) {
                    RewardVideoAd2.getAdLoadedListener(RewardVideoAd2.this).onAdLoaded();
                }
                final long value = System.currentTimeMillis() - currentTimeMillis;
                if (value > 1720183952305L) {
                    System.out.println(value + "");
                }
            }
            
            // Second load callback. It casts the ad the same way as onSuccess but only reads
            // identifiers; it neither stores the ad nor notifies the listener, so only onSuccess
            // makes the ad showable.
            @Override
            public void onLoaded(final AdCoreAd adObject) {
                final long currentTimeMillis = System.currentTimeMillis();
                this.handleLoaded((RewardAdObject) adObject);
                final long value = System.currentTimeMillis() - currentTimeMillis;
                if (value > 1720183952305L) {
                    System.out.println(value + "");
                }
            }
            
            // Reads the source type, posId and positionId. Unlike handleSuccess, it leaves the ad
            // field unchanged.
            public void handleLoaded(final RewardAdObject rewardAdObject) {
                final long currentTimeMillis = System.currentTimeMillis();
                RewardVideoAd2.logAdLoadStart(RewardVideoAd2.this);
                String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnPlay(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnReward(RewardVideoAd2.this);
                final long value = System.currentTimeMillis() - currentTimeMillis;
                if (value > 1720183952305L) {
                    System.out.println(value + "");
                }
            }
            
            // Load failure with code n and message s. It first clears state through releaseAd
            // (resetState), then passes a message built from n and s to reportError through
            // notifyAdFailure. The AdListener is not called on this path.
            @Override
            public void onFail(final int n, final String s) {
                final long currentTimeMillis = System.currentTimeMillis();
                RewardVideoAd2.logAdDescription(RewardVideoAd2.this);
                String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnShow(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnLoad(RewardVideoAd2.this) + TextHelper.toText("") + n + TextHelper.toText("") + s;
                // Reset comes before the error report, so the state is already cleared when the
                // failure is reported.
                RewardVideoAd2.releaseAd(RewardVideoAd2.this);
                RewardVideoAd2.notifyAdFailure(RewardVideoAd2.this, n + TextHelper.toText("") + s);
                final long value = System.currentTimeMillis() - currentTimeMillis;
                if (value > 1720183952305L) {
                    System.out.println(value + "");
                }
            }
        });
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952305L) {
            System.out.println(value + "");
        }
    }

    /**
     * Delegates to the inherited resetState. It does not touch the ad field or rewardGranted here,
     * so a previously stored ad stays in place.
     */
    public static void releaseAd(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd2.resetState();
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952306L) {
            System.out.println(value + "");
        }
    }

    /**
     * Returns posId. onAdClicked uses it with positionId from getAdIconUrlOnError.
     */
    public static String getAdTitleOnClick(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in onAdClicked.
     */
    public static String logAdClicked(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns posId. onVideoError uses it when building its text.
     */
    public static String getAdTitleOnError(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in onVideoError.
     */
    public static String logAdError(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns adListener. In onVideoError it is the fallback target of onAdFailed when the
     * listener is not an AdListener3.
     */
    public static AdListener getErrorListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Shows the loaded ad. If ad or activity is null, the whole body is skipped and nothing is
     * reported or shown. Otherwise it reports the price, installs the event callback, then calls
     * show.
     */
    @Override
    public void showAd(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Both checks are needed: ad is null before a successful load, and show needs a non-null
        // Activity.
        if (this.ad != null && activity != null) {
            // reportPrice is sent only when a statistics bean exists. It passes the bean's price
            // and getEcpm() as its two arguments.
            if (this.getStatisticsAdBean() != null) {
                this.ad.reportPrice(this.getStatisticsAdBean().getPrice(), this.getEcpm());
            }
            // The callback is set before show(activity) so that events raised once display begins
            // reach it. Each call to showAd installs a fresh callback object, but all of them
            // share the instance's rewardGranted flag.
            this.ad.setInteractionCallback(new AdInteractionCallback() {
                // Reward event. b is the reward-verified flag from the ad object; the Bundle is
                // not read.
                @Override
                public void onReward(final boolean b, final Bundle bundle) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.getAdDescription(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnReward(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnPlay(RewardVideoAd2.this);
                    // Short-circuit order matters: compareAndSet runs only when b is true and a
                    // listener exists, so a false or unheard reward never uses up the flag. Trace:
                    // onReward(false) leaves the flag false; a later onReward(true) flips it to
                    // true and fires onAdReward; a third onReward(true) fails compareAndSet and is
                    // dropped.
                    if (b && RewardVideoAd2.getPlayListener(RewardVideoAd2.this) != null && RewardVideoAd2.getRewardGranted(RewardVideoAd2.this).compareAndSet(false, true)) {
                        RewardVideoAd2.getRewardGrantedListener(RewardVideoAd2.this).onAdReward();
                    }
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Video-start event. It only reads the source type, posId and positionId; no
                // listener is called.
                @Override
                public void onVideoStart() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.logVideoStart(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitle(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnStart(RewardVideoAd2.this);
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Playback error with code n and message s. It always passes the combined n-and-s
                // message to reportError through logAdEvent, and then informs the listener if one
                // exists.
                @Override
                public void onVideoError(final int n, final String s) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.logAdError(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnError(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnPause(RewardVideoAd2.this);
                    RewardVideoAd2.logAdEvent(RewardVideoAd2.this, n + TextHelper.toText("") + s);
                    // The null test, the instanceof test and both calls below all read the same
                    // adListener field, so they act on one object.
                    if (RewardVideoAd2.getVideoStartListenerOnError(RewardVideoAd2.this) != null) {
                        // An AdListener3 receives a structured AdError3(n, s) through onError. Any
                        // other AdListener receives the flattened code-plus-message string through
                        // onAdFailed. Exactly one of the two runs.
                        if (RewardVideoAd2.getVideoListenerOnClose(RewardVideoAd2.this) instanceof AdListener3) {
                            ((AdListener3) RewardVideoAd2.getVideoListenerOnStart(RewardVideoAd2.this)).onError(new AdError3(n, s));
                        } else {
                            RewardVideoAd2.getErrorListener(RewardVideoAd2.this).onAdFailed(n + TextHelper.toText("") + s);
                        }
                    }
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Video-complete event. It is forwarded to the listener as onVideoEnd.
                @Override
                public void onVideoComplete() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.logVideoComplete(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnComplete(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnVideo(RewardVideoAd2.this);
                    // getVideoListener and getSkipListener return the same adListener, so this
                    // check prevents a null call.
                    if (RewardVideoAd2.getVideoListener(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.getSkipListener(RewardVideoAd2.this).onVideoEnd();
                    }
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Finish event. It is forwarded to the listener as onAdShown, after the source
                // type and identifiers are read.
                @Override
                public void onFinish() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.logAdCallback(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnStart(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlForLog(RewardVideoAd2.this);
                    if (RewardVideoAd2.getCloseListener(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.getErrorListenerOnClick(RewardVideoAd2.this).onAdShown();
                    }
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Click event. It is forwarded as onAdClicked when a listener is present.
                @Override
                public void onAdClicked() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.logAdClicked(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnClick(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnError(RewardVideoAd2.this);
                    if (RewardVideoAd2.getPlayListenerOnClose(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.getAdClickListener(RewardVideoAd2.this).onAdClicked();
                    }
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Close event. It is forwarded as onAdClosed when a listener is present. Neither
                // the ad nor rewardGranted is cleared here.
                @Override
                public void onAdClosed() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.logAdClosed(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnLog(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnClose(RewardVideoAd2.this);
                    if (RewardVideoAd2.getVideoStartListener(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.getCloseListenerOnSkip(RewardVideoAd2.this).onAdClosed();
                    }
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Skip event. It is forwarded as onSkippedVideo when a listener is present.
                @Override
                public void onSkippedVideo() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.getAdDescriptionOnSkip(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnVideo(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnClick(RewardVideoAd2.this);
                    if (RewardVideoAd2.getSkipListenerOnVideo(RewardVideoAd2.this) != null) {
                        RewardVideoAd2.getSkippedVideoListener(RewardVideoAd2.this).onSkippedVideo();
                    }
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
                
                // Error reported by the ad object during display. It differs from onVideoError:
                // the code-and-message string goes to reportError through logAdSkipped, and the
                // listener is not told.
                @Override
                public void onError(final int n, final String s) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    RewardVideoAd2.logShowError(RewardVideoAd2.this);
                    String text2 = TextHelper.toText("") + RewardVideoAd2.getAdTitleOnFail(RewardVideoAd2.this) + TextHelper.toText("") + RewardVideoAd2.getAdIconUrlOnSkip(RewardVideoAd2.this);
                    RewardVideoAd2.logAdSkipped(RewardVideoAd2.this, n + TextHelper.toText("") + s);
                    final long value = System.currentTimeMillis() - currentTimeMillis;
                    if (value > 1720183952305L) {
                        System.out.println(value + "");
                    }
                }
            });
            // show is the last step, so the price report and the callback are both in place first.
            this.ad.show(activity);
        }
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952305L) {
            System.out.println(value + "");
        }
    }

    /**
     * Returns adListener. onSkippedVideo uses it as the null check before getSkippedVideoListener.
     */
    public static AdListener getSkipListenerOnVideo(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Assigns the ad field and returns the argument. Passing null clears the stored ad, which
     * makes showAd a no-op and getConfigJson return null.
     */
    public static RewardAdObject setAd(final RewardVideoAd2 rewardVideoAd2, final RewardAdObject rewardAdObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd2.ad = rewardAdObject;
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952306L) {
            System.out.println(value + "");
        }
        return rewardAdObject;
    }

    /**
     * Sends the string s to the inherited reportError. onError uses it.
     */
    public static void logAdSkipped(final RewardVideoAd2 rewardVideoAd2, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd2.reportError(s);
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952306L) {
            System.out.println(value + "");
        }
    }

    /**
     * Returns true in every case, whether or not an ad has been loaded. Validity therefore cannot
     * be used to tell that showAd will do anything.
     */
    @Override
    public boolean isValid() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952305L) {
            System.out.println(value + "");
        }
        return true;
    }

    /**
     * Returns posId. onError uses it with positionId from getAdIconUrlOnSkip.
     */
    public static String getAdTitleOnFail(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Reports this source as REWARD_VIDEO, regardless of load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdSourceType type = AdSourceType.REWARD_VIDEO;
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952305L) {
            System.out.println(value + "");
        }
        return type;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in onAdClosed.
     */
    public static String logAdClosed(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns adListener. onVideoError tests it with instanceof AdListener3 to choose which
     * failure method to call.
     */
    public static AdListener getVideoListenerOnClose(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns adListener. handleSuccess uses it as the null check before onAdLoaded.
     */
    public static AdListener getCloseListenerOnVideo(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns positionId. handleLoaded uses it after the posId from getAdTitleOnPlay.
     */
    public static String getAdIconUrlOnReward(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Extra info comes from the stored ad. Before a successful load, or after setAd(null), the
     * result is null, so callers must accept a null JSONObject.
     */
    @Override
    public JSONObject getConfigJson() {
        final long currentTimeMillis = System.currentTimeMillis();
        AdObject adObject = this.ad;
        // The ad is read into a local once, so the null test and getExtraInfo act on the same
        // reference.
        JSONObject extraInfo = adObject != null ? adObject.getExtraInfo() : null;
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952305L) {
            System.out.println(value + "");
        }
        return extraInfo;
    }

    /**
     * Returns the instance's rewardGranted flag itself, not a copy. compareAndSet on the result
     * therefore changes the shared state that guards onAdReward. Nothing in this class sets it
     * back to false.
     */
    public static AtomicBoolean getRewardGranted(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean rewardGranted1 = rewardVideoAd2.rewardGranted;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return rewardGranted1;
    }

    /**
     * Returns adListener. onFinish calls onAdShown on it.
     */
    public static AdListener getErrorListenerOnClick(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns adListener. onReward calls onAdReward on it after the flag has been claimed.
     */
    public static AdListener getRewardGrantedListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in handleLoaded.
     */
    public static String logAdLoadStart(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns positionId. onAdClicked uses it when building its text.
     */
    public static String getAdIconUrlOnError(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Sends s to reportError. onVideoError calls it before the listener is consulted, so the
     * report happens even with no listener.
     */
    public static void logAdEvent(final RewardVideoAd2 rewardVideoAd2, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd2.reportError(s);
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952306L) {
            System.out.println(value + "");
        }
    }

    /**
     * Returns adListener. onAdClicked uses it as the null check before getAdClickListener.
     */
    public static AdListener getPlayListenerOnClose(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns positionId. onReward uses it next to the posId from getAdTitleOnReward.
     */
    public static String getAdIconUrlOnPlay(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns posId. handleLoaded uses it when building its text.
     */
    public static String getAdTitleOnPlay(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns positionId. onVideoError uses it when building its text.
     */
    public static String getAdIconUrlOnPause(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns posId. onFail uses it as the first identifier in its text.
     */
    public static String getAdTitleOnShow(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns posId. onVideoComplete uses it when building its text.
     */
    public static String getAdTitleOnComplete(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns posId. onFinish uses it together with getAdIconUrlForLog.
     */
    public static String getAdTitleOnStart(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns adListener. onAdClosed uses it as the null check before getCloseListenerOnSkip.
     */
    public static AdListener getVideoStartListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns positionId. onVideoStart uses it with posId from getAdTitle.
     */
    public static String getAdIconUrlOnStart(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns posId. handleSuccess uses it as the first identifier in its text.
     */
    public static String getAdTitleOnLoad(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns adListener. onVideoError's outer null check reads it; when it is null, neither
     * failure method runs.
     */
    public static AdListener getVideoStartListenerOnError(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in onFinish.
     */
    public static String logAdCallback(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns adListener. handleSuccess calls onAdLoaded on it.
     */
    public static AdListener getAdLoadedListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns adListener. onVideoComplete calls onVideoEnd on it.
     */
    public static AdListener getSkipListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in onVideoStart.
     */
    public static String logVideoStart(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns positionId. onVideoComplete uses it when building its text.
     */
    public static String getAdIconUrlOnVideo(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }

    /**
     * Returns posId. onSkippedVideo uses it when building its text.
     */
    public static String getAdTitleOnVideo(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns posId. onReward uses it when building its text.
     */
    public static String getAdTitleOnReward(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns adListener. onAdClicked calls onAdClicked on it.
     */
    public static AdListener getAdClickListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns adListener. onVideoError casts it to AdListener3 only after the instanceof test on
     * the same field has passed.
     */
    public static AdListener getVideoListenerOnStart(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in onError.
     */
    public static String logShowError(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns adListener. onAdClosed calls onAdClosed on it.
     */
    public static AdListener getCloseListenerOnSkip(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns adListener, like the other listener helpers. A null argument throws
     * NullPointerException.
     */
    public static AdListener getRewardListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Returns getSource().getSourceType(). It is the first call in onSkippedVideo.
     */
    public static String getAdDescriptionOnSkip(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adSource1 = rewardVideoAd2.getSource().getSourceType();
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adSource1;
    }

    /**
     * Returns adListener. onSkippedVideo calls onSkippedVideo on it.
     */
    public static AdListener getSkippedVideoListener(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener1 = rewardVideoAd2.adListener;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adListener1;
    }

    /**
     * Sends s to reportError. onFail calls it after releaseAd, with a message built from the load
     * error code and text.
     */
    public static void notifyAdFailure(final RewardVideoAd2 rewardVideoAd2, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd2.reportError(s);
        final long value = System.currentTimeMillis() - currentTimeMillis;
        if (value > 1720183952306L) {
            System.out.println(value + "");
        }
    }

    /**
     * Returns posId, not positionId. onAdClosed uses it as the first identifier in its text.
     */
    public static String getAdIconUrlOnLog(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String posId1 = rewardVideoAd2.posId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return posId1;
    }

    /**
     * Returns positionId. onError uses it with posId from getAdTitleOnFail.
     */
    public static String getAdIconUrlOnSkip(final RewardVideoAd2 rewardVideoAd2) {
        final long currentTimeMillis = System.currentTimeMillis();
        String adName1 = rewardVideoAd2.positionId;
        final long value1 = System.currentTimeMillis() - currentTimeMillis;
        if (value1 > 1720183952306L) {
            System.out.println(value1 + "");
        }
        return adName1;
    }
}
