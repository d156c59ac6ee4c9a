/*
 * Wraps a CSJ splash ad as a bidding ad loader. onFailure builds an AdSlot and loads the splash.
 * On render success it stores the ad, forwards load, show, click and close events to the
 * AdListener, and adds a download listener for download-type ads. showAd then draws the stored ad
 * into the AdContainer2 container; when the position config enables useIcon, it also hands the
 * splash view to SplashClickEyeManager through a ClickEyeListener. The stored splashAd is shared
 * state, so showAd, getAdObject and getJsonExtra depend on a successful render, and
 * showClickEyeIfNeeded acts only after showClickEye has set clickEyeManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CsjSplashAdWrapper extends AbstractBiddingAdLoader {
    
    /**
     * Read once from the position config item; it picks the custom-sized AdSlot in buildAdSlot2
     * and turns on the click-eye path in showAd and on close.
     */
    public final boolean useIcon;
    
    /**
     * Null until onSplashRenderSuccess assigns it; a load or render failure leaves it unchanged
     * and calls resetState instead.
     */
    public CSJSplashAd splashAd;
    
    /**
     * Set only by showClickEye, so it stays null for ads shown without the icon or before showAd
     * has run.
     */
    public SplashClickEyeManager clickEyeManager;
    public ClickEyeListener clickEyeListener;
    
    public CsjSplashAdWrapper(
            Context context,
            AdSlot3 params,
            PositionConfigBean.PositionConfigItem item,
            AdListener listener,
            AdContainer2 adContainer,
            String bidAdm
    ) {
        super(context, params, item, listener, adContainer, bidAdm);
        useIcon = item.isUseIcon();
    }
    
    @Override
    public void onFailure() {
        AdSlot adSlot = buildAdSlot2();
        // The ad is kept only after render success, not on load success, so showAd never receives
        // an ad that failed to render. The trailing 5000 is passed as the SDK's load timeout
        // argument.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            
            @Override
            public void onSplashLoadFail(CSJAdError p0) {
                resetState();
                // The reported text joins the SDK error code and message around a decoded
                // separator.
                reportError(p0.getCode() + StringDecoder.decode("") + p0.getMsg());
                StringDecoder.decode("");
            }
            
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }
            
            @Override
            public void onSplashRenderFail(CSJSplashAd p0, CSJAdError p1) {
                resetState();
                reportError(p1.getCode() + StringDecoder.decode("") + p1.getMsg());
                StringDecoder.decode("");
            }
            
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                StringDecoder.decode("");
                splashAd = csjSplashAd;
                applyExtraParams(csjSplashAd.getMediaExtraInfo());
                
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                
                // Only download-type ads get a download listener, and that listener is given this
                // wrapper.
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    csjSplashAd.setDownloadListener(new AppDownloadListener(CsjSplashAdWrapper.this));
                }
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                    }
                    
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                    
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                        StringDecoder.decode("");
                        // Runs before the close is forwarded, so the debug check sees the
                        // click-eye state as it is when the ad closes.
                        showClickEyeIfNeeded();
                        // Every close type ends in onAdClosed; the branches differ only in their
                        // decode call.
                        if (type == 1) {
                            StringDecoder.decode("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (type == 2 || type == 4) {
                            StringDecoder.decode("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (type == 3) {
                            StringDecoder.decode("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        boolean shown = SplashClickEyeManager.getInstance().isShowing();
                        // With icon mode on and no click-eye view showing after the close, the
                        // shared manager is dismissed.
                        if (useIcon && !shown) {
                            SplashClickEyeManager.getInstance().dismiss();
                        }
                    }
                });
            }
        }, 5000);
    }
    
    
    @Override
    public void showAd(Activity activity) {
        // Does nothing until a render has succeeded and a container exists. showSplashView must
        // run first because showClickEye reads the splash view back from the same ad.
        if (splashAd != null &&
                adContainer != null &&
                adContainer.getContainer() != null
        ) {
            splashAd.showSplashView(adContainer.getContainer());
            
            if (useIcon) {
                StringDecoder.decode("");
                showClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                StringDecoder.decode("");
            }
        }
    }
    
    public final void showClickEyeIfNeeded() {
        if (useIcon && clickEyeManager != null) {
            boolean isShow = clickEyeManager.isShowing();
            String msg = StringDecoder.decode("") + isShow;
            // The toast appears only in debug mode, and only when the click-eye view is not
            // showing.
            if (AppInitializer.isDebugMode() && !isShow) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            StringDecoder.decode("");
        }
    }
    
    public final AdSlot buildAdSlot2() {
        AdSlot adSlot;
        // The size is chosen as follows: a laid-out 720x1280 container gives 720x1280, an
        // unmeasured 0x0 container gives the app screen size, and a null container keeps the
        // 1080x1920 default.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = adContainer.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight());
                }
            }
            
            // A non-empty bidAdm is attached to the slot; a null or empty value skips it.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            
            applyPrimeSettings(builder);
            
            adSlot = builder.build();
        } else {
            // Without the icon, the base class builds the slot.
            adSlot = buildAdSlot();
        }
        return adSlot;
    }
    
    public final void showClickEye(Activity activity, CSJSplashAd splashAd, View splashView) {
        // Returns without registering anything when the ad or its view is missing, which leaves
        // clickEyeManager unchanged.
        if (splashAd == null || splashView == null) {
            return;
        }
        clickEyeListener = new ClickEyeListener(activity, splashAd,
                adContainer.getContainer(), splashView, useIcon);
        splashAd.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = SplashClickEyeManager.getInstance();
        // The shared singleton manager is attached with the ad, its splash view and the activity's
        // decor view; showClickEyeIfNeeded later reads this stored reference.
        clickEyeManager.attach(splashAd, splashView, activity.getWindow().getDecorView());
    }
    
    
    public JSONObject getJsonExtra() throws Throwable {
        return parseJsonResult(splashAd);
    }
    
    @Override
    public Object getAdInfo() throws Throwable {
        return getJsonExtra();
    }
    
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
    
    @Override
    public String getBidToken() {
        // Builds a fresh slot on each call, so the token reflects the current container size and
        // bidAdm.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 3);
    }
    
    @Override
    public Object getAdObject() {
        return splashAd;
    }
    
    /**
     * Receives the SDK's click-eye callbacks and holds what showClickEyeView needs: the activity,
     * ad, container, splash view and icon flag.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public static final String TAG = StringDecoder.decode("");
        public boolean useIcon = false;
        /**
         * Held through a SoftReference so this listener does not keep the activity strongly
         * reachable; once the reference is cleared, showClickEyeView returns early.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View view;
        
        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean useIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.useIcon = useIcon;
        }
        
        @Override
        public void onSplashClickEyeClick() {
            StringDecoder.decode("");
        }
        
        @Override
        public void onSplashClickEyeClose() {
            StringDecoder.decode("");
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isShowing();
            // Closing the click-eye view dismisses the shared manager, whatever isShowing
            // reported.
            manager.dismiss();
        }
        
        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd splashAd) {
            StringDecoder.decode("");
            // The manager is marked ready before the show attempt, even if showClickEyeView then
            // returns early.
            SplashClickEyeManager.getInstance().setReady(true);
            
            showClickEyeView(splashAd);
        }
        
        // Checks the stored ad, but shows the click-eye view on the ad passed in
        public final void showClickEyeView(final CSJSplashAd splashAd) {
            if (activityRef.get() == null || this.splashAd == null || container == null) {
                return;
            }
            if (useIcon) {
                // Once the manager reports the view as shown, the ad's click-eye view is placed in
                // the container and the manager is dismissed; error codes are ignored.
                SplashClickEyeManager.getInstance().show(view, container, new SplashClickEyeManager.ClickEyeCallback() {
                    @Override
                    public void onShown() {
                        splashAd.showSplashClickEyeView(container);
                        SplashClickEyeManager.getInstance().dismiss();
                    }
                    
                    @Override
                    public void onError(int code) {
                    }
                });
            }
        }
    }
}
