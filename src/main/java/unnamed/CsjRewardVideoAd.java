/*
 * Loads and shows one reward video ad through the TTAdSdk library, as a bidding-capable loader
 * built on AbstractBiddingAdLoader. A call to onFailure starts the request. When the ad arrives,
 * the load callback stores the ad, builds one interaction listener and keeps both in fields, and
 * only then reports onAdLoaded, so showAd does something only after that point. Playback events
 * flow from the stored interaction listener to the shared adListener, the adInfo snapshot,
 * AdTracker and AdManager4. The many static accessors each read or write one field of a given
 * instance, so the anonymous listeners reach the loader through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time in rewardVideoAd. A second successful load overwrites both
 * the ad and its listener, while the rewarded flag keeps its state across loads because nothing in
 * this class clears it.
 */
public class CsjRewardVideoAd extends AbstractBiddingAdLoader {

    /**
     * Per-instance key given to AdManager4, both for the exposure record in showAd and for the
     * isTagEnabled checks in onAdShow and onVideoError.
     */
    public String tag;
    /**
     * Key list handed to AdManager4.recordExposure together with tag; the constructor fills it
     * with exactly one entry.
     */
    public ArrayList<String> keys;
    /**
     * Null until onRewardVideoAdLoad stores the ad from the SDK; showAd and onVideoError both test
     * it for null before using it.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Created once per successful load and attached to the ad at that point; showAd attaches the
     * same object again right before playback.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * One-shot guard for onAdReward. Both reward branches flip it with compareAndSet(false, true),
     * and no code in this class sets it back to false.
     */
    public final AtomicBoolean rewarded = new AtomicBoolean(false);

    /**
     * Passes every argument to the base loader first. The base loader supplies the fields the
     * accessors later read, such as positionId, posId, adListener, adInfo, adContainer and
     * context.
     */
    public CsjRewardVideoAd(Context context, AdSlot3 AdSlot3, PositionConfigBean.PositionConfigItem adPositionItem, AdListener adViewListener, AdContainer2 adContainer2, String code) {
        super(context, AdSlot3, adPositionItem, adViewListener, adContainer2, code);
        // Appends this object's hashCode to the ad type. Two loaders for the same ad type
        // therefore normally get different tags and are recorded under different keys in
        // AdManager4.
        tag = StringDecoder.decode("") + adPositionItem.getAdType() + hashCode();
        keys = new ArrayList<>();
        keys.add(StringDecoder.decode(""));
    }


    /**
     * Starts the request: it builds an ad slot, asks the native loader for a reward video and
     * returns at once. Every outcome arrives later through the anonymous RewardVideoAdListener,
     * never as a return value.
     */
    @Override
    public void onFailure() {
        long _st=System.currentTimeMillis();
        // buildAdSlot is also what getBidToken passes to the SDK, so the bid token and the load
        // request are made from slots built the same way.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long _st=System.currentTimeMillis();
                getMessage7(CsjRewardVideoAd.this);
                String logText = CsjRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("") + getAdType2(CsjRewardVideoAd.this) + StringDecoder.decode("") + getAdId(CsjRewardVideoAd.this) + StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                // Load failure path: the base state is reset first, then the SDK code and message
                // are joined into one string for reportError. adListener is not called from this
                // callback.
                resetState(CsjRewardVideoAd.this);
                updateMessage(CsjRewardVideoAd.this,i + StringDecoder.decode("") + s);
                long _et=System.currentTimeMillis()-_st;
                if(_et>1720183955801L){System.out.println(_et+"");}
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                long _st=System.currentTimeMillis();
                getMessage4(CsjRewardVideoAd.this);
                String logText = CsjRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("") + getAdType4(CsjRewardVideoAd.this) + StringDecoder.decode("") + getAdId3(CsjRewardVideoAd.this);
                // The order here matters. The ad is stored first because every following step
                // reads it back through getRewardVideoAd. onAdLoaded comes last, so a caller that
                // reacts by calling showAd finds both the ad and its interaction listener already
                // in place.
                setRewardVideoAd(CsjRewardVideoAd.this,rewardVideoAd);
                // Feeds the ad's media extra info into the base loader before any listener hears
                // about the load.
                applyExtraParams(getRewardVideoAd(CsjRewardVideoAd.this).getMediaExtraInfo());
                // Download events of this ad go to an AppDownloadListener bound to this loader.
                getRewardVideoAd(CsjRewardVideoAd.this).setDownloadListener(new AppDownloadListener(CsjRewardVideoAd.this));

                // One listener object is built per loaded ad and kept in interactionListener. Its
                // callbacks below forward playback events to adListener, adInfo, AdTracker and
                // AdManager4.
                setInteractionListener(CsjRewardVideoAd.this,new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long _st=System.currentTimeMillis();
                        getMessage9(CsjRewardVideoAd.this);
                        String logText = StringDecoder.decode("") + getAdType(CsjRewardVideoAd.this) + StringDecoder.decode("") + getAdId4(CsjRewardVideoAd.this);

                        // The tag check sets adInfo's enabled state, and the isAllowed check
                        // against adInfo's name sets its visibility. Both happen before onAdShown,
                        // so a listener reading adInfo during onAdShown sees the updated values.
                        boolean isProxy = AdManager4.getInstance().isTagEnabled(getTag(CsjRewardVideoAd.this));
                        getReporter4(CsjRewardVideoAd.this).setEnabled(isProxy);
                        boolean adFilterModeStatus = AdManager4.getInstance().isAllowed(StringDecoder.decode(""), getReporter5(CsjRewardVideoAd.this).getName());
                        getReporter3(CsjRewardVideoAd.this).setVisible(adFilterModeStatus);

                        // The onAdShown call is optional, but the adInfo updates above and the
                        // show tracking below run even when no listener is set.
                        if (getCallback6(CsjRewardVideoAd.this) != null) {
                            getCallback5(CsjRewardVideoAd.this).onAdShown();
                        }
                        // trackShow receives adContainer.toString(), or an empty string when
                        // adContainer is null.
                        AdTracker.getInstance(getApplication2(CsjRewardVideoAd.this)).trackShow(getRequestParam2(CsjRewardVideoAd.this) != null ? getRequestParam(CsjRewardVideoAd.this).toString() : "");
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long _st=System.currentTimeMillis();
                        getMessage11(CsjRewardVideoAd.this);
                        StringDecoder.decode("");
                        // Only when adListener exists is adInfo's message replaced with the
                        // current bid key, right before onAdClicked; with no listener, adInfo
                        // stays unchanged.
                        if (getCallback18(CsjRewardVideoAd.this) != null) {
                            getReporter2(CsjRewardVideoAd.this).setMessage(AdManager4.getInstance().getBidKey());
                            getCallback10(CsjRewardVideoAd.this).onAdClicked();
                        }
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }

                    @Override
                    public void onAdClose() {
                        long _st=System.currentTimeMillis();
                        getMessage5(CsjRewardVideoAd.this);
                        String logText = CsjRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("");
                        // Follows the same pattern as the click: the bid key is written into
                        // adInfo before onAdClosed, so the snapshot carries it when the close is
                        // reported.
                        if (getCallback8(CsjRewardVideoAd.this) != null) {
                            getReporter(CsjRewardVideoAd.this).setMessage(AdManager4.getInstance().getBidKey());
                            getCallback13(CsjRewardVideoAd.this).onAdClosed();
                        }
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }

                    @Override
                    public void onVideoComplete() {
                        long _st=System.currentTimeMillis();
                        getMessage8(CsjRewardVideoAd.this);
                        String logText = CsjRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("");
                        if (getCallback12(CsjRewardVideoAd.this) != null) {
                            getCallback3(CsjRewardVideoAd.this).onVideoEnd();
                        }
                        // Unlike onVideoEnd, this completion tracking is not gated on adListener
                        // and runs on every completion.
                        AdTracker.getInstance(getApplication(CsjRewardVideoAd.this)).trackComplete();
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }

                    @Override
                    public void onVideoError() {
                        long _st=System.currentTimeMillis();
                        AdManager4.getInstance().isTagEnabled(getTag(CsjRewardVideoAd.this));
                        getMessage3(CsjRewardVideoAd.this);
                        String logText = CsjRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("") + getAdType3(CsjRewardVideoAd.this) + StringDecoder.decode("") + getAdId2(CsjRewardVideoAd.this);
                        // A playback error is also tracked with trackComplete, so AdTracker
                        // records it through the same call as a finished video.
                        AdTracker.getInstance(getApplication3(CsjRewardVideoAd.this)).trackComplete();

                        // The ad counts as expired when one is stored and the current time is past
                        // its expiration timestamp. For example, with an expiration of 1000 and a
                        // current time of 1500 this is true; with no stored ad it is false.
                        boolean isAdExpired = getRewardVideoAd(CsjRewardVideoAd.this) != null && System.currentTimeMillis() > getRewardVideoAd(CsjRewardVideoAd.this).getExpirationTimestamp();
                        // The expiry flag only decides whether a second StringDecoder text is
                        // appended to the reported message; otherwise an empty string is added.
                        updateErrorMessage(CsjRewardVideoAd.this,StringDecoder.decode("") + (isAdExpired ? StringDecoder.decode("") : ""));
                        // Every playback error reaches the listener with the fixed code -500 and
                        // the same message. notifyError itself skips the call when adListener is
                        // null.
                        dispatchError(CsjRewardVideoAd.this,-500, StringDecoder.decode(""));
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }

                    // Deprecated reward callback. It only reads positionId and grants nothing, so
                    // rewards are handled solely in onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long _st=System.currentTimeMillis();
                        getMessage2(CsjRewardVideoAd.this);
                        String logText = StringDecoder.decode("") + rewardVerify;
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }

                    @Override
                    public void onSkippedVideo() {
                        long _st=System.currentTimeMillis();
                        // Forwarded only when adListener is set; a skip does not touch the
                        // rewarded flag or any tracking.
                        if (getCallback14(CsjRewardVideoAd.this) != null) {
                            getCallback11(CsjRewardVideoAd.this).onSkippedVideo();
                        }
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }

                    @Override
                    public void onRewardArrived(boolean arrived, int type, Bundle extras) {
                        long _st=System.currentTimeMillis();
                        // Wraps the SDK's extras Bundle so that name, amount, extra, code and
                        // message are read through RewardBundle. All of these are read for the
                        // text below before arrived is checked.
                        RewardBundle bundleModel = new RewardBundle(extras);
                        getMessage(CsjRewardVideoAd.this);
                        String logText = StringDecoder.decode("") + arrived + StringDecoder.decode("") + type + StringDecoder.decode("") + bundleModel.getName() + StringDecoder.decode("") + bundleModel.getAmount() + StringDecoder.decode("") + bundleModel.getExtra();

                        // A failed reward goes to dispatchError with the bundle's own code and
                        // message, not -500. It leaves the rewarded flag untouched, so a later
                        // successful arrival can still pay out.
                        if (!arrived) {
                            getMessage10(CsjRewardVideoAd.this);
                            String detailText = StringDecoder.decode("") + bundleModel.getCode() + StringDecoder.decode("") + bundleModel.getMessage();
                            if (getCallback15(CsjRewardVideoAd.this) != null) {
                                dispatchError(CsjRewardVideoAd.this, bundleModel.getCode(), bundleModel.getMessage());
                            }
                        } else {
                            // Type 0 and any other type end the same way: onAdReward, guarded by
                            // the shared flag. For example, if arrived=true comes twice, the first
                            // compareAndSet turns false into true and calls onAdReward; the second
                            // finds true, fails and does nothing.
                            if (type == 0) {
                                getMessage6(CsjRewardVideoAd.this);
                                String detailText = StringDecoder.decode("") + bundleModel.getName() + StringDecoder.decode("") + bundleModel.getAmount();
                                if (getCallback17(CsjRewardVideoAd.this) != null) {
                                    if (getRewardFlag(CsjRewardVideoAd.this).compareAndSet(false, true)) {
                                        getCallback(CsjRewardVideoAd.this).onAdReward();
                                    }
                                }
                            } else {
                                // Differs from the type 0 branch only in skipping the positionId
                                // read and the name and amount text.
                                if (getCallback16(CsjRewardVideoAd.this) != null) {
                                    if (getRewardFlag(CsjRewardVideoAd.this).compareAndSet(false, true)) {
                                        getCallback7(CsjRewardVideoAd.this).onAdReward();
                                    }
                                }
                            }
                        }
                        long _et=System.currentTimeMillis()-_st;
                        if(_et>1720183955800L){System.out.println(_et+"");}
                    }
                });
                // Attaching here makes the listener active as soon as the ad is loaded; showAd
                // attaches the same object again before playback.
                getRewardVideoAd(CsjRewardVideoAd.this).setRewardAdInteractionListener(getInteractionListener(CsjRewardVideoAd.this));

                // Signals success only after the ad, its download listener and its interaction
                // listener are all set.
                if (getCallback19(CsjRewardVideoAd.this) != null) {
                    getCallback2(CsjRewardVideoAd.this).onAdLoaded();
                }
                long _et=System.currentTimeMillis()-_st;
                if(_et>1720183955801L){System.out.println(_et+"");}
            }

            @Override
            public void onRewardVideoCached() {
                long _st=System.currentTimeMillis();
                long _et=System.currentTimeMillis()-_st;
                if(_et>1720183955801L){System.out.println(_et+"");}
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                long _st=System.currentTimeMillis();
                long _et=System.currentTimeMillis()-_st;
                if(_et>1720183955801L){System.out.println(_et+"");}
            }
        });
        long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
    }

    /**
     * Does nothing unless an ad has loaded and an activity is given. Otherwise it re-attaches the
     * stored interaction listener, records an exposure for tag and keys, and only then starts
     * playback, so the exposure is recorded before the video begins.
     */
    @Override
    public void showAd(Activity activity) {
        long _st=System.currentTimeMillis();
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            AdManager4.getInstance().recordExposure(tag, keys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
    }

    /**
     * Returns the JSON from createAdJson typed as Object; any Throwable raised while parsing
     * passes straight to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long _st=System.currentTimeMillis();
        JSONObject _de=createAdJson();
        long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Tells the base loader that this source is a reward video.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Returns true on every call, without checking whether rewardVideoAd is null or past its
     * expiration timestamp.
     */
    @Override
    public boolean isAdValid() {
        long _st=System.currentTimeMillis();
        boolean _de=true;
        long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Builds a fresh ad slot and asks the SDK's ad manager for a bidding token for it. A new token
     * is requested on each call and is not cached here.
     */
    @Override
    public String getBidToken() {
        long _st=System.currentTimeMillis();
        String _de=TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Parses whatever rewardVideoAd holds at the moment of the call, so the result reflects the
     * most recently loaded ad.
     */
    public JSONObject createAdJson() throws Throwable {
        long _st=System.currentTimeMillis();
        JSONObject _de=parseJsonResult(rewardVideoAd);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Static reads like this one let the anonymous listeners reach the loader's state through an
     * explicit instance argument. Each call reads the field anew, so a reload is seen immediately.
     */
    public static TTRewardVideoAd getRewardVideoAd(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        TTRewardVideoAd _de=_abstobj.rewardVideoAd;
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Listeners that are an AdListener3 get an AdError3 carrying both code and message. Any other
     * AdListener gets only the message through onAdFailed, so the code is not passed on. A null
     * adListener makes this a no-op.
     */
    public final void notifyError(int code, String msg) {
        long _st=System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdListener3) {
                ((AdListener3) adListener).onError(new AdError3(code, msg));
            } else {
                adListener.onAdFailed(msg);
            }
        }
        long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}


    }

    /**
     * Every getMessage and getAdType variant returns positionId, and every getAdId variant returns
     * posId; within each group they differ only in name.
     */
    public static String getMessage(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Every getCallback variant returns the same adListener field. In the listeners, a null check
     * and the call that follows it read that one field through two different accessors.
     */
    public static AdListener getCallback(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Casts the context's application context to Application for AdTracker.getInstance;
     * getApplication2 and getApplication3 do the same.
     */
    public static Application getApplication(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        Application _de=(Application) _abstobj.context.getApplicationContext();
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback2(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Returns the shared flag object itself, so calling compareAndSet on the result changes the
     * loader's own state.
     */
    public static AtomicBoolean getRewardFlag(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AtomicBoolean _de=_abstobj.rewarded;
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback3(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Every getReporter variant returns the same adInfo snapshot that the show, click and close
     * callbacks update.
     */
    public static AdPositionSnapshot getReporter(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdPositionSnapshot _de=_abstobj.adInfo;
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdPositionSnapshot getReporter2(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdPositionSnapshot _de=_abstobj.adInfo;
long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage2(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback4(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage3(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getTag(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.tag;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback5(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback6(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getAdId(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.posId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback7(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdPositionSnapshot getReporter3(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdPositionSnapshot _de=_abstobj.adInfo;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage4(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback8(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback9(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getAdId2(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.posId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Routes to notifyError, which does its own null check on adListener.
     */
    public static void dispatchError(CsjRewardVideoAd _abstobj,int code,String message){
        long _st=System.currentTimeMillis();
        _abstobj.notifyError(code, message);
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
    }

    public static AdListener getCallback10(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback11(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage5(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Both updateMessage and updateErrorMessage hand the text to the base class's reportError;
     * they differ only in name.
     */
    public static void updateMessage(CsjRewardVideoAd _abstobj,String arg){
        long _st=System.currentTimeMillis();
        _abstobj.reportError(arg);
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
    }

    public static String getMessage6(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static void updateErrorMessage(CsjRewardVideoAd _abstobj,String arg){
        long _st=System.currentTimeMillis();
        _abstobj.reportError(arg);
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
    }

    public static AdListener getCallback12(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Overwrites any earlier ad and returns the value it was given.
     */
    public static TTRewardVideoAd setRewardVideoAd(CsjRewardVideoAd _abstobj,TTRewardVideoAd at){
        long _st=System.currentTimeMillis();
        _abstobj.rewardVideoAd=at;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
return at;
    }

    public static String getMessage7(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback13(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Returns adContainer; its toString() is the text given to trackShow.
     */
    public static AdContainer2 getRequestParam(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdContainer2 _de=_abstobj.adContainer;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback14(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage8(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static Application getApplication2(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        Application _de=(Application) _abstobj.context.getApplicationContext();
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdPositionSnapshot getReporter4(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdPositionSnapshot _de=_abstobj.adInfo;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getAdId3(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.posId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback15(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdContainer2 getRequestParam2(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdContainer2 _de=_abstobj.adContainer;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getAdType(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Returns the listener built in the most recent load callback, or null before any load has
     * succeeded.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getInteractionListener(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener _de=_abstobj.interactionListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Replaces the stored listener and returns it unchanged.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setInteractionListener(CsjRewardVideoAd _abstobj,TTRewardVideoAd.RewardAdInteractionListener at){
        long _st=System.currentTimeMillis();
        _abstobj.interactionListener=at;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
return at;
    }

    /**
     * Forwards to the resetState inherited from the base loader; in this class only the load-error
     * path calls it.
     */
    public static void resetState(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        _abstobj.resetState();
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
    }

    public static String getAdType2(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage9(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getAdType3(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback16(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage10(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static Application getApplication3(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        Application _de=(Application) _abstobj.context.getApplicationContext();
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback17(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getAdId4(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.posId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdListener getCallback18(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getMessage11(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static String getAdType4(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        String _de=_abstobj.positionId;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    public static AdPositionSnapshot getReporter5(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdPositionSnapshot _de=_abstobj.adInfo;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }

    /**
     * Used for the null check before onAdLoaded, paired with getCallback2 for the call itself.
     */
    public static AdListener getCallback19(CsjRewardVideoAd _abstobj){
        long _st=System.currentTimeMillis();
        AdListener _de=_abstobj.adListener;
    long _et=System.currentTimeMillis()-_st;
        if(_et>1720183955801L){System.out.println(_et+"");}
        return _de;
    }
}
