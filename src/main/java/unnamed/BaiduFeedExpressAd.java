/*
 * Adapts a Baidu express (template-rendered) feed ad to the BiddingAdLoader contract. loadAd
 * builds request parameters in the superclass, asks the BaiduNativeManager for express ads, keeps
 * the first response, reports its eCPM when isLoadFinished() allows, attaches an interaction
 * listener and calls render(). A successful render is what tells the adListener field that the ad
 * is loaded; no-ad, load failure, empty result and render failure each pass an error text to the
 * listener field's onAdFailed and then call destroy(). The expressResponse field is the shared
 * state: the load callback writes it, while showAd, getAdObject and loadAdObject read it, so
 * showAd only places a view after a load has stored an available response. The static helpers at
 * the end are small accessors that the anonymous callbacks use to read and write this instance's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Feed-type bidding loader backed by the Baidu SDK. An instance holds at most one express response
 * at a time, and a later successful load replaces it.
 */
public class BaiduFeedExpressAd extends BiddingAdLoader {
    /**
     * Built once in the constructor and kept for the object's lifetime. Every loadAd call goes
     * through this same manager.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. It stays null after no-ad or failure
     * callbacks, and showAd and getAdObject must cope with that.
     */
    public ExpressResponse expressResponse;

    public BaiduFeedExpressAd(Context context, AdSlot3 slot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, AdContainer2 container, String slotId) {
        super(context, slot, positionConfigItem, listener, container, slotId);
        // posId is read only after super(...) returns, so the manager is bound to whatever
        // position id the superclass set from its constructor arguments.
        this.nativeManager = new BaiduNativeManager(context, this.posId);
    }

    @Override
    public void loadAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the superclass builder, so any targeting or size settings
        // live there and not in this class.
        RequestParameters requestParametersBuild = buildRequestParameters().build();
        // Loading is asynchronous. loadAd returns at once, and the outcome arrives through exactly
        // one of the load callbacks below: onNoAd, onNativeLoad or onNativeFail.
        this.nativeManager.loadExpressAd(requestParametersBuild, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // Joins the SDK's numeric code and message into one error text. For example, code
                // 40 and message "no fill" give a single string starting with 40 and ending with
                // "no fill".
                String str2 = i + StringDecoder.decode("") + str;
                BaiduFeedExpressAd.getSlotIdOnNoAd(BaiduFeedExpressAd.this);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(str2);
                // The failure is reported to the listener field before destroy() runs, so the
                // receiver sees the error while this loader is still intact.
                BaiduFeedExpressAd.setNoAdError(BaiduFeedExpressAd.this, str2);
                // Frees this loader after a no-ad result. A retry needs a new load cycle.
                BaiduFeedExpressAd.onNoAdFinish(BaiduFeedExpressAd.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1720183952452L) {
                    System.out.println(jCurrentTimeMillis3 + "");
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                BaiduFeedExpressAd.getSlotIdOnLoad(BaiduFeedExpressAd.this);
                StringDecoder.decode("");
                // A null list and an empty list are treated the same: the caller gets an error and
                // the loader is destroyed, and expressResponse keeps its previous value.
                if (list == null || list.size() == 0) {
                    BaiduFeedExpressAd.setNativeError(BaiduFeedExpressAd.this, StringDecoder.decode(""));
                    BaiduFeedExpressAd.onNativeLoadEmpty(BaiduFeedExpressAd.this);
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis4 > 1720183952452L) {
                        System.out.println(jCurrentTimeMillis4 + "");
                    }
                } else {
                    // Only the first response is used; any further entries in the list are
                    // ignored.
                    BaiduFeedExpressAd.setExpressResponse(BaiduFeedExpressAd.this, list.get(0));
                    // The eCPM is reported only when isLoadFinished() returns true. The SDK's eCPM
                    // level is turned into a number by parseBidPrice and boxed into a Double
                    // before it is passed on.
                    if (BaiduFeedExpressAd.this.isLoadFinished()) {
                        BaiduFeedExpressAd.reportEcpm(BaiduFeedExpressAd.this, Double.valueOf(BaiduFeedExpressAd.this.parseBidPrice(BaiduFeedExpressAd.getExpressResponse(BaiduFeedExpressAd.this).getECPMLevel())));
                    }
                    // The interaction listener is attached before render() is called below, so the
                    // render success or failure callbacks have a receiver.
                    BaiduFeedExpressAd.getExpressResponse(BaiduFeedExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdExposed() {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            BaiduFeedExpressAd.getSlotIdOnExposure(BaiduFeedExpressAd.this);
                            StringDecoder.decode("");
                            // Exposure is forwarded as onAdShown only when the adListener field is
                            // set. The check and the call read the same field.
                            if (BaiduFeedExpressAd.getAdExposeListenerForCheck(BaiduFeedExpressAd.this) != null) {
                                BaiduFeedExpressAd.getAdExposeListener(BaiduFeedExpressAd.this).onAdShown();
                            }
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1720183952452L) {
                                System.out.println(jCurrentTimeMillis4 + "");
                            }
                        }

                        @Override
                        public void onAdClick() {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            BaiduFeedExpressAd.getSlotIdOnClick(BaiduFeedExpressAd.this);
                            StringDecoder.decode("");
                            // Clicks are forwarded as onAdClicked under the same null check on
                            // adListener as exposure.
                            if (BaiduFeedExpressAd.getAdClickListenerForCheck(BaiduFeedExpressAd.this) != null) {
                                BaiduFeedExpressAd.getAdClickListener(BaiduFeedExpressAd.this).onAdClicked();
                            }
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1720183952452L) {
                                System.out.println(jCurrentTimeMillis4 + "");
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float f, float f2) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            BaiduFeedExpressAd.getSlotIdOnRender(BaiduFeedExpressAd.this);
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(""));
                            sb.append(f);
                            sb.append(StringDecoder.decode(""));
                            sb.append(f2);
                            // The load is reported as complete only here, after rendering
                            // succeeds, and not when the list arrives. The rendered width and
                            // height in f and f2 are not passed on to the listener.
                            if (BaiduFeedExpressAd.getAdLoadListener(BaiduFeedExpressAd.this) != null) {
                                BaiduFeedExpressAd.getAdLoadedListener(BaiduFeedExpressAd.this).onAdLoaded();
                            }
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1720183952452L) {
                                System.out.println(jCurrentTimeMillis4 + "");
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String str, int i) {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            // Builds the render error text from code i and message str, the same
                            // way as the load failure callbacks.
                            String str2 = i + StringDecoder.decode("") + str;
                            BaiduFeedExpressAd.getSlotIdOnRenderFail(BaiduFeedExpressAd.this);
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(""));
                            sb.append(str2);
                            // A render failure is reported through the listener field's
                            // onAdFailed, just like a load failure, so the caller cannot tell the
                            // two apart except by the text.
                            BaiduFeedExpressAd.setRenderError(BaiduFeedExpressAd.this, str2);
                            // The loader is destroyed after a failed render even though
                            // expressResponse still refers to the failed response.
                            BaiduFeedExpressAd.onRenderFailFinish(BaiduFeedExpressAd.this);
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1720183952452L) {
                                System.out.println(jCurrentTimeMillis4 + "");
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            // Union clicks only read posId and notify no listener.
                            BaiduFeedExpressAd.getSlotIdOnUnionClick(BaiduFeedExpressAd.this);
                            StringDecoder.decode("");
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1720183952452L) {
                                System.out.println(jCurrentTimeMillis4 + "");
                            }
                        }
                    });
                    // Starts template rendering. Its result comes back through onAdRenderSuccess
                    // or onAdRenderFail above.
                    BaiduFeedExpressAd.getExpressResponse(BaiduFeedExpressAd.this).render();
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis4 > 1720183952452L) {
                        System.out.println(jCurrentTimeMillis4 + "");
                    }
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // Load failures build their error text the same way as onNoAd and then take the
                // same report-then-destroy path.
                String str2 = i + StringDecoder.decode("") + str;
                BaiduFeedExpressAd.getSlotIdOnFail(BaiduFeedExpressAd.this);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(str2);
                // Reports the load failure to the listener field's onAdFailed.
                BaiduFeedExpressAd.setLoadError(BaiduFeedExpressAd.this, str2);
                // Despite its name, finishLoading only calls destroy(), just like the other
                // failure helpers.
                BaiduFeedExpressAd.finishLoading(BaiduFeedExpressAd.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1720183952452L) {
                    System.out.println(jCurrentTimeMillis3 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // Landing-page close only reads posId and notifies no listener.
                BaiduFeedExpressAd.getSlotId(BaiduFeedExpressAd.this);
                StringDecoder.decode("");
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1720183952452L) {
                    System.out.println(jCurrentTimeMillis3 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // Video download success and failure only read posId and change no state.
                BaiduFeedExpressAd.getSlotIdOnVideoSuccess(BaiduFeedExpressAd.this);
                StringDecoder.decode("");
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1720183952452L) {
                    System.out.println(jCurrentTimeMillis3 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                BaiduFeedExpressAd.getSlotIdOnVideoFail(BaiduFeedExpressAd.this);
                StringDecoder.decode("");
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1720183952452L) {
                    System.out.println(jCurrentTimeMillis3 + "");
                }
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // This loader always reports the FEED source type, whatever the loaded response contains.
        AdSourceType adSourceType = AdSourceType.FEED;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adSourceType;
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored express response by reflection. The field name comes from
        // StringDecoder, and any reflection error propagates through the declared Throwable.
        Object obj = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode("")).get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return obj;
    }

    @Override
    public Object getAdObject() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Returns the raw SDK response, or null when no successful load has stored one.
        ExpressResponse expressResponse = this.expressResponse;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return expressResponse;
    }

    @Override
    public boolean supportsBidding() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Bidding support is left to the superclass and not changed here.
        boolean zSupportsBidding = super.supportsBidding();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return zSupportsBidding;
    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Showing needs a stored response that the SDK still reports as available. Otherwise the
        // bid failure path below is taken.
        if (this.expressResponse != null && this.expressResponse.isAdAvailable()) {
            View expressAdView = this.expressResponse.getExpressAdView();
            // The view is added only when both the container and the SDK view exist. Height is
            // wrap-content (-2) and width is match-parent (-1), except for style 41: on a
            // 1080-pixel-wide screen that gives (1080*3)/4 = 810 pixels, using integer division.
            if (this.adContainer.getContainer() != null && expressAdView != null) {
                // Style type 41 is laid out at three quarters of the screen width
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == 41 ? new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, -2) : new ViewGroup.LayoutParams(-1, -2);
                // The activity is bound to the response before its view is attached, so
                // interactions from the shown view use this activity.
                this.expressResponse.bindInteractionActivity(activity);
                this.adContainer.getContainer().addView(expressAdView, layoutParams);
            } else {
                // A missing container or view is reported with code -100, the same code as an
                // unavailable response, so the caller cannot tell the two cases apart by code.
                notifyBidFailure(-100, StringDecoder.decode(""));
            }
        } else {
            // Reached when expressResponse is null, for example if showAd runs before
            // onNativeLoad, or when the SDK says the ad is no longer available.
            notifyBidFailure(-100, StringDecoder.decode(""));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Every getSlotId variant in this class returns posId unchanged; the name only marks which
     * callback calls it.
     */
    public static String getSlotIdOnLoad(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Every set...Error helper forwards its text to the listener field's onAdFailed without
     * changing it.
     */
    public static void setRenderError(BaiduFeedExpressAd baiduFeedExpressAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.listener.onAdFailed(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Every adListener getter returns the same field. The callbacks call one getter for the null
     * check and another for the call, and both see the same value.
     */
    public static AdListener getAdClickListenerForCheck(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Used only by onNativeFail.
     */
    public static void setLoadError(BaiduFeedExpressAd baiduFeedExpressAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.listener.onAdFailed(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    public static String getSlotIdOnVideoFail(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Passes the boxed eCPM straight to reportEcpmValue in the superclass.
     */
    public static void reportEcpm(BaiduFeedExpressAd baiduFeedExpressAd, Double d) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.reportEcpmValue(d);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Paired with getAdExposeListener in onAdExposed. Both return adListener.
     */
    public static AdListener getAdExposeListenerForCheck(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adListener;
    }

    public static String getSlotIdOnExposure(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    public static String getSlotIdOnUnionClick(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Used only by onNoAd.
     */
    public static void setNoAdError(BaiduFeedExpressAd baiduFeedExpressAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.listener.onAdFailed(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    public static String getSlotIdOnClick(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Used only for the null-or-empty list case in onNativeLoad.
     */
    public static void setNativeError(BaiduFeedExpressAd baiduFeedExpressAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.listener.onAdFailed(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Returns adListener, which onAdExposed calls only after its null check passes.
     */
    public static AdListener getAdExposeListener(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Every ...Finish or ...Empty helper here, and finishLoading, does nothing but call destroy().
     */
    public static void onRenderFailFinish(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.destroy();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    public static String getSlotIdOnVideoSuccess(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    public static String getSlotIdOnRender(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    public static String getSlotIdOnNoAd(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Stores the response and returns the same reference, so callers could chain on the result.
     */
    public static ExpressResponse setExpressResponse(BaiduFeedExpressAd baiduFeedExpressAd, ExpressResponse expressResponse) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.expressResponse = expressResponse;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return expressResponse;
    }

    public static String getSlotIdOnRenderFail(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Runs after setNoAdError, which keeps the report-then-destroy order.
     */
    public static void onNoAdFinish(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.destroy();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Runs after setNativeError when the SDK returned no responses.
     */
    public static void onNativeLoadEmpty(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.destroy();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Called at the start of onNativeFail. Its return value is not used there.
     */
    public static String getSlotIdOnFail(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the field as it is at call time. onNativeLoad calls it after setExpressResponse, so
     * it sees the new response.
     */
    public static ExpressResponse getExpressResponse(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ExpressResponse expressResponse = baiduFeedExpressAd.expressResponse;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return expressResponse;
    }

    /**
     * Used for the null check in onAdRenderSuccess, while getAdLoadedListener supplies the object
     * that is called.
     */
    public static AdListener getAdLoadListener(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Runs after setLoadError in onNativeFail.
     */
    public static void finishLoading(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baiduFeedExpressAd.destroy();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Called from onLpClosed. Like the other slot-id getters, it reads posId and nothing else.
     */
    public static String getSlotId(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedExpressAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener, whose onAdLoaded is called once rendering succeeds.
     */
    public static AdListener getAdLoadedListener(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns adListener, whose onAdClicked is called from onAdClick after its null check.
     */
    public static AdListener getAdClickListener(BaiduFeedExpressAd baiduFeedExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduFeedExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1720183952452L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adListener;
    }
}
