/*
 * Adapts the SDK's RewardVideoAd to the BiddingAdLoader contract. loadAd creates and configures
 * the SDK ad and registers a callback object that passes SDK events on to the AdListener held by
 * the base class. showAd, getAdObject and loadAdObject all work on the rewardAd field that loadAd
 * assigns, so loadAd must run before any of them. When the video download succeeds, it records the
 * ad's ECPM as a price if loading has finished, then reports the ad as loaded. When loading or
 * downloading fails, it reports the failure to the listener and then calls destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 百度激励广告加载器
 */
public class RewardVideoAdWrapper2 extends BiddingAdLoader {

    /**
     * Null until loadAd assigns it, and each later loadAd call replaces it. showAd, loadAdObject
     * and getRewardAd read through this field, so calling them before loadAd fails on null.
     */
    public RewardVideoAd rewardAd;

    /**
     * Passes every argument to BiddingAdLoader and creates no SDK object, so a freshly built
     * wrapper has no ad until loadAd runs.
     */
    public RewardVideoAdWrapper2(Context context,
                                 AdSlot3 slot,
                                 PositionConfigBean.PositionConfigItem positionConfig,
                                 AdListener listener,
                                 AdContainer2 adContainer,
                                 String token) {
        super(context, slot, positionConfig, listener, adContainer, token);
    }

    @Override
    public void showAd(Activity activity) {
        // Captures the start time for the timing check below. The elapsed milliseconds are printed
        // only when they exceed the fixed threshold, so a typical run (start 1000, end 1003,
        // elapsed 3) prints nothing. The same pattern wraps each method and callback in this class
        // and never changes what is returned.
        long currentTimeMillis = System.currentTimeMillis();
        // Shows the ad that loadAd fetched. The activity argument is not passed to the SDK, which
        // received the loader's context when the ad was constructed.
        rewardAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Unlike getAdObject, which returns the SDK ad itself, this reads a field of rewardAd by
     * reflection and then a field of that value. If either field is missing, ReflectUtils throws,
     * and the Throwable propagates to the caller. A null rewardAd fails before any field is read.
     */
    @Override
    public Object loadAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's internal ad object through two nested reflected fields
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports FULL_VIDEO as the source type, so any caller that branches on AdSourceType
        // places this loader under that value.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the current SDK ad reference, which is null if loadAd has not run yet.
        RewardVideoAd rewardVideoAd = rewardAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return rewardVideoAd;
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps the base-class bidding decision unchanged; the override adds only the timing
        // check.
        boolean supportsBidding = super.supportsBidding();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return supportsBidding;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The callbacks are an anonymous inner class, so each one reaches the wrapper through
        // RewardVideoAdWrapper2.this. The final false argument is handed to the SDK constructor as
        // written.
        rewardAd = new RewardVideoAd(context, posId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                // handleShow only reads posId, and its result is discarded. What callers observe
                // is the listener notification below.
                RewardVideoAdWrapper2.handleShow(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                // onAdShown fires only when a listener was supplied. getShowListener and
                // getShowCallback read the same listener field, so the object checked is always
                // the object called.
                if (getShowListener(RewardVideoAdWrapper2.this) != null) {
                    getShowCallback(RewardVideoAdWrapper2.this).onAdShown();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                // handleClose only reads posId. The close is forwarded as onAdClosed, guarded by a
                // null check on the same listener field that the call uses.
                RewardVideoAdWrapper2.handleClose(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (getCloseListener(RewardVideoAdWrapper2.this) != null) {
                    getCloseCallback(RewardVideoAdWrapper2.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                // handleSkip only reads posId. The skip is forwarded as onSkippedVideo.
                // getSkipCallback and getClickListener both return the listener field, so the null
                // check covers the call.
                RewardVideoAdWrapper2.handleSkip(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (getSkipCallback(RewardVideoAdWrapper2.this) != null) {
                    getClickListener(RewardVideoAdWrapper2.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                // getAdCode's result is discarded. The SDK's reason goes unchanged to
                // listener.onAdFailed before notifyAdFailed destroys the loader, so the listener
                // learns of the failure while the loader still exists. A listener must be present,
                // because this path calls it without a null check.
                RewardVideoAdWrapper2.getAdCode(RewardVideoAdWrapper2.this);
                String failMessage = StringDecoder.decode("") + reason;
                RewardVideoAdWrapper2.handleAdFailed(RewardVideoAdWrapper2.this, reason);
                RewardVideoAdWrapper2.notifyAdFailed(RewardVideoAdWrapper2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // No listener is notified here. Load success is reported from
                // onVideoDownloadSuccess, so callers are not told the ad is ready until its video
                // download has succeeded.
                RewardVideoAdWrapper2.handleLoaded(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                // notifyPlayCompletion only reads posId. The end of playback is forwarded as
                // onVideoEnd when a listener is present.
                RewardVideoAdWrapper2.notifyPlayCompletion(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (getPlayCompletionListener(RewardVideoAdWrapper2.this) != null) {
                    getPlayCallback(RewardVideoAdWrapper2.this).onVideoEnd();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                // handleClick only reads posId. The click is forwarded as onAdClicked.
                // getDownloadListener and getCallback read the same listener field, so the checked
                // and called objects match.
                RewardVideoAdWrapper2.handleClick(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (getDownloadListener(RewardVideoAdWrapper2.this) != null) {
                    getCallback(RewardVideoAdWrapper2.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                RewardVideoAdWrapper2.handleDownloadSuccess(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                // The price is recorded only when isLoadFinished returns true. The SDK's ECPM
                // level goes through the inherited parseBidPrice, and the resulting double is
                // boxed into a Double for reportEcpm, which hands it to setEcpm. The price is
                // stored before onAdLoaded fires, so a listener that reacts to the load can
                // already read it.
                if (isLoadFinished()) {
                    // getRewardAd is static but is reached through the instance here. It returns
                    // the same rewardAd field, which loadAd assigned before this callback could
                    // run.
                    double parseBidPrice = parseBidPrice(RewardVideoAdWrapper2.this.getRewardAd(RewardVideoAdWrapper2.this).getECPMLevel());
                    RewardVideoAdWrapper2.reportEcpm(RewardVideoAdWrapper2.this, parseBidPrice);
                }
                // onAdLoaded is sent whenever a listener exists, whether or not the ECPM branch
                // above ran.
                if (getLoadListener(RewardVideoAdWrapper2.this) != null) {
                    getLoadedListener(RewardVideoAdWrapper2.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // getAdTag's result is discarded. This callback gets no reason from the SDK, so
                // reportError sends a fixed decoded message to the listener.
                // dispatchDownloadFailed then destroys the loader, in the same order as the
                // load-failure path.
                RewardVideoAdWrapper2.getAdTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                RewardVideoAdWrapper2.reportError(RewardVideoAdWrapper2.this, StringDecoder.decode(""));
                RewardVideoAdWrapper2.dispatchDownloadFailed(RewardVideoAdWrapper2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952446L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        }, false);
        rewardAd.setDownloadAppConfirmPolicy(3);//设置下载app时的二次确认弹窗样式
        // The SDK user id comes from AppInitializer's device token rather than from any
        // constructor argument.
        rewardAd.setUserId(AppInitializer.getDeviceToken());
        // The extra info comes from the inherited buildExtraInfo, called with true.
        rewardAd.setExtraInfo(buildExtraInfo(true));
        // 设置当前請求的竞价广告参数, 使用默认参数直接调用 .build()
        rewardAd.setRequestParameters(buildRequestParameters().build());
        // load is called last so the download policy, user id, extra info and request parameters
        // are all set before the SDK sends its request. Results arrive later through the callbacks
        // above, not as a return value.
        rewardAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * This is one of the static readers of the base-class listener field, together with
     * getLoadListener, getShowCallback, getCallback, getCloseCallback, getLoadedListener,
     * getClickListener, getPlayCompletionListener, getSkipCallback, getShowListener,
     * getPlayCallback and getCloseListener. Each callback pairs one reader for its null check with
     * another for its call. Because every reader returns the same field, the pair always agrees.
     * The wrapper argument must be non-null.
     */
    public static AdListener getDownloadListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Used as the null check before onAdLoaded in onVideoDownloadSuccess; getLoadedListener
     * supplies the object that is actually called.
     */
    public static AdListener getLoadListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Like handleShow, handleLoaded, handleClick, handleSkip, handleDownloadSuccess,
     * notifyPlayCompletion, getAdTag and getAdCode, this returns the posId field and changes no
     * state. The callbacks above discard that value.
     */
    public static String handleClose(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String notifyPlayCompletion(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener getShowCallback(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static String getAdTag(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener getCallback(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static String handleShow(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String handleLoaded(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener getCloseCallback(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static AdListener getLoadedListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Forwards str directly to listener.onAdFailed, the same as handleAdFailed. The
     * download-failure callback uses this method, and the load-failure callback uses
     * handleAdFailed.
     */
    public static void reportError(RewardVideoAdWrapper2 rewardVideoAdWrapper2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.listener.onAdFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener getClickListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static AdListener getPlayCompletionListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    public static String handleClick(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Calls only the inherited destroy, as notifyAdFailed does. Each failure callback calls one of
     * the two after the listener has been told.
     */
    public static void dispatchDownloadFailed(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns null if called before loadAd. onVideoDownloadSuccess calls getECPMLevel on the
     * result, so it relies on loadAd having set the field.
     */
    public static RewardVideoAd getRewardAd(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoAdWrapper2.rewardAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return rewardVideoAd;
    }

    /**
     * The load-failure counterpart of dispatchDownloadFailed; it only tears the loader down
     * through the inherited destroy.
     */
    public static void notifyAdFailed(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String getAdCode(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String handleDownloadSuccess(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Passes the boxed price to setEcpm as given. Its only caller here always supplies a value
     * produced by parseBidPrice.
     */
    public static void reportEcpm(RewardVideoAdWrapper2 rewardVideoAdWrapper2, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Sends the SDK's failure reason to the listener without adding any prefix. The prefixed
     * message built in onAdFailed is not what reaches the listener.
     */
    public static void handleAdFailed(RewardVideoAdWrapper2 rewardVideoAdWrapper2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdWrapper2.listener.onAdFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String handleSkip(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdWrapper2.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Used as the null check in onAdSkip; getClickListener supplies the object called there.
     */
    public static AdListener getSkipCallback(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Used as the null check in onAdShow, paired with getShowCallback for the call.
     */
    public static AdListener getShowListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952446L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onVideoEnd in playCompletion, after
     * getPlayCompletionListener's null check.
     */
    public static AdListener getPlayCallback(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Used as the null check in onAdClose, paired with getCloseCallback, which returns the same
     * field for the onAdClosed call.
     */
    public static AdListener getCloseListener(RewardVideoAdWrapper2 rewardVideoAdWrapper2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdWrapper2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952447L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }
}
