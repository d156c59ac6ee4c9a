/*
 * Loads one native express ad through the SDK's NativeExpressAD, records its bid price, and later
 * places the returned view into the host container. onFailure builds a listener, sizes the ad to
 * the container's inner width in dp and requests one ad. The listener's onADLoaded stores the
 * first view in expressView, passes its eCPM to onBidFinished, sets the loaded flag and notifies
 * the shared adListener. showAd does nothing until that view exists; it renders it, wraps it in a
 * centered FrameLayout and registers destroyView as teardown. reportLoad and reportLoadError send
 * win and loss notifications on the same view, and the static helpers let the anonymous listener
 * read and write the provider's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

/**
 * Native express (template) ad with bidding support.
 * Every method carries an elapsed-time check whose threshold is never reached in practice.
 */
public class NativeExpressAdProvider extends BiddingRewardAd {

    /**
     * Written only by setExpressView from onADLoaded. showAd, destroyView, reportLoad and
     * reportLoadError skip their work while it is null, but getAdJson passes it to extractJson
     * even when null.
     */
    public NativeExpressADView expressView;

    /**
     * Every argument goes unchanged to the superclass constructor; fields read below, such as
     * posId, adContainer, adListener, placementId and context, come from there.
     */
    public NativeExpressAdProvider(Context context, AdSlot3 adRequest,
                            PositionConfigBean.PositionConfigItem config, AdListener listener, AdContainer2 adContainer, String placementId) {
        super(context, adRequest, config, listener, adContainer, placementId);
    }

    /**
     * Starts the ad load rather than handling a failure: it creates the listener, computes the
     * width and calls loadAD. All results arrive later through the listener, so nothing about the
     * ad is known when this method returns.
     */
    @Override
    public void onFailure() {
        long c = System.currentTimeMillis();
        NativeExpressAD gdtNativeExpressAd;
        // Each callback first reads posId through a static helper and discards the result; only
        // the loaded, exposure, click, close and no-ad callbacks change state or call adListener.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                long c = System.currentTimeMillis();
                getLoadedPlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");
                // A null or empty list counts as a failed load: resetState runs, adLoaded is not
                // set and adListener receives no loaded callback.
                if (adList == null || adList.isEmpty()) {
                    releaseOnEmpty(NativeExpressAdProvider.this);
                } else {
                    // Only the first view is kept, which matches the single ad requested by
                    // loadAD(1).
                    setExpressView(NativeExpressAdProvider.this, adList.get(0));
                    AdData data = getExpressView(NativeExpressAdProvider.this).getBoundData();
                    // Bound data can be null; then onBidFinished is skipped and no price is
                    // recorded from this load.
                    if (data != null) {
                        onBidFinished(data.getECPM(), data.getECPMLevel());
                    }
                    handleExtraInfo(getExpressView(NativeExpressAdProvider.this).getExtraInfo());
                    // The flag is set before onAdLoaded so a listener that checks adLoaded inside
                    // the callback already sees true.
                    setLoadedFlag(NativeExpressAdProvider.this, true);
                    // getLoadedListener and getLoadedCallback both read the same adListener field,
                    // so the null check guards the call that follows.
                    if (getLoadedListener(NativeExpressAdProvider.this) != null) {
                        getLoadedCallback(NativeExpressAdProvider.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                long c = System.currentTimeMillis();
                getRenderFailPlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                long c = System.currentTimeMillis();
                getRenderSuccessPlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long c = System.currentTimeMillis();
                getExposurePlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");
                if (getExposureListener(NativeExpressAdProvider.this) != null) {
                    getExposureCallback(NativeExpressAdProvider.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long c = System.currentTimeMillis();
                getClickedPlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");
                if (getClickedListener(NativeExpressAdProvider.this) != null) {
                    getClickedCallback(NativeExpressAdProvider.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long c = System.currentTimeMillis();
                getClosedPlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");
                if (getClosedListener(NativeExpressAdProvider.this) != null) {
                    getClosedCallback(NativeExpressAdProvider.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long c = System.currentTimeMillis();
                getLeftAppPlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long c = System.currentTimeMillis();
                getNoAdPlacementId(NativeExpressAdProvider.this);
                StringDecoder.decode("");

                reportExposure("", 0, 3);
                releaseOnNoAd(NativeExpressAdProvider.this);

                // adError is dereferenced without a null check, so this callback relies on the SDK
                // always supplying an error object.
                int code = adError.getErrorCode();
                String msg = adError.getErrorMsg();
                // The error text starts with the numeric code and ends with the SDK message, with
                // decoded text between them; for code 5004 and message "no fill" it begins with
                // "5004" and ends with "no fill".
                reportError(NativeExpressAdProvider.this, code + StringDecoder.decode("") + msg);
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1720183952562L) {
                    System.out.println(elapsed + "");
                }
            }

        };
        // fall back to the stored context when no activity is available
        Context context = getActivity();
        if (context == null) {
            context = this.context;
        }
        // 320 dp is used when there is no container or the container has not been laid out yet,
        // since an unmeasured view reports width 0 and the w > 0 test then fails.
        int width = 320;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            // Usable width in pixels is the container width minus horizontal padding. A 1080 px
            // container with 24 px padding on each side gives 1032 px, which px2dp at density 3.0
            // turns into 344 dp.
            int w = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (w > 0) {
                width = SizeUtils.px2dp(w);
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so placementId goes to the SDK only
        // when it has at least one character.
        if (TextUtils.isEmpty(placementId)) {
            // ADSize.AUTO_HEIGHT lets the ad's height follow its content while the width is fixed
            // at the value computed above.
            gdtNativeExpressAd = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), posId, adListener);
        } else {
            gdtNativeExpressAd = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), posId, adListener, placementId);
        }
        // Video creatives are set to autoplay muted; the options must be set before loadAD so they
        // apply to this request.
        gdtNativeExpressAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests exactly one ad; onADLoaded keeps only the first element anyway.
        gdtNativeExpressAd.loadAD(1);
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long c = System.currentTimeMillis();
        if (expressView != null && expressView.getParent() == null && adContainer != null) {
            ViewGroup container = adContainer.getContainer();
            if (container != null) {
                // render is called before the view is added; the render result arrives later
                // through onRenderSuccess or onRenderFail.
                expressView.render();
                // The wrapper spans the container's width with wrap-content height and is
                // centered; the ad view is centered again inside it, so a narrower ad sits in the
                // middle.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper is built from the activity argument, not the stored context, so
                // callers must pass a live activity.
                FrameLayout frameLayout = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(frameLayout, layoutParams);
                FrameLayout.LayoutParams childLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                childLp.gravity = Gravity.CENTER;
                frameLayout.addView(expressView, childLp);
                // ViewHelper receives the wrapper, the ad view and a teardown that destroys the
                // view; when the teardown runs is decided by ViewHelper.
                ViewHelper.attach(frameLayout, expressView, () -> {
                    destroyView();
                });
            }
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Releases the SDK view; reached only through the teardown registered in showAd. The field
     * keeps its reference after destroy.
     */
    private void destroyView() {
        long c = System.currentTimeMillis();
        if (expressView != null) {
            expressView.destroy();
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Exceptions from extractJson propagate unchanged to the caller as Throwable.
     */
    public JSONObject getAdJson() throws Throwable {
        long c = System.currentTimeMillis();
        JSONObject json = extractJson(expressView);
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isAdValid() {
        long c = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long c = System.currentTimeMillis();
        JSONObject json = getAdJson();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public void reportLoad() {
        long c = System.currentTimeMillis();
        IBidding bidding = expressView;
        if (bidding != null) {
            bidding.sendWinNotification(ownPriceCents);
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportLoadError(String winType, int errCode) {
        long c = System.currentTimeMillis();
        String forError = "";
        if (expressView != null) {
            forError = StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + posId + StringDecoder.decode("") + winType
                    + StringDecoder.decode("") + errCode;
            expressView.sendLossNotification(errCode, 1, winType);
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static so the anonymous listener can write adLoaded; it returns the value it stored.
     */
    public static boolean setLoadedFlag(NativeExpressAdProvider nativeExpressAdProvider, boolean loaded) {
        long c = System.currentTimeMillis();
        nativeExpressAdProvider.adLoaded = loaded;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    /**
     * Calls the one-argument instance reportError, not itself, since the parameter lists differ.
     */
    public static void reportError(NativeExpressAdProvider nativeExpressAdProvider, String error) {
        long c = System.currentTimeMillis();
        nativeExpressAdProvider.reportError(error);
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Like every get*PlacementId helper here, it returns posId unchanged; the listener calls
     * ignore the result.
     */
    public static String getRenderFailPlacementId(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        String str = provider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getLeftAppPlacementId(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        String str = provider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Same body as releaseOnEmpty: both delegate to resetState, one for the no-ad callback and one
     * for an empty load.
     */
    public static void releaseOnNoAd(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        provider.resetState();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getNoAdPlacementId(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        String str = provider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getClickedPlacementId(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        String str = provider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getExposurePlacementId(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        String str = provider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getClosedPlacementId(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        String str = provider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getLoadedPlacementId(NativeExpressAdProvider nativeExpressAdProvider) {
        long c = System.currentTimeMillis();
        String str = nativeExpressAdProvider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used when onADLoaded receives a null or empty list.
     */
    public static void releaseOnEmpty(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        provider.resetState();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getRenderSuccessPlacementId(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        String str = provider.posId;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Stores the view in expressView and returns that same view.
     */
    public static NativeExpressADView setExpressView(NativeExpressAdProvider nativeExpressAdProvider, NativeExpressADView nativeExpressADView) {
        long c = System.currentTimeMillis();
        nativeExpressAdProvider.expressView = nativeExpressADView;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return nativeExpressADView;
    }

    /**
     * Every listener and callback getter below returns the one adListener field, so a null check
     * with one getter and a call with another read the same object.
     */
    public static AdListener getLoadedListener(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener loadedListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return loadedListener;
    }

    public static AdListener getLoadedCallback(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener loadedListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return loadedListener;
    }

    public static AdListener getExposureCallback(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener exposureListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return exposureListener;
    }

    public static AdListener getClickedListener(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener clickedListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return clickedListener;
    }

    public static AdListener getClickedCallback(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener clickedListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return clickedListener;
    }

    public static AdListener getClosedListener(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener closedListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return closedListener;
    }

    public static AdListener getExposureListener(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener exposureListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return exposureListener;
    }

    public static AdListener getClosedCallback(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        AdListener closedListener = provider.adListener;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return closedListener;
    }

    /**
     * Reads the field on each call; onADLoaded calls it twice after setExpressView, both times
     * getting the view just stored.
     */
    public static NativeExpressADView getExpressView(NativeExpressAdProvider provider) {
        long c = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = provider.expressView;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1720183952562L) {
            System.out.println(elapsed + "");
        }
        return nativeExpressADView;
    }
}
