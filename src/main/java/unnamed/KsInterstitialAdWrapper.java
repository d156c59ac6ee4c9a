/*
 * Wraps one interstitial ad from KsAdSDK behind the base class's listener and container callbacks.
 * onFailure starts a load once the SDK is ready, and the load callback stores the first returned
 * ad and builds the interaction listener that forwards clicks, shows, dismissals and skips to
 * adListener. showAd needs that stored ad: it reattaches the listener, applies videoSoundMode to
 * the play config and displays the ad. Load errors and empty results both clear state through
 * resetState and then report through reportError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdWrapper extends KsBidAdBase {

    public KsInterstitialAdWrapper(Context context, AdSlot3 adParams, PositionConfigBean.PositionConfigItem item,
        AdListener adListener, AdContainer2 adCallback, String id) {
        super(context, adParams, item, adListener, adCallback, id);
    }

    /**
     * Built in the load callback and kept here so showAd can set it on the ad again before every
     * display.
     */
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    /**
     * Set to the first ad of the latest successful load; it stays null until then, and showAd does
     * nothing while it is null.
     */
    public KsInterstitialAd ksInterstitialAd;
    /** 0: the SDK's sound setting, 1: muted, else sound on. */
    public int videoSoundMode;

    @Override
    public void showAd(final Activity activity) {
        if (null != ksInterstitialAd && null != activity) {
            String message = StringDecoder.decode("") + ownPriceCents;
            // The config starts with SDK defaults and is only changed below when the sound mode
            // asks for it.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .build();
            ksInterstitialAd.setAdInteractionListener(adInteractionListener);
            // 0 keeps the SDK default, 1 mutes, any other value enables sound
            int soundMode = videoSoundMode;
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(soundMode != 1);
            }
            ksInterstitialAd.showInterstitialAd(activity, playConfig);
        }

    }

    private void requestAd() {
        // The request is described by the base class's buildScene; every outcome arrives on the
        // SDK's callback thread through this anonymous listener.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // State is cleared before the error is reported, so the failure is seen with no
                // half-loaded ad.
                resetState();
                // 加载失败上报
                reportError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int i) {
                String message = StringDecoder.decode("") + i;
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                String message = StringDecoder.decode("") + adList;
                // A null or empty list counts as a failure and takes the same reset-and-report
                // path as onError.
                if (null == adList || adList.size() == 0) {
                    resetState();
                    reportError(StringDecoder.decode(""));
                    return;
                }

                // Only the first ad is used; any further ads in the list are dropped.
                ksInterstitialAd = adList.get(0);
                // The ad's media extra info is handed to the base class before adListener learns
                // the load succeeded.
                applyExtras(ksInterstitialAd.getMediaExtraInfo());
                adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        StringDecoder.decode("");
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        if (null != adListener) {
                            adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        StringDecoder.decode("");
                        if (null != adListener) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        StringDecoder.decode("");
                        if (null != adListener) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        String message = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                    }

                    @Override
                    public void onVideoPlayStart() {
                        StringDecoder.decode("");
                    }
                };

                //进行广告绑定
                ksInterstitialAd.setAdInteractionListener(adInteractionListener);

                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void onFailure() {
        // requestAd is reached only through here, and only after the SDK reports ready.
        runWhenSdkReady(() -> requestAd());
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a private field of the SDK ad by reflection, so a load must have finished first;
        // with no ad or a renamed field this throws.
        Field field = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(ksInterstitialAd);
        // For example, a template whose adInfoList is empty yields null, not an exception.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        return adInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isAdValid() {
        // Returns true whatever the load state, so callers can't use it to tell whether an ad is
        // loaded.
        return true;
    }
}
