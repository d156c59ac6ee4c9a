/*
 * Loads one reward-video ad through the KsAdSDK load manager, keeps the first ad it returns in
 * ksRewardVideoAd, and later plays it in an Activity while passing the SDK's playback events on to
 * the adListener inherited from KsBidAdBase. Calls must come in order: onFailure runs loadRewardAd
 * through runWhenSdkReady, and the load callback stores the ad and reports onAdLoaded; showAd does
 * nothing until an enabled ad has been stored. The static helpers take an instance and do one of
 * four things: return a single field, set ksRewardVideoAd, or forward to resetState or
 * reportError. Many helpers with different names return the same adListener or adInfo object.
 * cacheKey and tagList are handed to AdManager4 when the ad is shown, and cacheKey is looked up
 * again when playback starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reward-video variant of the bid ad base; it adds the SDK ad object and the exposure keys to the
 * inherited posId, adListener, adInfo, ownPriceCents and soundMode state.
 */
public class RewardVideoAdWrapper3 extends KsBidAdBase {

    /**
     * Null until onRewardVideoAdLoad gets a non-empty list; showAd and getAdInfo both depend on it
     * being set.
     */
    public KsRewardVideoAd ksRewardVideoAd;
    /**
     * Key under which exposures are recorded and tag state is read from AdManager4; it is set once
     * in the constructor.
     */
    public String cacheKey;

    /**
     * Single-entry list passed with cacheKey to AdManager4.recordExposure on each show.
     */
    public ArrayList<String> tagList;

    /**
     * Passes all arguments to the base class, then builds the per-instance exposure key and tag
     * list; no ad is loaded here.
     */
    public RewardVideoAdWrapper3(Context context, AdSlot3 adParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener AdListener3, AdContainer2 AdCallback3, String str) {
        super(context, adParams, positionConfigItem, AdListener3, AdCallback3, str);
        // The key is a decoded prefix, then the position's ad type, then this instance's hashCode,
        // so wrappers of the same ad type normally get distinct keys; for example, ad type 5 and
        // hash 12345 give the prefix followed by "512345".
        this.cacheKey = TextHelper.decode("") + positionConfigItem.getAdType() + hashCode();
        this.tagList = new ArrayList<>();
        this.tagList.add(TextHelper.decode(""));
    }

    /**
     * Entry point that starts loading; the request is wrapped in a lambda so the base class's
     * runWhenSdkReady decides when loadRewardAd actually runs.
     */
    @Override
    public void onFailure() {

        long current = System.currentTimeMillis();
        runWhenSdkReady(() -> loadRewardAd());

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }

    /**
     * Builds the request from the base class's buildScene and loads asynchronously; its result
     * arrives only through the listener below, never as a return value.
     */
    private void loadRewardAd() {
        long current = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            // Load failure: clears state through resetState, then reports the SDK error code and
            // message joined into one string through reportError; adListener is not told directly.
            @Override // com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener
            public void onError(int i, String str) {
                long current = System.currentTimeMillis();
                getLabel(RewardVideoAdWrapper3.this);
                String str2 = TextHelper.decode("") + i + TextHelper.decode("") + str;
                hideViewB(RewardVideoAdWrapper3.this);
                applyTextB(RewardVideoAdWrapper3.this, i + TextHelper.decode("") + str);

                long tt = System.currentTimeMillis() - current;
                if (tt > 1720183959853L) {
                    System.out.println(tt + "");
                }
            }

            // Success path of the load; only the first ad in the list is used.
            @Override // com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long current = System.currentTimeMillis();
                getLoadedTitle(RewardVideoAdWrapper3.this);
                TextHelper.decode("");
                // A null list, an empty list or a null first entry all count as failure, and they
                // are handled like onError by resetting state and reporting an error.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    hideView(RewardVideoAdWrapper3.this);
                    applyText(RewardVideoAdWrapper3.this, TextHelper.decode(""));
                } else {
                    // Stores the ad before anything else, because applyExtras below reads it back
                    // through getKsAd and showAd needs it later.
                    RewardVideoAdWrapper3.setKsAd(RewardVideoAdWrapper3.this, list.get(0));
                    // Hands the SDK's media extra info to the base class's applyExtras before
                    // listeners hear that the ad loaded.
                    applyExtras(RewardVideoAdWrapper3.getKsAd(RewardVideoAdWrapper3.this).getMediaExtraInfo());
                    // Both helpers return the same adListener field, so onAdLoaded is called only
                    // when a listener was supplied; with none, the ad stays stored and nothing is
                    // reported.
                    if (RewardVideoAdWrapper3.getLoadListener(RewardVideoAdWrapper3.this) != null) {
                        RewardVideoAdWrapper3.getCallback(RewardVideoAdWrapper3.this).onAdLoaded();
                    }
                }
                long tt = System.currentTimeMillis() - current;
                if (tt > 1720183959853L) {
                    System.out.println(tt + "");
                }
            }

            // Result callback that this class ignores; loading is completed by onRewardVideoAdLoad
            // alone.
            @Override // com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long current = System.currentTimeMillis();
                long tt = System.currentTimeMillis() - current;
                if (tt > 1720183959853L) {
                    System.out.println(tt + "");
                }
            }
        });

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }

    /**
     * Plays the stored ad: registers the interaction listener, builds the play config, records the
     * exposure and starts the SDK player, in that order.
     */
    @Override
    public void showAd(Activity activity) {
        long current = System.currentTimeMillis();

        final KsRewardVideoAd ksRewardVideoAd = this.ksRewardVideoAd;
        // A missing ad, an ad the SDK reports as not enabled, or a null Activity skips the whole
        // show with no callback and no recorded exposure.
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable() && activity != null) {
            // The listener must be attached before showRewardVideoAd runs, or the first events of
            // the playback would not reach adListener.
            this.ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                // Reward earned: forwards onAdReward to adListener when one is set.
                @Override

                public void onRewardVerify() {
                    long current = System.currentTimeMillis();
                    getTag(RewardVideoAdWrapper3.this);
                    TextHelper.decode("");
                    if (RewardVideoAdWrapper3.getVerifyListener(RewardVideoAdWrapper3.this) != null) {
                        RewardVideoAdWrapper3.getRewardListener(RewardVideoAdWrapper3.this).onAdReward();
                    }
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // Playback began: refreshes the adInfo snapshot from AdManager4, then reports
                // onAdShown.
                @Override

                public void onVideoPlayStart() {
                    long current = System.currentTimeMillis();
                    getDescription(RewardVideoAdWrapper3.this);
                    TextHelper.decode("");
                    // The enabled flag on adInfo follows AdManager4's tag state for this wrapper's
                    // cacheKey, which recordExposure was given just before playback.
                    boolean read = AdManager4.getInstance().isTagEnabled(RewardVideoAdWrapper3.getCacheKey(RewardVideoAdWrapper3.this));
                    RewardVideoAdWrapper3.getPlayerState(RewardVideoAdWrapper3.this).setEnabled(read);
                    // Visibility on adInfo comes from an AdManager4 permission check keyed by a
                    // decoded name together with the snapshot's own getName3 value.
                    boolean read2 = AdManager4.getInstance().isAllowed(TextHelper.decode(""), getResumeState(RewardVideoAdWrapper3.this).getName3());
                    RewardVideoAdWrapper3.getPauseState(RewardVideoAdWrapper3.this).setVisible(read2);
                    // The snapshot is updated even when no listener is set; only the onAdShown
                    // call depends on adListener being non-null.
                    if (RewardVideoAdWrapper3.getPlayListener(RewardVideoAdWrapper3.this) != null) {
                        RewardVideoAdWrapper3.getAdapter(RewardVideoAdWrapper3.this).onAdShown();
                    }
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // The user skipped to the end; the skip position argument is not used, and only
                // onSkippedVideo is forwarded.
                @Override

                public void onVideoSkipToEnd(long j) {
                    long current = System.currentTimeMillis();
                    getSubtitle(RewardVideoAdWrapper3.this);
                    TextHelper.decode("");
                    if (RewardVideoAdWrapper3.getSkipCallback(RewardVideoAdWrapper3.this) != null) {
                        RewardVideoAdWrapper3.getSkipListener(RewardVideoAdWrapper3.this).onSkippedVideo();
                    }
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // Click: stamps the current bid key from AdManager4 onto adInfo before telling
                // adListener, so the listener sees the updated snapshot.
                @Override

                public void onAdClicked() {
                    long current = System.currentTimeMillis();
                    getClickLabel(RewardVideoAdWrapper3.this);
                    TextHelper.decode("");
                    // Unlike onVideoPlayStart, the adInfo update here also depends on a listener
                    // being present.
                    if (RewardVideoAdWrapper3.getClickListener(RewardVideoAdWrapper3.this) != null) {
                        RewardVideoAdWrapper3.getClickTracker(RewardVideoAdWrapper3.this).setMessage(AdManager4.getInstance().getBidKey());
                        RewardVideoAdWrapper3.getClosedListener(RewardVideoAdWrapper3.this).onAdClicked();
                    }
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // The reward page closed: the same bid-key stamp as for a click is applied first,
                // then onAdClosed is reported.
                @Override

                public void onPageDismiss() {
                    long current = System.currentTimeMillis();
                    getPageLabel(RewardVideoAdWrapper3.this);
                    TextHelper.decode("");
                    if (RewardVideoAdWrapper3.getCloseCallback(RewardVideoAdWrapper3.this) != null) {
                        RewardVideoAdWrapper3.getPlayState(RewardVideoAdWrapper3.this).setMessage(AdManager4.getInstance().getBidKey());
                        RewardVideoAdWrapper3.getCloseCallbackC(RewardVideoAdWrapper3.this).onAdClosed();
                    }
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // Play error: reports twice, first through reportError with both codes joined,
                // then through notifyError with the first code and a message built from the
                // second.
                @Override

                public void onVideoPlayError(int i, int i2) {
                    long current = System.currentTimeMillis();
                    boolean read = AdManager4.getInstance().isTagEnabled(RewardVideoAdWrapper3.getCacheKey(RewardVideoAdWrapper3.this));
                    getErrorLabel(RewardVideoAdWrapper3.this);
                    String errorLabel = TextHelper.decode("") + i + TextHelper.decode("") + i2;
                    RewardVideoAdWrapper3.notifyPlayError(RewardVideoAdWrapper3.this, i + TextHelper.decode("") + i2);
                    // notifyError chooses between onError and onAdFailed according to the
                    // listener's type.
                    RewardVideoAdWrapper3.this.notifyError(i, TextHelper.decode("") + i2);
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // Playback finished: forwards onVideoEnd when a listener is set.
                @Override

                public void onVideoPlayEnd() {
                    long current = System.currentTimeMillis();
                    getTitle(RewardVideoAdWrapper3.this);
                    TextHelper.decode("");
                    if (RewardVideoAdWrapper3.getEndCallback(RewardVideoAdWrapper3.this) != null) {
                        RewardVideoAdWrapper3.getVideoListener(RewardVideoAdWrapper3.this).onVideoEnd();
                    }
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // Extra reward: only type value 1 can produce a callback; any other value only
                // builds a local string.
                @Override

                public void onExtraRewardVerify(@KsExtraRewardType int i) {
                    long current = System.currentTimeMillis();
                    getPlayStartLabel(RewardVideoAdWrapper3.this);
                    String playStartLabel = TextHelper.decode("") + i;
                    if (i == 1) {
                        // The listener must be non-null and also an AdListener3, because
                        // onAdRewarded exists only on that type; a plain AdListener gets nothing
                        // for an extra reward.
                        if (RewardVideoAdWrapper3.getRewardCallback(RewardVideoAdWrapper3.this) != null && (RewardVideoAdWrapper3.getAdListenerB(RewardVideoAdWrapper3.this) instanceof AdListener3)) {
                            ((AdListener3) getBackupCallback(RewardVideoAdWrapper3.this)).onAdRewarded(new AdData2());
                        }
                    } else {
                        // Other reward types cause no callback and change no state.
                        getHint(RewardVideoAdWrapper3.this);
                        String hint = TextHelper.decode("") + i + TextHelper.decode("");
                    }
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }

                // Step rewards are accepted from the SDK but cause no callback here.
                @Override

                public void onRewardStepVerify(int i, int i2) {
                    long current = System.currentTimeMillis();
                    long tt = System.currentTimeMillis() - current;
                    if (tt > 1720183959853L) {
                        System.out.println(tt + "");
                    }
                }
            });

            String str = TextHelper.decode("") + this.ownPriceCents;
            // Portrait playback is forced by turning off landscape before the config is built.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // soundMode 0 leaves the SDK's default sound setting; 1 turns sound off; any other
            // value turns it on, so soundMode 2 gives setVideoSoundEnable(true).
            int i = this.soundMode;
            if (i != 0) {
                build.setVideoSoundEnable(i != 1);
            }
            // The exposure is recorded right before the SDK show call, so it is already stored
            // even if showRewardVideoAd throws or playback never starts.
            AdManager4.getInstance().recordExposure(this.cacheKey, this.tagList);
            this.ksRewardVideoAd.showRewardVideoAd(activity, build);
        }

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }

    /**
     * Reads the SDK's internal AdInfo from the loaded ad object by reflection, using a field name
     * decoded at run time.
     */
    @Override

    public Object getAdInfo() throws Throwable {
        long current = System.currentTimeMillis();
        // getDeclaredField sees only fields declared on the ad's concrete class, not inherited
        // ones. It throws NoSuchFieldException if the name is absent and NullPointerException if
        // no ad has been loaded; both propagate through the throws clause.
        Field declaredField = this.ksRewardVideoAd.getClass().getDeclaredField(TextHelper.decode(""));
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo obj = (AdInfo) declaredField.get(this.ksRewardVideoAd);

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return obj;
    }

    /**
     * Reports the ad as valid whether or not one has loaded; showAd makes its own null and
     * isAdEnable check before playing.
     */
    @Override
    public boolean isAdValid() {
        long current = System.currentTimeMillis();

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return true;
    }

    /**
     * Lets shared code tell this wrapper apart as the reward-video source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Returns true with no other work.
     */
    public boolean resolveScale() {
        long current = System.currentTimeMillis();

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return true;
    }

    /**
     * Returns the inherited posId; getLoadedTitle, getClickLabel, getPlayStartLabel,
     * getErrorLabel, getDescription, getTag, getTitle, getHint, getSubtitle and getPageLabel
     * return the same value.
     */
    public static String getLabel(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * Forwards to the base class's resetState; hideViewB does the same, and both are used on load
     * failure.
     */
    public static void hideView(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        that.resetState();

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }

    /**
     * Forwards the message to reportError, as applyTextB and notifyPlayError also do.
     */
    public static void applyText(RewardVideoAdWrapper3 that, String value) {
        long current = System.currentTimeMillis();
        that.reportError(value);

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959854L) {
            System.out.println(tt + "");
        }
    }

    /**
     * Returns the inherited adListener, which may be null. Every other helper typed AdListener
     * returns this same field, which is why the callbacks can null-check through one helper and
     * call through another.
     */
    public static AdListener getCallback(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getLoadedTitle(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * Replaces the stored ad and returns the value it was given; the load callback is its only
     * caller in this class.
     */
    public static KsRewardVideoAd setKsAd(RewardVideoAdWrapper3 that, KsRewardVideoAd param) {
        long current = System.currentTimeMillis();
        that.ksRewardVideoAd = param;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return param;
    }

    public static AdListener getLoadListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * Returns the inherited adInfo snapshot; getPauseState, getResumeState, getPlayerState and
     * getClickTracker return the same object, so all their setters change one snapshot.
     */
    public static AdPositionSnapshot getPlayState(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdPositionSnapshot result = that.adInfo;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getCloseListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getCloseCallbackC(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getCloseCallback(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getVerifyListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getRewardListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getPlayListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getAdapter(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * Returns the key built in the constructor; the playback callbacks use it for tag lookups.
     */
    public static String getCacheKey(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.cacheKey;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getClickLabel(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdPositionSnapshot getPauseState(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdPositionSnapshot result = that.adInfo;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getAdListenerB(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getSkipCallback(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getPlayStartLabel(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * Used for play errors; it reports only the joined text, and notifyError carries the numeric
     * code.
     */
    public static void notifyPlayError(RewardVideoAdWrapper3 that, String param) {
        long current = System.currentTimeMillis();
        that.reportError(param);

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }

    public static String getErrorLabel(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdPositionSnapshot getResumeState(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdPositionSnapshot result = that.adInfo;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getDescription(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * Reads the stored ad back, which is null until the load callback has run.
     */
    public static KsRewardVideoAd getKsAd(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        KsRewardVideoAd result = that.ksRewardVideoAd;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdPositionSnapshot getPlayerState(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdPositionSnapshot result = that.adInfo;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getTag(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getTitle(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getHint(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getRewardCallback(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getSkipListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getBackupCallback(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getSubtitle(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdPositionSnapshot getClickTracker(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdPositionSnapshot result = that.adInfo;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getVideoListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static String getPageLabel(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        String result = that.posId;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getEndCallback(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * The same forwarding as applyText, called from the load onError path.
     */
    public static void applyTextB(RewardVideoAdWrapper3 that, String value) {
        long current = System.currentTimeMillis();
        that.reportError(value);

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }

    public static AdListener getClickListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    public static AdListener getClosedListener(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        AdListener result = that.adListener;

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
        return result;
    }

    /**
     * The same as hideView, called first in the load onError path so state is reset before the
     * error is reported.
     */
    public static void hideViewB(RewardVideoAdWrapper3 that) {
        long current = System.currentTimeMillis();
        that.resetState();

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }

    /**
     * Passes an error to adListener, richer or simpler depending on its type; with no listener set
     * the error is dropped without notice.
     */
    public void notifyError(int i, String str) {
        long current = System.currentTimeMillis();
        AdListener AdListener3 = this.adListener;
        if (AdListener3 != null) {
            // 报告广告错误
            if (AdListener3 instanceof AdListener3) {
                ((AdListener3) AdListener3).onError(new AdError3(i, str));
            } else {
                // A plain AdListener receives only the message text, so the numeric code is lost
                // on this branch.
                AdListener3.onAdFailed(str);
            }
        }

        long tt = System.currentTimeMillis() - current;
        if (tt > 1720183959853L) {
            System.out.println(tt + "");
        }
    }
}
