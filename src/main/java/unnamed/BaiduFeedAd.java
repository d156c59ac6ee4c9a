/*
 * Loads one Baidu native feed ad for a bidding slot, wraps it for display and forwards load,
 * failure and click events to the listeners inherited from BiddingAdLoader. loadAd() asks
 * BaiduNativeManager for an ad sized to the screen width, and its callback keeps the first
 * response in nativeResponse and builds delegate. A later showAd() hands that delegate to
 * performShow. On every failure path the error is sent through the inherited listener and
 * destroy() is called. The static helpers give the anonymous callback access to the loader's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * nativeResponse and delegate stay null until onNativeLoad succeeds, so showAd() and the ad-object
 * getters depend on a completed load.
 */
public class BaiduFeedAd extends BiddingAdLoader {
    public final BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;
    public BaseNativeAd delegate;
    public BaiduFeedAd(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener adListener, AdContainer2 container, String bidToken) {
        super(context, slot, positionConfig, adListener, container, bidToken);
        // Runs after super() returns and reads the inherited posId. The loader's own requests go
        // through this manager.
        nativeManager = new BaiduNativeManager(context, posId,true);
    }

    /**
     * The three listener getters (getAdListener, getLoaderListener, getCallback) all return the
     * same adListener field, whatever their names say.
     */
    public static AdListener getAdListener(BaiduFeedAd loader) {
        return loader.adListener;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd loader, NativeResponse response) {
        loader.nativeResponse = response;
        return response;
    }

    /**
     * The six string getters here and below all return posId, whatever their names suggest.
     */
    public static String getAdPosition(BaiduFeedAd loader) {
        return loader.posId;
    }

    /**
     * The three report helpers call onAdFailed on listener, which is a different field from
     * adListener. Each is paired with a notify helper that calls destroy().
     */
    public static void reportNoAd(BaiduFeedAd loader, String error) {
        loader.listener.onAdFailed(error);
    }

    public static void notifyNoAd(BaiduFeedAd loader) {
        loader.destroy();
    }

    public static void notifyLoadFailed(BaiduFeedAd loader) {
        loader.destroy();
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd loader) {
        return loader.nativeResponse;
    }

    public static BaseNativeAd setDelegate(BaiduFeedAd loader, BaseNativeAd delegate) {
        loader.delegate = delegate;
        return delegate;
    }

    public static AdListener getLoaderListener(BaiduFeedAd loader) {
        return loader.adListener;
    }

    public static String getAdTag(BaiduFeedAd loader) {
        return loader.posId;
    }

    public static String getAppId(BaiduFeedAd loader) {
        return loader.posId;
    }

    public static AdListener getCallback(BaiduFeedAd loader) {
        return loader.adListener;
    }

    public static String getPlacementId(BaiduFeedAd loader) {
        return loader.posId;
    }

    public static void reportEcpm(BaiduFeedAd loader, Double ecpm) {
        loader.setEcpm(ecpm);
    }

    public static String getCodeId(BaiduFeedAd loader) {
        return loader.posId;
    }

    public static Context getContext(BaiduFeedAd loader) {
        return loader.context;
    }

    public static void reportFailure(BaiduFeedAd loader, String error) {
        loader.listener.onAdFailed(error);
    }

    public static void reportLoadError(BaiduFeedAd loader, String error) {
        loader.listener.onAdFailed(error);
    }

    public static void notifyFailed(BaiduFeedAd loader) {
        loader.destroy();
    }

    public static String getSlotKey(BaiduFeedAd loader) {
        return loader.posId;
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs both the container holder and its inner container; without them the loader
        // reports failure and destroys itself.
        if (adContainer != null && adContainer.getContainer() != null) {
            if (delegate != null) {
                if (delegate instanceof NativeResponseWrapper) {
                    ((NativeResponseWrapper) delegate).setActivity(activity);
                }
                // Click events from the native ad are routed to adListener through
                // AdActionCallback.
                delegate.setListener(new AdActionCallback(adListener, null)  {
                    @Override
                    public void onAction() {
                        super.onAction();
                    }
                });
            }
            // Reached even when delegate is still null, i.e. when showAd() comes before a
            // successful load.
            performShow(delegate);
            return;
        }
        listener.onAdFailed(StringDecoder.decode(""));
        destroy();
    }


    @Override
    public Object loadAdObject() throws Throwable {
        // Reads a field of the SDK response by name through reflection; if it cannot be read, the
        // Throwable propagates to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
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
    public boolean isValid() {
        // Reports the ad as valid unconditionally, without checking whether a response has loaded.
        return true;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void loadAd() {
        // Height is the width divided by about 16/9, truncated. For a 1080-pixel width: 1080 /
        // 1.7777778 ≈ 607.4999, which is cast to 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        //制订请求参数
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778F))
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                getAdTag(BaiduFeedAd.this);
                StringDecoder.decode("");
                // A null or empty list is treated as a load failure.
                if (list == null || list.size() == 0) {
                    String error = StringDecoder.decode("");
                    BaiduFeedAd.reportFailure(BaiduFeedAd.this, error);
                    notifyLoadFailed(BaiduFeedAd.this);
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                nativeResponse = list.get(0);
                // The ECPM level is parsed into a bid price and stored only when isLoadFinished()
                // returns true.
                if (isLoadFinished()) {
                    double ecpm = parseBidPrice(nativeResponse.getECPMLevel());
                    reportEcpm(BaiduFeedAd.this, ecpm);
                }
                //设置广告sdk透出对象
                delegate = new NativeResponseWrapper(getContext(BaiduFeedAd.this), nativeResponse, getCallback(BaiduFeedAd.this));
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // The null check and the call both read adListener.
                if (getLoaderListener(BaiduFeedAd.this) != null) {
                    getAdListener(BaiduFeedAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                // The error text joins the numeric code and the SDK message before the loader
                // reports failure and tears itself down.
                msg = code + StringDecoder.decode("") + msg;
                getPlacementId(BaiduFeedAd.this);
                String logMessage = StringDecoder.decode("") + msg;
                reportLoadError(BaiduFeedAd.this, msg);
                notifyFailed(BaiduFeedAd.this);
            }

            @Override
            public void onNoAd(int i, String s) {
                // Handled like onNativeFail: the code and message are joined, reported as a
                // failure, and the loader is destroyed.
                String error = i + StringDecoder.decode("") + s;
                getSlotKey(BaiduFeedAd.this);
                String logMessage = StringDecoder.decode("") + error;
                reportNoAd(BaiduFeedAd.this, error);
                notifyNoAd(BaiduFeedAd.this);
            }

            @Override
            public void onLpClosed() {
                // The landing-page and video-download callbacks only read posId; they change no
                // loader state.
                getAdPosition(BaiduFeedAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                getCodeId(BaiduFeedAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {
                getAppId(BaiduFeedAd.this);
                StringDecoder.decode("");
            }
        });
    }
}
