/*
 * Wraps a SplashAD splash ad as an ad source for BiddingRewardAd. onFailure builds a
 * SplashADListener, creates the SplashAD with it and fetches the ad without showing it; showAd
 * later displays the fetched ad in the container. The SDK callbacks forward clicks, closes, shows,
 * loads and a single near-end tick to the inherited adListener, and pass the loaded ad's eCPM to
 * onBidFinished. On a failure, the adLoaded flag chooses between a post-load failure notice and
 * the pre-load error path. The three boolean fields are the only state the callbacks share, and
 * the static accessors read or write fields of the wrapper they are given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * onFailure must run before showAd or getAdInfo, because showSplashAd and buildJson use splashAd,
 * which only onFailure assigns. reportLoad and reportLoadError check splashAd for null and do
 * nothing until it exists.
 */
public class SplashAdWrapper extends BiddingRewardAd {

    /**
     * Becomes true once the near-end tick has been passed to the listener, so onAdTick fires at
     * most once per wrapper. No shown code resets it.
     */
    public boolean tickDone;
    /**
     * Set to true in onADLoaded. A later onNoAD reads it to decide whether the failure happened
     * after a successful fetch.
     */
    public boolean adLoaded;
    /**
     * Written only by setRequesting, which onNoAD calls with false. No code in this class reads
     * it.
     */
    public boolean requesting;
    /**
     * Null until onFailure creates it. The win and loss notices guard against that null, but
     * showSplashAd does not.
     */
    public SplashAD splashAd;

    /**
     * Hands every argument to the superclass and adds no state of its own, so all three flags
     * start false.
     */
    public SplashAdWrapper(Context context, AdSlot3 slotConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdContainer2 adContainer, String placementId) {
        super(context, slotConfig, positionConfig, listener, adContainer, placementId);
    }

    /**
     * Returns adListener without copying it. getListener, getAdHandler, getAdObserver,
     * getAdCallbackSafe and the other listener getters below all return this same field under
     * different names, so a null check through one covers a call through another.
     */
    public static AdListener getAdCallback(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getListener(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns positionId. getPositionCode, getPositionKey, getSlotId, getSlotCode and getSlotKey
     * return the same field.
     */
    public static String getPositionId(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String id = wrapper.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static AdListener getAdHandler(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static boolean isTickDone(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        boolean done = wrapper.tickDone;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return done;
    }

    public static boolean isAdLoaded(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        boolean loaded = wrapper.adLoaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    public static String getPositionCode(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String id = wrapper.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static void loadNextAd(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        // XYAdHandler moves to the next loader on the failure reported before this
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getAdObserver(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns null if called before onFailure has created the ad.
     */
    public static SplashAD getSplashAd(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        SplashAD ad = wrapper.splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Has the same body as the static reportError further down: both call the instance reportError
     * with the message unchanged.
     */
    public static void notifyError(SplashAdWrapper wrapper, String message) {
        long start = System.currentTimeMillis();
        wrapper.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the value it stored rather than the field's previous value. setAdLoaded and
     * setRequesting follow the same pattern.
     */
    public static boolean setTickDone(SplashAdWrapper wrapper, boolean done) {
        long start = System.currentTimeMillis();
        wrapper.tickDone = done;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return done;
    }

    public static AdListener getAdCallbackSafe(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static boolean setAdLoaded(SplashAdWrapper wrapper, boolean loaded) {
        long start = System.currentTimeMillis();
        wrapper.adLoaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    public static AdListener getAdErrorListener(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getAdTickListener(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getPositionKey(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String id = wrapper.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static String getSlotId(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String id = wrapper.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static String getSlotCode(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String id = wrapper.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static AdListener getAdLoadListener(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getAdCloseListener(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getAdClickListener(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static boolean setRequesting(SplashAdWrapper wrapper, boolean requesting) {
        long start = System.currentTimeMillis();
        wrapper.requesting = requesting;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return requesting;
    }

    public static void reportError(SplashAdWrapper wrapper, String message) {
        long start = System.currentTimeMillis();
        wrapper.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSlotKey(SplashAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String id = wrapper.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    @Override
    public void onFailure() {
        long start = System.currentTimeMillis();
        // The listener is built before the SplashAD because the SDK constructor takes it. Each
        // callback reaches the wrapper's state through SplashAdWrapper.this and the static
        // accessors.
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                // 广告被点击时回调
                long start = System.currentTimeMillis();
                getSlotId(SplashAdWrapper.this);
                StringDecoder.toText("");
                // The null check and the call read the same adListener field, so the check does
                // guard the call.
                if (getListener(SplashAdWrapper.this) != null) {
                    getAdClickListener(SplashAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952566L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADDismissed() {
                // 广告被关闭时回调
                long start = System.currentTimeMillis();
                getSlotCode(SplashAdWrapper.this);
                StringDecoder.toText("");
                // getAdErrorListener and getAdCloseListener both return adListener, so a closed ad
                // calls onAdClosed only when a listener is set.
                if (getAdErrorListener(SplashAdWrapper.this) != null) {
                    getAdCloseListener(SplashAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952566L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposure() {
                // 广告曝光时回调
                long start = System.currentTimeMillis();
                getPositionId(SplashAdWrapper.this);
                StringDecoder.toText("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952566L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // 广告加载成功，可在此回调后进行广告展示
                long start = System.currentTimeMillis();
                // The bid result is recorded before adLoaded is set and before onAdLoaded is
                // called, so listeners see a wrapper whose bid is already finished. This call uses
                // splashAd, which the SDK fires on after onFailure has assigned it.
                onBidFinished(getSplashAd(SplashAdWrapper.this).getECPM(), getSplashAd(SplashAdWrapper.this).getECPMLevel());
                // Passes the SDK's extra info to the inherited handleExtraInfo before the load is
                // announced.
                handleExtraInfo(getSplashAd(SplashAdWrapper.this).getExtraInfo());
                // After this, a failure reported by onNoAD takes the post-load branch instead of
                // the fallback branch.
                setAdLoaded(SplashAdWrapper.this, true);
                if (getAdObserver(SplashAdWrapper.this) != null) {
                    getAdLoadListener(SplashAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952566L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADPresent() {
                // 广告展示时回调
                long start = System.currentTimeMillis();
                getPositionCode(SplashAdWrapper.this);
                StringDecoder.toText("");
                if (getAdCallback(SplashAdWrapper.this) != null) {
                    getAdCallbackSafe(SplashAdWrapper.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952566L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADTick(long expireTimestamp) {
                // 广告剩余展示时间回调，剩余不足 900 毫秒时只通知一次
                long start = System.currentTimeMillis();
                // The parameter is compared with 900 as a remaining time in milliseconds. For
                // ticks of 1500, 850 and 200, the 1500 tick fails this test; the 850 tick calls
                // onAdTick and sets tickDone; the 200 tick is then stopped by the tickDone check.
                if (expireTimestamp <= 900) {
                    if (getAdTickListener(SplashAdWrapper.this) != null) {
                        if (!isTickDone(SplashAdWrapper.this)) {
                            getSlotKey(SplashAdWrapper.this);
                            String tickText = StringDecoder.toText("") + expireTimestamp;
                            getAdHandler(SplashAdWrapper.this).onAdTick();
                            setTickDone(SplashAdWrapper.this, true);
                        }
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952566L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // A null adError gives code 500 and an empty message, so the reporting below still
                // receives values.
                int code = adError != null ? adError.getErrorCode() : 500;
                String msg = adError != null ? adError.getErrorMsg() : "";
                getPositionKey(SplashAdWrapper.this);
                String errorText = StringDecoder.toText("") + code +
                        StringDecoder.toText("") + msg;
                // requesting is cleared in both branches, before the branch is chosen.
                setRequesting(SplashAdWrapper.this, false);
                // When the ad had already loaded, the failure goes through notifyAdFailed and
                // reportError. When it never loaded, reportExposure runs with fixed arguments,
                // followed by notifyError.
                if (isAdLoaded(SplashAdWrapper.this)) {
                    notifyAdFailed(code, msg);
                    reportError(SplashAdWrapper.this, code + StringDecoder.toText("") + msg);
                } else {
                    reportExposure("", 0, 3);
                    notifyError(SplashAdWrapper.this, code + StringDecoder.toText("") + msg);
                    loadNextAd(SplashAdWrapper.this);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1720183952566L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        // 创建开屏广告，只拉取不展示
        if (TextUtils.isEmpty(placementId)) {
            splashAd = new SplashAD(context, posId, splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, posId, splashADListener, 5000, placementId);
        }
        // fetchAdOnly only loads the ad; nothing is drawn until showSplashAd calls splashAd.showAd
        // with the container.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Display goes entirely through showSplashAd, which also handles the case where the ad
        // cannot be shown.
        showSplashAd(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        // Always returns true, without checking any activity or container; the actual checks
        // happen in showSplashAd.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Propagates any Throwable from buildJson, which builds the info object from splashAd
        // through the inherited extractJson.
        JSONObject extra = buildJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    public final void showSplashAd(Activity activity) {
        long start = System.currentTimeMillis();
        AdContainer2 c = adContainer;
        // False when either the wrapper's container or its inner view is null. This guards the
        // getContainer() calls in the next check.
        boolean isContainer = !(c == null || c.getContainer() == null);
        // A null or finishing activity blocks the display.
        boolean isActEffect = !(activity == null || activity.isFinishing());
        // 容器已挂到窗口且页面未结束时才展示
        boolean isHasAdActivity = isContainer && adContainer.getContainer().isAttachedToWindow() && isActEffect;
        String text = StringDecoder.toText("") + isHasAdActivity;
        if(isHasAdActivity) {
            // Shows the ad fetched by onFailure in the container's view; splashAd must already be
            // non-null here.
            splashAd.showAd(adContainer.getContainer());
        } else {
            StringDecoder.toText("");
            // Reports code -500 through notifyAdFailed and then calls reportError. This code
            // differs from the 500 that onNoAD uses for a null adError.
            notifyAdFailed(-500, StringDecoder.toText(""));
            reportError(StringDecoder.toText(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isAdValid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        // Always returns true, whether or not onADLoaded has set adLoaded.
        return true;
    }

    public JSONObject buildJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Delegates to the inherited extractJson with the current splashAd, which is null if
        // onFailure has not run.
        JSONObject json = extractJson(splashAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public void reportLoad() {
        long start = System.currentTimeMillis();
        if (splashAd != null) {
            // Sends the SDK win notice with the inherited ownPriceCents. It is skipped when no ad
            // has been created.
            splashAd.sendWinNotification(ownPriceCents);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportLoadError(String reason, int lossCents) {
        long start = System.currentTimeMillis();
        if (splashAd != null) {
            String msg = StringDecoder.toText("") + getSource().getSourceType()
                    + StringDecoder.toText("") + posId + StringDecoder.toText("") +
                    reason + StringDecoder.toText("") + lossCents;
            // Passes lossCents and reason to the SDK loss notice, along with a fixed second
            // argument. It is skipped when no ad has been created.
            splashAd.sendLossNotification(lossCents, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952567L) {
            System.out.println(elapsed + "");
        }
    }
}
