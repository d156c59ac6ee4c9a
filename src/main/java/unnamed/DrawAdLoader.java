/*
 * Loads one draw-style video ad through KsAdSDK's load manager and adds its view to a host
 * container when asked. A load starts from onFailure, which waits on runWhenSdkReady before
 * sending the request. On success the first ad is kept in drawAd, its media extras go to
 * applyExtras, and a listener that forwards clicks and shows to the inherited listener is attached
 * before onAdLoaded fires. showAd and getAdInfo both read drawAd, so they only work after a load
 * has succeeded. Both failure paths reset state and then call reportError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdLoader extends KsBidAdBase {

    /**
     * Built on each successful load and attached again in showAd, so clicks and impressions keep
     * reaching the same forwarding code.
     */
    public KsDrawAd.AdInteractionListener adListener;
    /**
     * Stays null until a load succeeds; showAd returns early while it is null, but getAdInfo uses
     * it without a check.
     */
    public KsDrawAd drawAd;

    public DrawAdLoader(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem adConfig, AdListener ksDexAdListener, AdContainer2 container, String sdkPosition) {
        super(context, slot, adConfig, ksDexAdListener, container, sdkPosition);
    }

    @Override
    public void onFailure() {
        // Deferred so the load request goes out only once the base class reports the SDK as ready.
        runWhenSdkReady(() -> {
            loadDrawAd2();
        });
    }

    private void loadDrawAd2() {
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                StringDecoder.decode("");
                // Only the first ad is used; a null list, an empty list or a null first entry all
                // take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    applyExtras(drawAd.getMediaExtraInfo());
                    adListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            StringDecoder.decode("");
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            StringDecoder.decode("");
                            if (listener != null) {
                                listener.onAdShown();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayError() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayPause() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayResume() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            StringDecoder.decode("");
                        }
                    };

                    // 设置广告推广端交互回调
                    drawAd.setAdInteractionListener(adListener);
                    // Loaded is signalled only after the interaction listener is attached, so
                    // clicks or shows that follow are forwarded.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // State is cleared before the error is reported, in this branch and in onError
                    // alike.
                    resetState();
                    reportError(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int code, String msg) {
                String errorMessage = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                resetState();
                // The reported text is the numeric SDK code and the SDK message joined by a
                // decoded separator.
                reportError(code + StringDecoder.decode("") + msg);
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The ad core treats this draw ad as a FEED source.
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        if (drawAd == null || activity == null) {
            return;
        }
        // A view that already has a parent is skipped, because Android's ViewGroup.addView throws
        // IllegalStateException for a child that is already attached elsewhere.
        if (drawAd.getDrawView(activity).getParent() != null) {
            return;
        }
        if (adContainer == null || adContainer.getContainer() == null) {
            return;
        }
        String priceMessage = StringDecoder.decode("") + ownPriceCents;
        // Attached again just before the view is added, so the forwarding listener is in place
        // when the ad is shown.
        drawAd.setAdInteractionListener(adListener);
        // 将绘制好的广告视图添加到容器中
        adContainer.getContainer().addView(drawAd.getDrawView(activity));
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a private field of the SDK ad object by a name decoded at runtime; a missing field
        // or failed access is thrown to the caller.
        Field templateField = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        templateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) templateField.get(drawAd);
        AdInfo adInfo = null;
        // The result is null when there is no template or its list is empty; a null adInfoList
        // would throw here.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public boolean isAdValid() {
        // Always reports valid; no expiry or load check is made here.
        return true;
    }
}
