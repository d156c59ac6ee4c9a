/*
 * Loads one Baidu native feed ad for a bidding slot and shows it later. loadAd sizes the request
 * to the host container's width, keeps the first response the SDK returns, and wraps it in one of
 * two ad wrappers chosen by style type. Success goes to adListener, and any failure goes to
 * listener and then destroy. nativeResponse and nativeAd stay null until a load succeeds, so
 * showAd, getAdObject and loadAdObject depend on loadAd having delivered a response first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * @Desc: 百度联盟-信息流广告
 */
public class BaiduFeedAd5 extends BiddingAdLoader {

    /**
     * Created once in the constructor, and every loadAd call reuses it.
     */
    public BaiduNativeManager nativeManager;
    /**
     * Holds only the first entry of the last successful load.
     */
    public NativeResponse nativeResponse;
    public BaseNativeAd nativeAd;

    public BaiduFeedAd5(Context context,
                        AdSlot3 adSlot,
                        PositionConfigBean.PositionConfigItem positionConfigBean,
                        AdListener showListener,
                        AdContainer2 adContainer, String outRequestId) {
        super(context, adSlot, positionConfigBean, showListener, adContainer, outRequestId);
        // positionId is read from the superclass, so super must already have set it when this line
        // runs.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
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
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();

        AdContainer2 adContainer = this.adContainer;
        // Width stays 0 when there is no container, no view, or a view not yet laid out (getWidth
        // is 0 before layout); the request then carries no width.
        int width = 0;
        //当前是否有父层视图
        if (adContainer != null) {
            ViewGroup containerView = adContainer.getContainer();
            if (containerView != null) {
                //获取父层视图的宽度
                width = containerView.getWidth();
            }
        }

        if (width > 0) {
            builder.setWidth(width);
        }

        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> infos) {
                String slotId = posId;
                StringDecoder.decode("");

                // A null or empty list is treated as a failure: the listener is told, the loader
                // is destroyed, and no fields are assigned.
                if (infos == null || infos.size() == 0) {
                    String desc = StringDecoder.decode("");
                    listener.onAdFailed(desc);
                    destroy();
                    return;
                }

                // Any further responses in the list are ignored.
                nativeResponse = infos.get(0);

                // The eCPM is set only when isLoadFinished is true; parseBidPrice turns the SDK's
                // string level into a number.
                if (isLoadFinished()) {
                    double ecpmLevel = parseBidPrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpmLevel);
                }

                // style type 37 carries video material that is preloaded here
                if (nativeResponse.getStyleType() == 37) {
                    String videoSlotId = posId;
                    StringDecoder.decode("");
                    nativeAd = new NativeResponseWrapper(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    String renderSlotId = posId;
                    StringDecoder.decode("");
                    // Every style type other than 37 gets BaiduAdWrapper, with no preloading.
                    nativeAd = new BaiduAdWrapper(context, nativeResponse, adListener);
                }

                // Success is reported to adListener, while failures go to listener; if adListener
                // is null, the load is not reported at all.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                // The message starts with the numeric SDK code and ends with the SDK text;
                // onNativeFail builds and reports it the same way.
                String noAdDesc = code + StringDecoder.decode("") + msg;
                String failSlotId = posId;
                String logMessage = StringDecoder.decode("") + noAdDesc;
                String errorMsg = noAdDesc;
                listener.onAdFailed(errorMsg);
                destroy();
            }

            @Override
            public void onNativeFail(int code, String msg) {
                String callbackDesc = code + StringDecoder.decode("") + msg;
                String failSlotId = posId;
                String logMessage = StringDecoder.decode("") + callbackDesc;
                String errorMsg = callbackDesc;
                listener.onAdFailed(errorMsg);
                destroy();
            }

            @Override
            public void onLpClosed() {
                String slotId = posId;
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                String slotId = posId;
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {
                String slotId = posId;
                StringDecoder.decode("");
            }
        });
    }

    /**
     * Hands the activity to the loaded ad and registers its callback.
     *
     * @param activity 当前的Activity
     */
    @Override
    public void showAd(Activity activity) {
        // With no ad loaded, no listener is attached and performShow receives null.
        if (nativeAd != null) {
            // Only the NativeResponseWrapper needs the activity.
            if (nativeAd instanceof NativeResponseWrapper) {
                ((NativeResponseWrapper) nativeAd).setActivity(activity);
            }

            // The callback forwards actions to adListener; the override only calls super.
            nativeAd.setListener(new AdActionCallback(adListener, null) {
                @Override
                public void onAction() {
                    super.onAction();
                }
            });
        }

        performShow(nativeAd);
    }

    @Override
    public Object loadAdObject() throws Throwable {
        // Reads a field of the response by reflection, with the field name decoded at run time; a
        // missing field makes ReflectUtils throw, and the error propagates through throws
        // Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }
}
