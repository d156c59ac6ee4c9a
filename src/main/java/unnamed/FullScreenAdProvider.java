/*
 * Loads and shows a full-screen interstitial through the ad SDK's UnifiedInterstitialAD and relays
 * its callbacks to the shared AdListener. onFailure builds the SDK object around a callback
 * listener, applies the mute option and starts the load. onADReceive records the bid price and
 * marks the ad loaded, after which showAd can display it. The unifiedAd field carries state
 * between calls: onFailure must run before showAd, reportLoad or reportLoadError have any effect,
 * and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenAdProvider extends BiddingRewardAd {
    /**
     * Null until onFailure creates it, so every other method that uses it checks for null first.
     */
    public UnifiedInterstitialAD unifiedAd;

    public FullScreenAdProvider(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem adVendor, AdListener listener, AdContainer2 adObj, String sdkName) {
        super(context, adSlot, adVendor, listener, adObj, sdkName);
    }

    @Override
    public void onFailure() {
        // The SDK constructor needs an Activity, so without one the load is abandoned: state is
        // reset and an error reported, with a toast naming posId in debug mode only.
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            resetState();
            reportError(msg);
            if (AppInitializer.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode("") + posId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                // The bid price and level are recorded before adLoaded is set and the listener is
                // told, so bidding logic sees the price by the time onAdLoaded fires.
                onBidFinished(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                handleExtraInfo(unifiedAd.getExtraInfo());
                adLoaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Media callbacks are attached only once an ad has arrived, so video events cannot
                // fire before the load is reported.
                unifiedAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        String s = StringDecoder.decode("") + l;
                    }

                    @Override
                    public void onVideoStart() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");
                        // Video completion is forwarded as onVideoEnd; the other video events
                        // reach no listener.
                        if (listener != null) {
                            listener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoError(com.qq.e.comm.util.AdError adError) {
                        String errorMsg = StringDecoder.decode("");
                        if (adError != null) {
                            errorMsg += StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringDecoder.decode("");
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // On no fill, exposure is reported first, then state is reset and the error code
                // and message are reported; adError is dereferenced without a null check.
                reportExposure("", 0, 3);
                String e = StringDecoder.decode("") + adError.getErrorMsg();
                resetState();
                reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                StringDecoder.decode("");

            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                // The SDK's exposure callback is what the listener receives as onAdShown.
                if (listener!= null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (listener != null) {
                    // Every close with a listener set delivers onAdReward and then onAdClosed,
                    // whether or not the video completed.
                    listener.onAdReward();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decode("");
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", and either one selects the
        // three-argument constructor; any other value passes placementId with a null fourth
        // argument.
        if (TextUtils.isEmpty(placementId)){
            unifiedAd = new UnifiedInterstitialAD(activity, posId, adListener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(activity, posId, adListener, null, placementId);
        }

        // Options are set before loadFullScreenAD so they apply to this load.
        applyVideoOption();
        unifiedAd.loadFullScreenAD();
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if onFailure has not yet created the ad.
        if (unifiedAd != null) {
            unifiedAd.showFullScreenAD(activity);
        }
    }

    public final void applyVideoOption() {
        // A muteSetting of 0 leaves the SDK defaults untouched; 1 mutes both autoplay and the
        // detail page, and any other value, such as 2, unmutes both.
        if (unifiedAd != null && muteSetting != 0) {
            // 1 静音，其他非 0 值 非静音
            boolean auto_play_muted = muteSetting == 1;
            VideoOption option = new VideoOption.Builder().setAutoPlayMuted(auto_play_muted).setDetailPageMuted(auto_play_muted).build();
            unifiedAd.setVideoOption(option);
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Delegates to buildReportJson, which passes unifiedAd to extractJson even when it is
        // still null.
        return buildReportJson();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean supportsBidding() {
        // This source always takes part in bidding, and isAdValid below always reports the ad as
        // valid.
        return true;
    }

    @Override
    public boolean isAdValid() {
        return true;
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK object if one was created.
        super.destroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    public JSONObject buildReportJson() throws Throwable {
        return extractJson(unifiedAd);
    }

    @Override
    public void reportLoad() {
        if (unifiedAd != null) {
            // Sends ownPriceCents as the winning price to the SDK.
            unifiedAd.sendWinNotification(ownPriceCents); // 通知竞价获胜
        }
    }

    @Override
    public void reportLoadError(String s, int i) {
        if (unifiedAd != null) {
            String lossReason = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + posId + StringDecoder.decode("") + s + StringDecoder.decode("") + i;
            // The loss notification passes i as the first argument, the constant 1 as the second
            // and s as the third.
            unifiedAd.sendLossNotification(i, 1, s);
        }
    }
}
