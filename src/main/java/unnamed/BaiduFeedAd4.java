/*
 * Loads a Baidu feed (native) ad through the Baidu SDK and hands it to the surrounding bidding ad
 * framework. loadAd builds request parameters and passes them to a BaiduNativeManager. Its
 * listener callbacks then do one of two things: keep the first returned NativeResponse, wrap it in
 * a BaiduAdWrapper stored as nativeAd and tell the AdListener it loaded, or report a failure to
 * the AdListener and destroy the loader. showAd later reads nativeAd, so it depends on a
 * successful load having run first. The static helpers let the anonymous listener read and write
 * this instance's fields, and several of them return the same field. Every method times its own
 * body and prints the elapsed milliseconds only when they exceed a fixed constant.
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
 * Adds the Baidu request and callback handling to BiddingAdLoader; the inherited state used here
 * includes context, posId, listener and the hooks isLoadFinished, parseBidPrice, setEcpm,
 * performShow and destroy.
 */
public class BaiduFeedAd4 extends BiddingAdLoader {

    /**
     * One manager per loader, bound to posId at construction; a later change of posId does not
     * reach it.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * First ad from the latest successful load; null until onNativeLoad receives a non-empty list,
     * and read by getAdObject, loadAdObject and the ECPM step.
     */
    public NativeResponse nativeResponse;
    /**
     * Wrapper built around nativeResponse in onNativeLoad; showAd reads it, so it stays null if no
     * load has succeeded.
     */
    public BaseNativeAd nativeAd;
    public BaiduFeedAd4(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer, String preAdSource) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, preAdSource);
        // posId is read after super returns, so it holds whatever the superclass constructor
        // assigned.
        nativeManager = new BaiduNativeManager(context, posId);
    }

    @Override
    public void showAd(Activity activity) {
        // Timing pattern: two timestamps bracket the body and their difference is printed only
        // above the constant threshold; the same shape repeats in every method and callback below.
        long startTime = System.currentTimeMillis();

        BaseNativeAd currentSource = nativeAd;
        if (currentSource != null) {
            // Only the Baidu wrapper is given the showing Activity; other BaseNativeAd types keep
            // the context they were built with.
            if (currentSource instanceof BaiduAdWrapper) {
                ((BaiduAdWrapper) currentSource).setContext(activity);
            }
            // Replaces the wrapper's listener with an AdActionCallback around the loader's
            // listener, passing null as its second argument; onAction only delegates to the
            // superclass inside the timing block.
            nativeAd.setListener(new AdActionCallback(listener, null) {
                @Override
                public void onAction() {
                    long startTime = System.currentTimeMillis();
                    super.onAction();
                    long endTime = System.currentTimeMillis();
                    long totalTime = endTime - startTime;
                    if (totalTime > 1720183952451L) {
                        System.out.println(totalTime + "");
                    }
                }
            });
        }
        // Runs whether or not nativeAd is null; the null case is left to performShow.
        performShow(nativeAd);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Reads a field of the SDK response by reflection, using a name from StringDecoder; a
        // reflection failure propagates out of this method, as the throws Throwable clause allows.
        Object ret = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        // Fixed value: this loader always reports the FEED source type.
        AdSourceType ret = AdSourceType.FEED;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();

        // Returns the raw SDK object, not the wrapper; null before a successful load.
        Object ret = nativeResponse;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();

        // Bidding support is not changed here; the superclass decides.
        boolean ret = super.supportsBidding();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // Parameters come from the inherited builder; the SDK reports the result through the
        // listener below rather than through a return value.
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters build = builder.build();
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                // Landing page close changes no loader state and does not notify the listener.
                long startTime = System.currentTimeMillis();

                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1720183952451L) {
                    System.out.println(totalTime + "");
                }

            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();

                // Joins the numeric reason code and the SDK message with a decoded separator;
                // reason 3 with message "timeout" gives "3", then the separator, then "timeout".
                String desc = reason + StringDecoder.decode("") + message;
                getSlotId(BaiduFeedAd4.this);
                String msg = StringDecoder.decode("") + desc;
                // Failure order: the listener receives onAdFailed with the description first, and
                // finishFailed then destroys the loader.
                setNoAdReason(BaiduFeedAd4.this, desc);
                finishFailed(BaiduFeedAd4.this);

                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1720183952451L) {
                    System.out.println(totalTime + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();

                getSummary(BaiduFeedAd4.this);
                String msg = StringDecoder.decode("");
                // A null or empty list counts as failure: the listener gets onAdFailed with a
                // decoded message and the loader is destroyed, so no response is stored.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setFailReason(BaiduFeedAd4.this, StringDecoder.decode(""));
                    notifyFailed(BaiduFeedAd4.this);
                    long endTime = System.currentTimeMillis();
                    long totalTime = endTime - startTime;
                    if (totalTime > 1720183952451L) {
                        System.out.println(totalTime + "");
                    }
                    return;
                }

                // Only the first response is kept; any further ads in the list are dropped.
                NativeResponse adResponse = nativeResponses.get(0);
                // Stored before the ECPM step and the wrapper because both read it back through
                // getNativeResponse.
                nativeResponse = adResponse;
                // The price is recorded only when isLoadFinished returns true; parseBidPrice turns
                // the SDK's ECPM level string into a double, which reportEcpm passes to setEcpm.
                if (isLoadFinished()) {
                    double bidOfNativeResponse = parseBidPrice(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd4.this, bidOfNativeResponse);
                }
                // The wrapper gets the construction context and the loader's listener; showAd
                // later swaps in the Activity as context and sets a new action listener.
                BaseNativeAd baseNativeAd = setSource(BaiduFeedAd4.this, new BaiduAdWrapper(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getListenerCopy(BaiduFeedAd4.this)));
                // Success is announced only when a listener is set.
                if (getListenerRef(BaiduFeedAd4.this) != null) {
                    getAdListener(BaiduFeedAd4.this).onAdLoaded();
                }

                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1720183952451L) {
                    System.out.println(totalTime + "");
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();

                // Uses the same description format as onNativeFail: reason code, separator, then
                // message.
                String desc = reason + StringDecoder.decode("") + message;
                getFailTitle(BaiduFeedAd4.this);
                String msg = StringDecoder.decode("") + desc;
                // A no-ad result is handled like a failure: onAdFailed with the description, then
                // the loader is destroyed.
                reportNoAdError(BaiduFeedAd4.this, desc);
                finishNoAd(BaiduFeedAd4.this);

                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1720183952451L) {
                    System.out.println(totalTime + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Neither video download callback changes loader state or notifies the listener;
                // each body only reads posId.
                long startTime = System.currentTimeMillis();

                getTitle(BaiduFeedAd4.this);
                String msg = StringDecoder.decode("");

                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1720183952451L) {
                    System.out.println(totalTime + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                getDesc(BaiduFeedAd4.this);
                String msg = StringDecoder.decode("");

                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1720183952451L) {
                    System.out.println(totalTime + "");
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Takes a boxed Double; the only call in this class passes the primitive returned by
     * parseBidPrice, which autoboxes, so that value is never null.
     */
    public static void reportEcpm(BaiduFeedAd4 baiduFeedAd4, Double bidOfNativeResponse) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.setEcpm(bidOfNativeResponse);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Destroys the loader after an empty result; its body is the same as finishNoAd and
     * finishFailed.
     */
    public static void notifyFailed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.destroy();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Forwards the description to the listener's onAdFailed; listener must be non-null because it
     * is dereferenced directly.
     */
    public static void reportNoAdError(BaiduFeedAd4 baiduFeedAd4, String desc) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.listener.onAdFailed(desc);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    public static void finishNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.destroy();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Lets the anonymous listener reach the outer field; returns null before a successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        NativeResponse ret = baiduFeedAd4.nativeResponse;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    /**
     * Assigns the field and returns the argument, so the call can be used inside an expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.nativeResponse = nativeResponse;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return nativeResponse;
    }

    /**
     * Returns the context given at construction, not the Activity passed to showAd.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        Context ret = baiduFeedAd4.context;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    /**
     * getAdListener, getListenerRef and getListenerCopy all return the same listener reference;
     * none of them makes a copy.
     */
    public static AdListener getAdListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        AdListener ret = baiduFeedAd4.listener;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    /**
     * getSummary, getTitle, getSlotId, getDesc and getFailTitle all return posId; their names do
     * not change the result.
     */
    public static String getSummary(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        String ret = baiduFeedAd4.posId;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    public static String getTitle(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        String ret = baiduFeedAd4.posId;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    public static AdListener getListenerRef(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        AdListener ret = baiduFeedAd4.listener;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    public static String getSlotId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        String ret = baiduFeedAd4.posId;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    /**
     * Stores the wrapper as nativeAd and returns it, so onNativeLoad can assign it and keep the
     * result in one step.
     */
    public static BaseNativeAd setSource(BaiduFeedAd4 baiduFeedAd4, BaseNativeAd baseNativeAd) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.nativeAd = baseNativeAd;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return baseNativeAd;
    }

    public static String getDesc(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        String ret = baiduFeedAd4.posId;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    public static AdListener getListenerCopy(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        AdListener ret = baiduFeedAd4.listener;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }

    /**
     * setFailReason and setNoAdReason both call onAdFailed on the listener with the given text, so
     * each requires a non-null listener.
     */
    public static void setFailReason(BaiduFeedAd4 baiduFeedAd4, String str) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.listener.onAdFailed(str);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    public static void setNoAdReason(BaiduFeedAd4 baiduFeedAd4, String desc) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.listener.onAdFailed(desc);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Destroys the loader once onNativeFail has notified the listener.
     */
    public static void finishFailed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        baiduFeedAd4.destroy();

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
    }

    /**
     * Returns posId, like the other title and summary helpers; onNoAd calls it before reporting
     * the error.
     */
    public static String getFailTitle(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();

        String ret = baiduFeedAd4.posId;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1720183952451L) {
            System.out.println(totalTime + "");
        }
        return ret;
    }
}
