/*
 * Wraps the SDK's RewardVideoAD in the bidding reward-ad base class. onFailure builds an SDK
 * listener, creates the ad with it and starts loading. The listener's callbacks forward load,
 * show, click, reward, video-end and close events to the shared AdListener. The first onADLoad
 * passes the ad's eCPM and level to onBidFinished, hands over the extra info and sets both the
 * local loaded flag and the inherited adLoaded flag. showAd plays the ad at most once, and
 * reportLoad and reportLoadError send the SDK's win and loss notifications; the static accessors
 * let the anonymous listener read and set adapter fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends BiddingRewardAd {

    /**
     * Created in onFailure and null until then; showAd, reportLoad and reportLoadError check for
     * null, but getExtraInfoJson passes it on as it is.
     */
    public RewardVideoAD ad;

    /**
     * Set true by the first onADLoad so later load callbacks return early; onError uses it to tell
     * errors after a load from errors before one.
     */
    public boolean loaded = false;
    /**
     * Set true just before showAD and not reset anywhere in this class, so showAd plays at most
     * once per adapter instance.
     */
    public boolean showing = false;

    /**
     * Built in the constructor from a decoded prefix, the ad type and this instance's hashCode;
     * passed to recordExposure on show and to isTagEnabled in onADShow and onError.
     */
    public String tagKey;
    /**
     * Filled with four decoded entries in the constructor and passed with tagKey to recordExposure
     * each time an ad is actually shown.
     */
    public ArrayList<String> tags;


    /**
     * All arguments go to the base constructor first; positionConfig must be non-null because
     * getAdType is read from it to build tagKey.
     */
    public RewardVideoAdapter(Context context, AdSlot3 bridge, PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener listener, AdContainer2 container, String positionId) {
        super(context, bridge, positionConfig, listener,
                container, positionId);
        tagKey = StringDecoder.decode("") + positionConfig.getAdType() + hashCode();

        tags = new ArrayList<>();
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
    }

    // Static accessors used by the listener callbacks.

    public static void logError(RewardVideoAdapter adapter, String message) {
        // logError and notifyError both end in the inherited reportError; onError uses the first
        // after a load and the second before one.
        adapter.reportError(message);
    }

    /**
     * Many accessors here return the same field under different names: every AdListener getter
     * returns adListener, every status getter returns tagKey, the source getters return
     * getSource().getSourceType() and the reporter getters return adInfo, so a null check through
     * one getter and a call through another act on the same object.
     */
    public static String getShowSource(RewardVideoAdapter adapter) {
        return adapter.getSource().getSourceType();
    }

    public static AdPositionSnapshot getReporter(RewardVideoAdapter adapter) {
        return adapter.adInfo;
    }

    public static String getPositionId(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static String getSourceId(RewardVideoAdapter adapter) {
        return adapter.getSource().getSourceType();
    }

    public static AdListener getListener(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListener(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getShowListener(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getShowStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static AdListener getClickHandler(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getCompleteListener(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static boolean isLoaded(RewardVideoAdapter adapter) {
        return adapter.loaded;
    }

    public static String getAdStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static String getRewardStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static String getCompleteStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static String getErrorPosition(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter adapter) {
        return adapter.ad;
    }

    public static String getErrorStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static String getErrorSource(RewardVideoAdapter adapter) {
        return adapter.getSource().getSourceType();
    }

    public static void notifyError(RewardVideoAdapter adapter, String message) {
        adapter.reportError(message);
    }

    public static AdListener getShowCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getLoadListener(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getPositionName(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static void reloadAd(RewardVideoAdapter adapter) {
        // Delegates to the inherited resetState; onError calls it when the ad fails before it has
        // loaded.
        adapter.resetState();
    }

    public static String getCloseStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static boolean setReady(RewardVideoAdapter adapter, boolean value) {
        // Sets the inherited adLoaded flag, not the local loaded flag, and returns the value it
        // was given.
        adapter.adLoaded = value;
        return value;
    }

    public static AdListener getCloseHandler(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdPositionSnapshot getReportClient(RewardVideoAdapter adapter) {
        return adapter.adInfo;
    }

    public static String getLoadSource(RewardVideoAdapter adapter) {
        return adapter.getSource().getSourceType();
    }

    public static AdPositionSnapshot getExposeReporter(RewardVideoAdapter adapter) {
        return adapter.adInfo;
    }

    public static boolean setLoaded(RewardVideoAdapter adapter, boolean value) {
        // Sets this class's loaded flag, which onADLoad checks to drop duplicate load callbacks.
        adapter.loaded = value;
        return value;
    }

    public static AdListener getRewardCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getCompleteCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getTagKey(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static String getLoadStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static AdListener getRewardHandler(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getPositionLabel(RewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdPositionSnapshot getShowReporter(RewardVideoAdapter adapter) {
        return adapter.adInfo;
    }

    public static String getCacheStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static String getClickStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    public static AdPositionSnapshot getCloseReporter(RewardVideoAdapter adapter) {
        return adapter.adInfo;
    }

    public static AdListener getDismissCallback(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickListener(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getExposeStatus(RewardVideoAdapter adapter) {
        return adapter.tagKey;
    }

    @Override
    public void onFailure() {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADClose() {
                // Close is forwarded only when a listener is set, and the manager's current bid
                // key is written into adInfo before onAdClosed runs.
                getCloseStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                if (getCloseHandler(RewardVideoAdapter.this) != null) {
                    getCloseReporter(RewardVideoAdapter.this).setMessage(AdManager4.getInstance().getBidKey());
                    getAdListener(RewardVideoAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                getExposeStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getSourceId(RewardVideoAdapter.this) + StringDecoder.decode("") + getPositionLabel(RewardVideoAdapter.this);
            }

            @Override
            public void onReward(Map<String, Object> remind) {
                getRewardStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                // Reads one entry from the SDK's reward map; a null map would make this get throw
                // a NullPointerException before the reward is forwarded.
                Object rewardMsg = remind.get(StringDecoder.decode(""));
                getAdStatus(RewardVideoAdapter.this);
                String rewardMessage = RewardVideoAdapter.this.toString() + rewardMsg;
                if (getRewardHandler(RewardVideoAdapter.this) != null) {
                    getRewardCallback(RewardVideoAdapter.this).onAdReward();
                }
            }

            @Override
            public void onADShow() {
                getShowStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getShowSource(RewardVideoAdapter.this) + StringDecoder.decode("") + getPositionName(RewardVideoAdapter.this);
                // Both results are stored on adInfo, since getReporter, getShowReporter and
                // getExposeReporter all return that field: the tag check for tagKey goes to
                // setEnabled, and the allow check for adInfo's name goes to setVisible, before
                // onAdShown is forwarded.
                boolean inBlockList = AdManager4.getInstance().isTagEnabled(getTagKey(RewardVideoAdapter.this));
                getReporter(RewardVideoAdapter.this).setEnabled(inBlockList);
                boolean inBlackList = AdManager4.getInstance().isAllowed(StringDecoder.decode(""), getShowReporter(RewardVideoAdapter.this).getName());
                getExposeReporter(RewardVideoAdapter.this).setVisible(inBlackList);
                if (getShowListener(RewardVideoAdapter.this) != null) {
                    getShowCallback(RewardVideoAdapter.this).onAdShown();
                }
            }

            @Override
            public void onADLoad() {
                getLoadStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getLoadSource(RewardVideoAdapter.this) + StringDecoder.decode("") + getPositionId(RewardVideoAdapter.this);
                // Only the first load callback is handled; any repeat returns here before touching
                // the bid result or the listener.
                if (isLoaded(RewardVideoAdapter.this)) {
                    return;
                }

                setLoaded(RewardVideoAdapter.this, true);
                // The bid result and extra info are passed to the base before adLoaded is set and
                // before the listener hears onAdLoaded, so the listener is told only after both.
                onBidFinished(getRewardVideoAd(RewardVideoAdapter.this).getECPM(), getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                handleExtraInfo(getRewardVideoAd(RewardVideoAdapter.this).getExtraInfo());
                setReady(RewardVideoAdapter.this, true);
                if (getLoadListener(RewardVideoAdapter.this) != null) getListener(RewardVideoAdapter.this).onAdLoaded();
            }

            @Override
            public void onVideoCached() {
                getCacheStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
            }

            @Override
            public void onVideoComplete() {
                getCompleteStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                // Video end is forwarded as onVideoEnd only when a listener is set.
                if (getCompleteListener(RewardVideoAdapter.this) != null) getCompleteCallback(RewardVideoAdapter.this).onVideoEnd();
            }

            @Override
            public void onADClick() {
                getClickStatus(RewardVideoAdapter.this);
                StringDecoder.decode("");
                if (getClickHandler(RewardVideoAdapter.this) != null) {
                    // As on close, the manager's bid key is written into adInfo before the click
                    // reaches the listener.
                    getReportClient(RewardVideoAdapter.this).setMessage(AdManager4.getInstance().getBidKey());
                    getClickListener(RewardVideoAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onError(AdError adError) {
                // A null error maps to code 500 and an empty message, but the null check below
                // then skips all reporting; for example a null adError only builds the message
                // string and returns.
                final int errorCode = adError != null ? adError.getErrorCode() : 500;
                final String errorMessage = adError != null ? adError.getErrorMsg() : "";
                getErrorStatus(RewardVideoAdapter.this);
                String message = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + getErrorSource(RewardVideoAdapter.this) + StringDecoder.decode("") + getErrorPosition(RewardVideoAdapter.this) + StringDecoder.decode("") + errorMessage;
                if (adError != null) {
                    // After a load the error is logged and passed to notifyAdFailed with the SDK's
                    // code and message; before a load it is reported as an exposure with arguments
                    // "", 0 and 3, sent to reportError, and resetState is called.
                    if (isLoaded(RewardVideoAdapter.this)) { // 展示出错
                        boolean inBlockList = AdManager4.getInstance().isTagEnabled(getTagKey(RewardVideoAdapter.this));
                        logError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyAdFailed(errorCode, errorMessage);
                    } else {
                        reportExposure("", 0, 3);
                        notifyError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        reloadAd(RewardVideoAdapter.this);
                    }
                }
            }


        };
        // The listener must exist before the ad is created because the SDK calls it; posId,
        // placementId and context come from the base class, and loadAD only starts the load, with
        // results arriving later through the callbacks.
        ad = createRewardVideoAD(context, posId, listener, placementId);
        ad.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        // Returns without playing if a show has already started, if the ad was never created, or
        // if the SDK reports it has already been shown.
        if (showing) {
            StringDecoder.decode("");
        } else {
            if (null != ad) {
                if (!ad.hasShown()) {
                    // Setting the flag before recordExposure and showAD makes a second call during
                    // playback take the first branch.
                    showing = true;
                    AdManager4.getInstance().recordExposure(tagKey, tags);
                    ad.showAD(); //激励视频广告播放
                } else {
                    StringDecoder.decode("");
                }
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Fixed at REWARD_VIDEO so callers can tell this adapter from other source types.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Returns the JSON built from the SDK ad by getExtraInfoJson; any Throwable from it
        // reaches the caller.
        return getExtraInfoJson();
    }

    public boolean isAsync() {
        return true;
    }

    @Override
    public boolean isAdValid() {
        // Returns true whatever the loaded or shown state is.
        return true;
    }

    @Override
    public void reportLoad() {
        if(ad != null) {
            // Sends the SDK's win notification with the inherited ownPriceCents; nothing is sent
            // if the ad was never created.
            ad.sendWinNotification(ownPriceCents);
        }
    }

    @Override
    public void reportLoadError(String code, int price) {
        if(ad != null) {
            String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + price;
            // Sends the SDK's loss notification with the given price, a fixed 1 as the second
            // argument, and the given code; nothing is sent if the ad was never created.
            ad.sendLossNotification(price, 1, code);
        }
    }

    public JSONObject getExtraInfoJson() throws Throwable {
        // Hands the current ad object, which may still be null if onFailure has not run, to the
        // inherited extractJson.
        return extractJson(ad);
    }


}
