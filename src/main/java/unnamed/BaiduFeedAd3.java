/*
 * Loads one Baidu feed ad through BaiduNativeManager and adapts it to the BiddingAdLoader
 * contract. loadAd sends the request, and the SDK callbacks then take one of two paths. On success
 * they store the first NativeResponse, report its ECPM when isLoadFinished() holds, wrap it in a
 * BaiduAdWrapper as adTarget and signal onAdLoaded. On failure they report through
 * listener.onAdFailed and destroy the loader. showAd later binds the activity and an action
 * callback to adTarget before handing it to performShow, so it has something to show only after a
 * successful load. The static helpers read and write the loader's fields on the callbacks' behalf.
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
 * Holds per-load state in nativeResponse and adTarget, which only the SDK callbacks set, through
 * setNativeResponse and setAdTarget.
 */
public class BaiduFeedAd3 extends BiddingAdLoader {

    /**
     * Built once in the constructor, so each loader instance is tied to a single position id for
     * all of its requests.
     */
    public final BaiduNativeManager nativeManager;

    // Reads a field of the loaded native response by reflection.
    @Override
    public Object loadAdObject() throws Throwable {
        // Each method wraps its body in the same timing pattern, which prints the elapsed
        // milliseconds only when they pass a fixed threshold and otherwise leaves the result
        // unchanged.
        long start = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // The source type is the constant INTERACTION, whatever was loaded.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return type;
    }

    /**
     * Holds null until onNativeLoad receives a non-empty list; getAdObject and loadAdObject read
     * it directly.
     */
    public NativeResponse nativeResponse;
    /**
     * Holds the wrapper that showAd hands to performShow; it stays null if no load has succeeded.
     */
    public BaseNativeAd adTarget;

    public BaiduFeedAd3(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem positionConfig, AdListener adLoadListener, AdContainer2 adContainer, String adStyle) {
        super(context, slot, positionConfig, adLoadListener,adContainer, adStyle);
        // Runs after super(...), so positionId is whatever the superclass constructor assigned
        // from the slot and config.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        // Returns the raw SDK response, not the wrapper, so callers get null before a successful
        // load.
        NativeResponse response = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return response;
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        // Bidding support is left entirely to the superclass decision.
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return supported;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no loaded ad, the context and listener binding is skipped, but performShow below is
        // still called with null.
        if (adTarget != null) {
            // The wrapper was built with the load-time Context, so the showing Activity replaces
            // it before display.
            if (adTarget instanceof BaiduAdWrapper) {
                ((BaiduAdWrapper) adTarget).setContext(activity);
            }
            // A fresh callback is installed on every show. It forwards actions to the current
            // listener, so a listener swapped after loading is still reached.
            adTarget.setListener(new AdActionCallback(listener, null) {
                @Override
                public void onAction() {
                    long start = System.currentTimeMillis();
                    super.onAction();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1720183952450l) System.out.println(elapsed + "");
                }
            });
        }
        // Called on both branches; how a null adTarget is handled depends on performShow.
        performShow(adTarget);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The superclass builder supplies the request options; each call starts a new asynchronous
        // request and returns before any callback runs.
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String s) {
                long start = System.currentTimeMillis();
                // The message joins the SDK code, a decoded separator and the SDK text. For
                // example, code 3001 with text "no fill" yields "3001", then the separator, then
                // "no fill".
                String errorMsg = i + StringDecoder.decode("") + s;
                getRequestId(BaiduFeedAd3.this);
                String mErrorStr = StringDecoder.decode("") + errorMsg;
                // Listener notification comes before destroy, so the listener sees the failure
                // while the loader is still intact.
                reportNoAdError(BaiduFeedAd3.this, errorMsg);
                dismissAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952450l) System.out.println(elapsed + "");
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                getErrorMessage(BaiduFeedAd3.this);
                StringDecoder.decode("");
                // A null or empty list counts as a failure: it is reported, the loader is
                // destroyed, and no response or wrapper is stored.
                if (list == null || list.size() == 0) {
                    reportError(BaiduFeedAd3.this, StringDecoder.decode(""));
                    onLoadEmpty(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1720183952450l) System.out.println(elapsed + "");
                    return;
                }
                // Only the first response is kept, and any further entries in the list are
                // ignored.
                setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The ECPM is reported only when isLoadFinished() holds; otherwise the load
                // completes without a price being sent.
                if (isLoadFinished()) {
                    // getECPMLevel gives the SDK's price level, and parseBidPrice turns it into
                    // the double passed to reportEcpmValue.
                    double bidPriceEcpm = parseBidPrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    setEcpm(BaiduFeedAd3.this, bidPriceEcpm);
                }
                // The wrapper must be set before onAdLoaded, so a listener that shows at once
                // finds adTarget ready.
                setAdTarget(BaiduFeedAd3.this, new BaiduAdWrapper(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getAdCallback(BaiduFeedAd3.this)));
                // This path checks for a null listener, but the failure paths call
                // listener.onAdFailed directly and so need a non-null listener.
                if (getAdListener(BaiduFeedAd3.this) != null) {
                    getListener(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952450l) System.out.println(elapsed + "");
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                // Reads posId and drops it; video download outcomes change no loader state.
                getSlotId(BaiduFeedAd3.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952450l) System.out.println(elapsed + "");
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // Closing the landing page triggers nothing beyond the timing check.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952450l) System.out.println(elapsed + "");
            }

            @Override
            public void onNoAd(int i, String s) {
                long start = System.currentTimeMillis();
                // The message is built the same way as in onNativeFail, with the code, the
                // separator and the text.
                String errorStr = i + StringDecoder.decode("") + s;
                getPosId(BaiduFeedAd3.this);
                String mErrorStr = StringDecoder.decode("") + errorStr;
                // No-fill follows the same order as onNativeFail: notify first, then destroy.
                notifyError(BaiduFeedAd3.this, errorStr);
                finishNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952450l) System.out.println(elapsed + "");
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                getVideoId(BaiduFeedAd3.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952450l) System.out.println(elapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Boxes the bid into a Double and passes it to reportEcpmValue; it is called only from the
     * isLoadFinished() branch.
     */
    public static void setEcpm(BaiduFeedAd3 ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.reportEcpmValue(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Destroys the loader after an empty result list.
     */
    public static void onLoadEmpty(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        ad.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Forwards the message to listener.onAdFailed for the onNoAd path.
     */
    public static void notifyError(BaiduFeedAd3 ad, String errorMsg) {
        long start = System.currentTimeMillis();
        ad.listener.onAdFailed(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Destroys the loader after onNoAd.
     */
    public static void finishNoAd(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        ad.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Returns the stored response, which onNativeLoad reads right after setNativeResponse.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return response;
    }

    /**
     * Stores the response and returns it unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse response) {
        long start = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return response;
    }

    /**
     * Returns the Context given at construction, which the wrapper uses until showAd replaces it.
     */
    public static Context getContext(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return context;
    }

    /**
     * Returns the same listener field as getAdListener and getAdCallback.
     */
    public static AdListener getListener(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Returns posId, despite the method's name.
     */
    public static String getErrorMessage(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return tag;
    }

    /**
     * Returns posId, like getErrorMessage, getRequestId, getVideoId and getPosId.
     */
    public static String getSlotId(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return tag;
    }

    public static AdListener getAdListener(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return adListener;
    }

    public static String getRequestId(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return tag;
    }

    /**
     * Stores the wrapper that showAd will display and returns it.
     */
    public static BaseNativeAd setAdTarget(BaiduFeedAd3 ad, BaseNativeAd target) {
        long start = System.currentTimeMillis();
        ad.adTarget = target;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return target;
    }

    public static String getVideoId(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return tag;
    }

    /**
     * Returns the listener that the wrapper receives as its ad callback.
     */
    public static AdListener getAdCallback(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Reports an empty result list through listener.onAdFailed.
     */
    public static void reportError(BaiduFeedAd3 ad, String errorMsg) {
        long start = System.currentTimeMillis();
        ad.listener.onAdFailed(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Reports an onNativeFail error through listener.onAdFailed.
     */
    public static void reportNoAdError(BaiduFeedAd3 ad, String errorMsg) {
        long start = System.currentTimeMillis();
        ad.listener.onAdFailed(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Destroys the loader after onNativeFail.
     */
    public static void dismissAd(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        ad.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
    }

    /**
     * Returns posId; onNoAd calls it and drops the result.
     */
    public static String getPosId(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952450l) System.out.println(elapsed + "");
        return tag;
    }

}
