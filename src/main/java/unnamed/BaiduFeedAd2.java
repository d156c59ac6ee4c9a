/*
 * Requests one Baidu native feed ad, keeps the first response it returns, wraps that response in a
 * view object and hands it to the shared bidding loader to display. loadAd starts the request. The
 * FeedAdListener callbacks then do the rest: they store the response, report an eCPM when
 * isLoadFinished() is true, pick NativeResponseWrapper or BaiduAdWrapper by style type, and tell
 * the listener the ad loaded. On every failure path the message goes to listener.onAdFailed and
 * then destroy() runs. showAd reads the adView set during a successful load. The static helpers
 * read or write instance state (posId, listener, nativeResponse, adView), and the anonymous
 * callback reaches that state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * The superclass supplies the shared state (context, listener, posId) and the hooks this class
 * uses: performShow, reportEcpmValue, destroy, isLoadFinished, parseBidPrice and
 * buildRequestParameters.
 */
public class BaiduFeedAd2 extends BiddingAdLoader {

    /**
     * It is built once, in the constructor, with the posId value in place after the superclass
     * constructor has run. Every loadAd call reuses it.
     */
    public BaiduNativeManager nativeManager;
    /**
     * It stays null until onNativeLoad receives a non-empty list. After that it holds only the
     * first element of that list.
     */
    public NativeResponse nativeResponse;
    /**
     * Set only in onNativeLoad, right after nativeResponse. Style type 37 gets a
     * NativeResponseWrapper and every other style gets a BaiduAdWrapper. showAd reads it.
     */
    public BaseNativeAd adView;

    public BaiduFeedAd2(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener listener, AdContainer2 adContainer, String key) {
        super(context, adSlot, positionConfigItem, listener, adContainer, key);
        // This runs after super(...), so whatever posId holds at this point is the placement this
        // manager requests for its whole life.
        nativeManager = new BaiduNativeManager(context, posId);
    }

    /**
     * Always returns FEED, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result;
        result = AdSourceType.FEED;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns the raw Baidu response, so it is null before a successful load.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        Object result;
        result = nativeResponse;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Reads one named field from nativeResponse by reflection, with the field name coming from
     * StringDecoder. Any reflection failure, such as that field being absent from the response
     * object, propagates to the caller, as the throws Throwable clause allows.
     */
    @Override
    public Object loadAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result;
        result = (ReflectUtils.reflect(nativeResponse)).field(StringDecoder.decode("")).get();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Adds nothing of its own; the answer is whatever the superclass returns.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean result = super.supportsBidding();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * getLoadKey, getSlotKey, getAdKey, getSourceKey, getSourceName, getCacheKey, getAdId and
     * getPlacementKey all return the same posId. Their names do not tell different values apart.
     */
    public static String getLoadKey(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952448L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getSlotKey(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Despite its name, it reports a load failure by passing the value to listener.onAdFailed.
     * setAdKey and setAdId do the same. Each of them dereferences listener without a null check.
     */
    public static void setLoadKey(BaiduFeedAd2 ad, String value) {
        long startTime = System.currentTimeMillis();
        ad.listener.onAdFailed(value);
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

    }

    public static void setAdKey(BaiduFeedAd2 ad, String value) {
        long startTime = System.currentTimeMillis();
        ad.listener.onAdFailed(value);
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * releaseAd, dispose and recycleAd all call destroy(). The load callbacks call one of them
     * after every failure report.
     */
    public static void releaseAd(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.destroy();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952448L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getAdKey(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952448L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static NativeResponse getLoadedResponse(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = ad.nativeResponse;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * setAdContainer and setAdView both assign adView and return the value they were given. They
     * differ only in which onNativeLoad branch calls them.
     */
    public static BaseNativeAd setAdContainer(BaiduFeedAd2 ad, BaseNativeAd value) {
        long startTime = System.currentTimeMillis();
        ad.adView = value;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns its argument so that a caller can assign and use the value in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse value) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = value;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public static BaseNativeAd setAdView(BaiduFeedAd2 ad, BaseNativeAd value) {
        long startTime = System.currentTimeMillis();
        ad.adView = value;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Passes the parsed bid price to the superclass reporting hook, which decides how the price
     * takes part in bidding.
     */
    public static void setEcpm(BaiduFeedAd2 ad, Double value) {
        long startTime = System.currentTimeMillis();
        ad.reportEcpmValue(value);
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

    }

    public static void dispose(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.destroy();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

    }

    public static Context getContext(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        Context result = ad.context;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * getItemConfig, getPositionConfig, getPositionSettings and getPositionItem all return the
     * listener itself, not any position configuration.
     */
    public static AdListener getItemConfig(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener getPositionConfig(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener getPositionSettings(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getSourceKey(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getSourceName(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952448L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String getCacheKey(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static void recycleAd(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.destroy();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getAdId(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static AdListener getPositionItem(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.listener;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static void setAdId(BaiduFeedAd2 ad, String value) {
        long startTime = System.currentTimeMillis();
        ad.listener.onAdFailed(value);
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952448L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getPlacementKey(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952448L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Must run after onNativeLoad has set adView. Otherwise the null check skips the listener
     * setup and performShow receives null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            // Only the style-37 wrapper is given the Activity, presumably because it needs one to
            // show video. BaiduAdWrapper is built with the Context alone.
            if (adView instanceof NativeResponseWrapper) {
                ((NativeResponseWrapper) adView).setActivity(activity);
            }

            // The callback is built around the loader's listener. Its onAction override adds
            // nothing beyond calling super, so the wrapper's click and exposure events go through
            // AdActionCallback unchanged.
            adView.setListener(new AdActionCallback(listener, null) {
                @Override
                public void onAction() {
                    long startTime = System.currentTimeMillis();
                    super.onAction();
                    long elapsed;
                    if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                        System.out.println(elapsed + "");
                    }

                }
            });
        }

        // This is outside the null check, so a missing adView still reaches performShow.
        performShow(adView);

        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * The request is asynchronous. The method returns as soon as loadFeedAd is called, and every
     * result arrives later through exactly one of the listener's outcome callbacks: onNativeLoad,
     * onNativeFail or onNoAd.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The parameter builder comes from the superclass, so any targeting it sets is shared with
        // the other loaders.
        RequestParameters parameters = buildRequestParameters().build();
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                BaiduFeedAd2.getLoadKey(BaiduFeedAd2.this);
                StringDecoder.decode("");
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode("") + errorMessage;
                BaiduFeedAd2.getSlotKey(BaiduFeedAd2.this);
                StringDecoder.decode("");
                BaiduFeedAd2.setAdKey(BaiduFeedAd2.this, message);
                BaiduFeedAd2.dispose(BaiduFeedAd2.this);
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long startTime = System.currentTimeMillis();
                BaiduFeedAd2.getSourceKey(BaiduFeedAd2.this);
                StringDecoder.decode("");
                // A null or empty list falls to the else branch and is handled as a failure,
                // exactly like onNoAd.
                if (responses != null && responses.size() != 0) {
                    // Only index 0 is kept. Any further responses in the list are dropped.
                    BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, responses.get(0));
                    // The price is reported only when isLoadFinished() is true. parseBidPrice
                    // turns the response's ECPM level into a double before setEcpm forwards it.
                    if (isLoadFinished()) {
                        double ecpm = parseBidPrice(BaiduFeedAd2.getLoadedResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.setEcpm(BaiduFeedAd2.this, ecpm);
                    }

                    // Style type 37 is wrapped and gets its video material preloaded
                    if (BaiduFeedAd2.getLoadedResponse(BaiduFeedAd2.this).getStyleType() == 37) {
                        BaiduFeedAd2.getAdId(BaiduFeedAd2.this);
                        StringDecoder.decode("");
                        // The response must be an XAdNativeResponse for the preload cast below to
                        // succeed. The preload begins after the wrapper is built, and its outcome
                        // arrives in onVideoDownloadSuccess or onVideoDownloadFailed.
                        BaiduFeedAd2.setAdView(BaiduFeedAd2.this, new NativeResponseWrapper(BaiduFeedAd2.getContext(BaiduFeedAd2.this), BaiduFeedAd2.getLoadedResponse(BaiduFeedAd2.this), BaiduFeedAd2.getPositionItem(BaiduFeedAd2.this)));
                        ((XAdNativeResponse) BaiduFeedAd2.getLoadedResponse(BaiduFeedAd2.this)).preloadVideoMaterial();
                    } else {
                        BaiduFeedAd2.getCacheKey(BaiduFeedAd2.this);
                        StringDecoder.decode("");
                        BaiduFeedAd2.setAdContainer(BaiduFeedAd2.this, new BaiduAdWrapper(BaiduFeedAd2.getContext(BaiduFeedAd2.this), BaiduFeedAd2.getLoadedResponse(BaiduFeedAd2.this), BaiduFeedAd2.getItemConfig(BaiduFeedAd2.this)));
                    }

                    // getPositionConfig and getPositionSettings both return the listener, so this
                    // is a single null check followed by onAdLoaded. It fires only after adView is
                    // set, so a listener that reacts by calling showAd finds a view ready.
                    if (BaiduFeedAd2.getPositionConfig(BaiduFeedAd2.this) != null) {
                        BaiduFeedAd2.getPositionSettings(BaiduFeedAd2.this).onAdLoaded();
                    }

                    long elapsed;
                    if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                        System.out.println(elapsed + "");
                    }

                    // The early return keeps the success path from reaching the failure handling
                    // below.
                    return;
                } else {
                    // An empty result is reported through setLoadKey, which calls onAdFailed with
                    // a decoded message. recycleAd then destroys the loader, the same end as
                    // onNativeFail.
                    BaiduFeedAd2.setLoadKey(BaiduFeedAd2.this, StringDecoder.decode(""));
                    BaiduFeedAd2.recycleAd(BaiduFeedAd2.this);
                    long elapsed;
                    if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                        System.out.println(elapsed + "");
                    }

                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode("") + errorMessage;
                BaiduFeedAd2.getSourceName(BaiduFeedAd2.this);
                StringDecoder.decode("");
                BaiduFeedAd2.setAdId(BaiduFeedAd2.this, message);
                BaiduFeedAd2.releaseAd(BaiduFeedAd2.this);
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                BaiduFeedAd2.getPlacementKey(BaiduFeedAd2.this);
                StringDecoder.decode("");
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                BaiduFeedAd2.getAdKey(BaiduFeedAd2.this);
                StringDecoder.decode("");
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
                    System.out.println(elapsed + "");
                }

            }
        });

        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1720183952447L) {
            System.out.println(elapsed + "");
        }

    }
}
