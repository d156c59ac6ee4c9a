/*
 * Adapts a unified full-screen interstitial ad from the com.qq.e SDK into a bidding ad source.
 * onFailure builds the SDK listener, creates interstitialAD for the current activity and starts
 * the load. When the ad arrives, its eCPM and level go to onBidFinished, adLoaded is set and
 * adListener is told, then a media listener is attached for video events. showAd, reportLoad,
 * reportLoadError, applyVideoOption and destroy act on interstitialAD only after onFailure has
 * created it, and do nothing to it before then.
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

public class GdtInterstitialAdapter extends BiddingRewardAd {
    /**
     * Assigned only in onFailure, and replaced by a new instance on each call that finds an
     * activity; the listener callbacks read this field rather than a local copy.
     */
    public UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdapter(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdContainer2 interactionListener, String statEvent) {
        super(context, adSlot, configItem, adListener, interactionListener, statEvent);
    }



    /**
     * Bidding is on, so the eCPM read in onADReceive is handed to onBidFinished as this source's
     * bid.
     */
    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Returns true even before any load; whether the ad actually arrived is tracked separately in
     * adLoaded, set in onADReceive.
     */
    @Override
    public boolean isAdValid() {
        return true;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK object is released if onFailure ever created it.
        super.destroy();
        if (null != interstitialAD) {
            interstitialAD.destroy();
        }
    }

    public JSONObject buildReportJson() throws Throwable {
        // interstitialAD is passed as is, so it is null here if onFailure has not yet created the
        // ad.
        JSONObject json = extractJson(interstitialAD);
        return json;
    }

    @Override
    public void reportLoad() {
        if (null != interstitialAD) {
            // The muted video option is reapplied to the ad before the win notice, which carries
            // the inherited ownPriceCents.
            applyVideoOption();
            interstitialAD.sendWinNotification(ownPriceCents);
        }
    }

    @Override
    public void reportLoadError(String message, int level) {
        if (null != interstitialAD) {
            // The description is assembled but not used further
            String adnId = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + posId + StringDecoder.decode("") + message + StringDecoder.decode("") + level;
            // level goes in as the first argument, the constant 1 as the second and message as the
            // third.
            interstitialAD.sendLossNotification(level, 1, message);
        }
    }

    @Override
    public void onFailure() {
        // Without an Activity the SDK ad cannot be built, so state is reset, the error is reported
        // and, in debug mode only, a toast shows posId with the message; no load is started.
        if (null == getActivity()) {
            String message = StringDecoder.decode("");
            resetState();
            reportError(message);
            if (AppInitializer.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode("") + posId + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String adnId = StringDecoder.decode("");
                // The bid price and level are read before adLoaded is set and adListener is told,
                // so onBidFinished sees the result first.
                int price = interstitialAD.getECPM();
                String adn = interstitialAD.getECPMLevel();
                onBidFinished(price, adn);
                handleExtraInfo(interstitialAD.getExtraInfo());
                adLoaded = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                // Attached only once an ad is received; of its callbacks only onVideoComplete
                // reaches adListener, the rest just build local strings.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        String adnId = StringDecoder.decode("");
                        if (null != adListener) {
                            adListener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String adnId = StringDecoder.decode("");
                        if (null != adError) {
                            adnId += StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode();
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        String adnId = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        String adnId = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        String adnId = StringDecoder.decode("");

                    }

                    @Override
                    public void onVideoPageOpen() {
                        String adnId = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        String adnId = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        String adnId = StringDecoder.decode("") + l;
                    }

                    @Override
                    public void onVideoStart() {
                        String adnId = StringDecoder.decode("");
                    }
                });
            }

            @Override
            public void onADExposure() {
                String adnId = StringDecoder.decode("");

                if (null != adListener) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                String adnId = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                String adnId = StringDecoder.decode("");
            }

            @Override
            public void onADClosed() {
                String adnId = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Exposure is reported with an empty string, 0 and 3 before state is reset, then the
            // error string, prefixed with the SDK error code, goes to reportError.
            @Override
            public void onNoAD(AdError adError) {
                String adnId;
                reportExposure("", 0, 3);
                adnId = StringDecoder.decode("") + adError.getErrorMsg();
                resetState();
                int errorCode = adError.getErrorCode();
                adnId = errorCode + StringDecoder.decode("") + adError.getErrorMsg();
                reportError(adnId);
            }

            @Override
            public void onVideoCached() {
                String adnId;

                adnId = StringDecoder.decode("");

            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // A null or empty placementId uses the three-argument constructor; otherwise the
        // five-argument form is used with null as its fourth argument.
        if (TextUtils.isEmpty(placementId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, interstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, interstitialADListener, null, placementId);
        }
        // The video option is set before loadFullScreenAD so muting applies to this load.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
    }

    @Override
    public void showAd(Activity activity) {
        // Does not check adLoaded, so a call before onADReceive still goes to the SDK, while a
        // call before onFailure does nothing.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    // Mutes the video both when autoplaying and on the detail page
    public final void applyVideoOption() {
        if (interstitialAD != null) {
            // A fresh option is built on each call, here from onFailure and again from reportLoad.
            VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            interstitialAD.setVideoOption(option);
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Throws whatever buildReportJson throws, including any failure in extractJson.
        return buildReportJson();
    }
}
