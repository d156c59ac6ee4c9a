/*
 * Wraps the ad SDK's full-screen video ad for a bidding-based loader. onFailure starts the load
 * with the slot from buildAdSlot. On success it stores the ad, passes its media extra info to
 * applyExtraParams and attaches a download listener. It also builds an interaction listener that
 * forwards show, click, close, completion and skip events to adListener and AdTracker, then
 * signals onAdLoaded. On error it calls destroy and then reportError. The two fields carry state
 * from loading to showAd and getAdInfo, and showAd does nothing while the stored ad is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

@Deprecated
public class FullScreenVideoAdWrapper extends AbstractBiddingAdLoader {
    /**
     * Assigned in the shown code only through setFullScreenVideoAd in the load callback. Before
     * that it is null, so showAd is skipped and parseJsonResult receives null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built when a load succeeds and kept so showAd can attach it again right before display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWrapper(Context context, AdSlot3 adSlot3, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer2, String str) {
        super(context, adSlot3, positionConfigItem, adListener, adContainer2, str);
    }

    @Override
    public String getBidToken() {
        // Asks the SDK ad manager for a bidding token for the same slot configuration that
        // onFailure loads with.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public void onFailure() {
        // Starts an asynchronous load. The outcome is delivered only through this anonymous
        // listener, never as a return value.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                StringBuilder append = new StringBuilder().append(toString()).append(StringDecoder.decode("")).append(FullScreenVideoAdWrapper.this.posId).append(StringDecoder.decode("")).append(FullScreenVideoAdWrapper.this.positionId).append(StringDecoder.decode("")).append(code).append(StringDecoder.decode("")).append(message).append("");
                // The wrapper is destroyed before the failure is reported. reportError gets the
                // error code and message joined into one string.
                FullScreenVideoAdWrapper.this.destroy();
                FullScreenVideoAdWrapper.this.reportError(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                StringBuilder append = new StringBuilder().append(toString()).append(StringDecoder.decode("")).append(FullScreenVideoAdWrapper.this.posId).append(StringDecoder.decode("")).append(FullScreenVideoAdWrapper.this.positionId).append("");
                // The ad must be stored first, because the following steps read it back through
                // getFullScreenVideoAd.
                FullScreenVideoAdWrapper.this.setFullScreenVideoAd(ttFullScreenVideoAd);
                FullScreenVideoAdWrapper.this.applyExtraParams(FullScreenVideoAdWrapper.this.getFullScreenVideoAd().getMediaExtraInfo());
                // The download listener receives this wrapper, so download events can refer back
                // to it.
                FullScreenVideoAdWrapper.this.getFullScreenVideoAd().setDownloadListener(new AppDownloadListener(FullScreenVideoAdWrapper.this));
                // Each callback null-checks adListener, because a wrapper may be built without
                // one.
                FullScreenVideoAdWrapper.this.setInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        StringBuilder append = new StringBuilder().append(StringDecoder.decode("")).append(FullScreenVideoAdWrapper.this.posId).append(StringDecoder.decode("")).append(FullScreenVideoAdWrapper.this.positionId).append("");
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onAdShown();
                        }
                        // AdTracker is called even without adListener. It receives the container's
                        // string form, or an empty string when adContainer is null.
                        AdTracker.getInstance(FullScreenVideoAdWrapper.this.context).trackShow(FullScreenVideoAdWrapper.this.adContainer != null ? FullScreenVideoAdWrapper.this.adContainer.toString() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onVideoEnd();
                        }
                        // Completion is tracked whether or not adListener is present.
                        AdTracker.getInstance(FullScreenVideoAdWrapper.this.context).trackComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (FullScreenVideoAdWrapper.this.adListener != null) {
                            FullScreenVideoAdWrapper.this.adListener.onSkippedVideo();
                        }
                    }
                });
                // The listener is attached at load time as well as in showAd, so events are
                // forwarded whichever path displays the ad.
                FullScreenVideoAdWrapper.this.getFullScreenVideoAd().setFullScreenVideoAdInteractionListener(FullScreenVideoAdWrapper.this.getInteractionListener());
                // onAdLoaded fires only after the ad and its listeners are in place, so a caller
                // can call showAd straight from this notification.
                if (FullScreenVideoAdWrapper.this.adListener != null) {
                    FullScreenVideoAdWrapper.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                StringBuilder append = new StringBuilder().append(toString()).append(StringDecoder.decode(""));
            }

            // This overload, which receives the cached ad, has no effect here.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    @Override
    public boolean isAdValid() {
        // Always reports the ad as valid, whether or not a load has completed.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad or an activity, the call returns silently and no callback is raised.
        if (this.fullScreenVideoAd != null && activity != null) {
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return getAdInfoJson();
    }

    public JSONObject getAdInfoJson() throws Throwable {
        // Serializes whatever ad is stored, which may still be null if no load has succeeded.
        return parseJsonResult(this.fullScreenVideoAd);
    }

    void setInteractionListener(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener() {
        return this.interactionListener;
    }

    void setFullScreenVideoAd(TTFullScreenVideoAd fullScreenVideoAd2) {
        this.fullScreenVideoAd = fullScreenVideoAd2;
    }

    TTFullScreenVideoAd getFullScreenVideoAd() {
        return this.fullScreenVideoAd;
    }
}
