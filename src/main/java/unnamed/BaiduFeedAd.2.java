/*
 * Requests a feed ad through BaiduNativeManager, keeps the first NativeResponse it returns, and
 * exposes it to the BiddingAdLoader base class. loadAd sends the request, and the anonymous
 * FeedAdListener reacts through the static accessors below. On success it stores the response, may
 * record an eCPM, wraps the response in a BaiduAdWrapper and tells the shared listener. On failure
 * it records an error message and calls notifyLoadFailed. showAd depends on the wrapper that a
 * successful load leaves in adWrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度Feed广告实现
 */
public class BaiduFeedAd extends BiddingAdLoader {

    /**
     * Set only in onNativeLoad, after a non-empty list arrives, so getAdObject returns null until
     * then.
     */
    public NativeResponse nativeResponse;

    /**
     * Built once in the constructor from the placementId field, and reused by every loadAd call.
     */
    public final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AdSlot3 adSlot,
                       PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener,
                       AdContainer2 container, String slotId) {
        super(context, adSlot, positionConfigItem, listener, container, slotId);
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * These static helpers let the anonymous listener reach fields of the outer instance: the
     * listener getters all return the same listener field, and the message getters all return tag.
     */
    public static AdListener getSourceItem(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static AdListener getCloseListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static String getSlotId(BaiduFeedAd ad) {
        return ad.tag;
    }

    public static void setNoAdReason(BaiduFeedAd ad, String message) {
        ad.setErrorMessage(message);
    }

    public static void handleNoAd(BaiduFeedAd ad) {
        ad.notifyLoadFailed();
    }

    public static AdListener getAdListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static void handleLoadFailure(BaiduFeedAd ad) {
        ad.notifyLoadFailed();
    }

    /**
     * Returns the response it stored, so a call can both assign and pass it on.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse response) {
        ad.nativeResponse = response;
        return response;
    }

    public static AdListener getLoadListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static Context getAdContext(BaiduFeedAd ad) {
        return ad.context;
    }

    public static String getLoadMessage(BaiduFeedAd ad) {
        return ad.tag;
    }

    public static String getVideoDownloadMessage(BaiduFeedAd ad) {
        return ad.tag;
    }

    public static AdListener getLoadedListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static AdWrapper setAdWrapper(BaiduFeedAd ad, AdWrapper wrapper) {
        ad.adWrapper = wrapper;
        return wrapper;
    }

    public static String getFailMessage(BaiduFeedAd ad) {
        return ad.tag;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        return ad.nativeResponse;
    }

    public static String getVideoSuccessMessage(BaiduFeedAd ad) {
        return ad.tag;
    }

    public static void reportEcpm(BaiduFeedAd ad, Double ecpm) {
        ad.setEcpm(ecpm);
    }

    public static void setLoadError(BaiduFeedAd ad, String message) {
        ad.setErrorMessage(message);
    }

    public static void setFailReason(BaiduFeedAd ad, String message) {
        ad.setErrorMessage(message);
    }

    public static void handleNativeFailure(BaiduFeedAd ad) {
        ad.notifyLoadFailed();
    }

    public static String getNoAdMessage(BaiduFeedAd ad) {
        return ad.tag;
    }

    @Override
    public void loadAd() {
        // The request parameters come from the base class builder, so any targeting set there
        // applies here.
        RequestParameters requestParameters = buildRequestParameters().build();

        // 加载广告，通过实现FeedAdListener的回调接口，接收广告请求成功，失败等回调
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> array) {
                getLoadMessage(BaiduFeedAd.this);
                StringDecoder.decode("");
                // A null or empty result counts as a failure: an error message is recorded and
                // notifyLoadFailed runs, and the method returns before anything is stored.
                if (array == null || array.size() == 0) {
                    setLoadError(BaiduFeedAd.this, StringDecoder.decode(""));
                    handleLoadFailure(BaiduFeedAd.this);
                    return;
                }

                // 只取第一条广告
                setNativeResponse(BaiduFeedAd.this, array.get(0));

                // The eCPM is reported only when isLoadFinished is true; parseBidPrice turns the
                // response's ECPM level string into a double.
                if (isLoadFinished()) {
                    double currentPrice = parseBidPrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd.this, currentPrice);
                }

                // The wrapper pairs the stored response with the listener; showAd later uses this
                // object to display the ad.
                setAdWrapper(BaiduFeedAd.this, new BaiduAdWrapper(
                        getAdContext(BaiduFeedAd.this),
                        getNativeResponse(BaiduFeedAd.this),
                        getSourceItem(BaiduFeedAd.this)
                ));

                // This checks the listener for null and then calls onAdLoaded on that same field,
                // reached through a second getter.
                if (getLoadListener(BaiduFeedAd.this) != null) {
                    getLoadedListener(BaiduFeedAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error code and message are joined with a StringDecoder result between them,
                // and msg is what setFailReason records.
                String msg = errorCode + StringDecoder.decode("") + message;
                getFailMessage(BaiduFeedAd.this);
                String msg2 = StringDecoder.decode("") + msg;
                setFailReason(BaiduFeedAd.this, msg);
                handleNativeFailure(BaiduFeedAd.this);
            }


            @Override
            public void onNoAd(int code, String msg) {
                // A no-fill reply takes the same path as onNativeFail: it builds a combined
                // message, records it, then calls notifyLoadFailed.
                String msg2 = code + StringDecoder.decode("") + msg;
                getNoAdMessage(BaiduFeedAd.this);
                String msg3 = StringDecoder.decode("") + msg2;
                setNoAdReason(BaiduFeedAd.this, msg2);
                handleNoAd(BaiduFeedAd.this);
            }


            // The video download callbacks change no state and notify nobody.
            @Override
            public void onVideoDownloadFailed() {
                String msg = getVideoDownloadMessage(BaiduFeedAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                String msg = getVideoSuccessMessage(BaiduFeedAd.this);
                StringDecoder.decode("");
            }
            @Override
            public void onLpClosed() {
                getSlotId(BaiduFeedAd.this);
                StringDecoder.decode("");
                // When the landing page closes, onAdClosed is forwarded to the listener only if
                // one is set.
                if (getAdListener(BaiduFeedAd.this) != null) {
                    getCloseListener(BaiduFeedAd.this).onAdClosed();
                }
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void showAd(final Activity activity) {
        // adWrapper is null when no load has succeeded, so nothing is displayed and no callback is
        // attached.
        if (adWrapper != null) {
            // Only a BaiduAdWrapper is shown; the action callback is attached after show returns.
            if (adWrapper instanceof BaiduAdWrapper) {
                ((BaiduAdWrapper) adWrapper).show(activity);
            }
            adWrapper.setListener(new AdActionCallback(listener, null) {
                @Override
                public void onAction() {
                    super.onAction();
                }
            });
        }
        // The state value and markShown are applied whether or not a wrapper existed.
        state = 2;
        markShown();
    }

    @Override
    public Object loadAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, with the field name taken from
        // StringDecoder; any failure is thrown to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

}
