/*
 * Wraps the Baidu Mobads SDK's FullScreenVideoAd in the bidding loader. loadAd builds the SDK ad
 * with an anonymous listener, sets the request parameters and starts the load, and showAd plays
 * the ad afterwards. SDK callbacks reach the inherited listener fields through static helpers that
 * each only read adListener, listener or positionId off the holder. The listener hears onAdLoaded
 * only after the video download succeeds, and either failure callback reports the error and then
 * destroys the holder. Each method except the constructor times its own body and prints the
 * elapsed value only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * Full-screen video variant of BiddingAdLoader; the superclass supplies context, posId,
 * positionId, the two listener fields and the destroy, bidding and request-building methods used
 * here.
 */
public class FullScreenVideoAdHolder extends BiddingAdLoader {

    /**
     * Null until loadAd runs; showAd, getAdObject, getFullScreenAd and loadAdObject all read it,
     * so loadAd must come first or show fails with a NullPointerException.
     */
    public FullScreenVideoAd fullScreenAd;

    /**
     * Passes every argument straight to the superclass; no SDK object is created until loadAd.
     */
    public FullScreenVideoAdHolder(Context context, AdSlot3 adParams, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener adListener
            , AdContainer2 adCallback, String adPlaceId) {
        super(context, adParams, positionConfigItem, adListener, adCallback, adPlaceId);
    }


    /**
     * Creates a new SDK ad on each call and replaces any earlier one in fullScreenAd, so a
     * repeated load drops the reference to the previous instance.
     */
    @Override
    public void loadAd() {
        // Every method in this class follows the same pattern: take a start time, do the work,
        // then print the elapsed milliseconds only if they exceed the large constant below.
        long startTime = System.currentTimeMillis();
        // The anonymous listener refers to the holder as FullScreenVideoAdHolder.this and passes
        // it to the static helpers below, so each callback acts on the holder that started this
        // load.
        fullScreenAd = new FullScreenVideoAd(context, posId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            // Fired by the SDK when the ad is displayed; the position id it reads is discarded.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                getPositionLabel(FullScreenVideoAdHolder.this);
                TextHelper.decode("");
                // The null check and the call use different getters, but both return the same
                // adListener field, so the check guards the call that follows.
                if (getShowListener(FullScreenVideoAdHolder.this) != null) {
                    getDisplayListener(FullScreenVideoAdHolder.this).onAdShown();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // Fired on a user tap; it forwards onAdClicked only when adListener is set.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                getPositionAlias(FullScreenVideoAdHolder.this);
                TextHelper.decode("");
                // getClickCallback and getClickListener both return adListener, so a null listener
                // simply skips the click notice.
                if (getClickCallback(FullScreenVideoAdHolder.this) != null) {
                    getClickListener(FullScreenVideoAdHolder.this).onAdClicked();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // The float argument from the SDK is ignored; closing only forwards onAdClosed to
            // adListener when one is set.
            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                getPositionSlot(FullScreenVideoAdHolder.this);
                TextHelper.decode("");
                // getCloseCallback and getCloseListener both read adListener, so the check and the
                // call always see the same object.
                if (getCloseCallback(FullScreenVideoAdHolder.this) != null) {
                    getCloseListener(FullScreenVideoAdHolder.this).onAdClosed();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // Load failure: the SDK's message goes to the listener field (not adListener), and
            // then the holder is destroyed.
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                getPositionKey(FullScreenVideoAdHolder.this);
                String message = TextHelper.decode("") + s;
                // Reporting comes before destroy, so the failure notice is delivered while the
                // holder is still intact.
                notifyLoadFailed(FullScreenVideoAdHolder.this, s);
                // Runs destroy on the holder through notifyAdError; no later callback here checks
                // whether destroy has already run.
                notifyAdError(FullScreenVideoAdHolder.this);
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // Does not notify any listener; the loaded notice waits for onVideoDownloadSuccess, so
            // a caller never sees "loaded" before the video is on the device.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                getPositionName(FullScreenVideoAdHolder.this);
                TextHelper.decode("");
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // Treated as the real load completion: it may report an ECPM bid and then tells
            // adListener the ad is loaded.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                getPositionId(FullScreenVideoAdHolder.this);
                TextHelper.decode("");

                // The bid price is reported only when isLoadFinished returns true; otherwise the
                // loaded notice is still sent below without a price.
                if (isLoadFinished()) {
                    // The SDK returns the ECPM level as a string; parseBidPrice turns it into a
                    // double, which reportEcpm then autoboxes to Double.
                    double ecpm = parseBidPrice(getFullScreenAd(FullScreenVideoAdHolder.this).getECPMLevel());
                    reportEcpm(FullScreenVideoAdHolder.this, ecpm);
                }

                // getLoadListener and getLoadedListener both return adListener, so onAdLoaded is
                // sent only when a listener is present.
                if (getLoadListener(FullScreenVideoAdHolder.this) != null) {
                    getLoadedListener(FullScreenVideoAdHolder.this).onAdLoaded();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // Video download failure follows the same order as onAdFailed: notify the listener
            // field with a message, then destroy the holder.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                getPositionTitle(FullScreenVideoAdHolder.this);
                TextHelper.decode("");
                // Unlike onAdFailed there is no SDK message here, so the text passed to onAdFailed
                // comes from TextHelper.decode alone.
                notifyFailed(FullScreenVideoAdHolder.this, TextHelper.decode(""));
                notifyDownloadError(FullScreenVideoAdHolder.this);
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // Fired when playback reaches the end; it forwards onVideoEnd to adListener when one
            // is set.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                getPositionTag(FullScreenVideoAdHolder.this);
                TextHelper.decode("");
                if (getCompletionListener(FullScreenVideoAdHolder.this) != null) {
                    getPlayListener(FullScreenVideoAdHolder.this).onVideoEnd();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }

            // The float argument is ignored; a skip is forwarded as onSkippedVideo when adListener
            // is set.
            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                getPositionCategory(FullScreenVideoAdHolder.this);
                TextHelper.decode("");
                if (getVideoSkipListener(FullScreenVideoAdHolder.this) != null) {
                    getSkipVideoListener(FullScreenVideoAdHolder.this).onSkippedVideo();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1720183952449L) {
                    System.out.println(durationTime + "");
                }
            }
        }, false);


        // Request parameters must be set before load so the SDK request carries them;
        // buildRequestParameters comes from the superclass.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        // load is asynchronous from this method's point of view: its result arrives later through
        // the listener callbacks above.
        fullScreenAd.load();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Static accessor used by onVideoDownloadSuccess to reach the current SDK ad; it returns null
     * if loadAd has not run.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = fullScreenVideoAdHolder.fullScreenAd;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return ad;
    }

    /**
     * Returns the SDK ad itself as a plain Object, or null before loadAd.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = fullScreenAd;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return ad;
    }

    /**
     * Failure path for onAdFailed; it only calls destroy on the holder.
     */
    public static void notifyAdError(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdHolder.destroy();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Sends the failure through the listener field, which is a different field from the adListener
     * used by the success callbacks.
     */
    public static void notifyLoadFailed(FullScreenVideoAdHolder fullScreenVideoAdHolder, String s) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdHolder.listener.onAdFailed(s);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Same body as notifyLoadFailed; the download-failure path calls this one.
     */
    public static void notifyFailed(FullScreenVideoAdHolder fullScreenVideoAdHolder, String s) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdHolder.listener.onAdFailed(s);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Hands the parsed bid price to the superclass's reportEcpmValue.
     */
    public static void reportEcpm(FullScreenVideoAdHolder fullScreenVideoAdHolder, Double ecpm) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdHolder.reportEcpmValue(ecpm);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Always reports this loader as the FULL_VIDEO source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return type;
    }

    /**
     * Delegates to the superclass unchanged, so bidding support is decided there.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return supported;
    }

    /**
     * Calls the SDK's show on the loaded ad; the Activity argument is not passed to the SDK.
     */
    @Override
    public void showAd(Activity mActivity) {
        long startTime = System.currentTimeMillis();
        fullScreenAd.show();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Any reflection failure, such as a missing field, is thrown to the caller as a Throwable.
     */
    @Override
    public Object loadAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads an object nested two reflected fields deep inside the SDK ad
        Object ad = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(TextHelper.decode("")).get())
                .field(TextHelper.decode("")).get();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return ad;

    }

    /**
     * Returns positionId; onAdClick calls it and discards the result.
     */
    public static String getPositionAlias(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns adListener; used to deliver onAdClicked after getClickCallback has checked it.
     */
    public static AdListener getClickListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns positionId; onVideoDownloadSuccess calls it and discards the result.
     */
    public static String getPositionId(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns adListener; used to deliver onVideoEnd after getCompletionListener has checked it.
     */
    public static AdListener getPlayListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns positionId; called at the start of onVideoDownloadFailed.
     */
    public static String getPositionTitle(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns adListener; used to deliver onAdShown after getShowListener has checked it.
     */
    public static AdListener getDisplayListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns adListener; used to deliver onAdLoaded after getLoadListener has checked it.
     */
    public static AdListener getLoadedListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns positionId; called at the start of playCompletion.
     */
    public static String getPositionTag(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns adListener and serves as the null check before the loaded notice.
     */
    public static AdListener getLoadListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns adListener and serves as the null check before a skip notice.
     */
    public static AdListener getVideoSkipListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns adListener; the object the skip notice is sent to.
     */
    public static AdListener getSkipVideoListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns adListener; the object onAdClosed is sent to.
     */
    public static AdListener getCloseListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns adListener and serves as the null check in onAdShow.
     */
    public static AdListener getShowListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns positionId; called at the start of onAdShow.
     */
    public static String getPositionLabel(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns adListener and serves as the null check in onAdClick.
     */
    public static AdListener getClickCallback(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns positionId; called at the start of onAdFailed.
     */
    public static String getPositionKey(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns positionId; called at the start of onAdSkip.
     */
    public static String getPositionCategory(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns positionId; called from onAdLoaded, which notifies no one.
     */
    public static String getPositionName(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Failure path for onVideoDownloadFailed; it calls destroy like notifyAdError does.
     */
    public static void notifyDownloadError(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdHolder.destroy();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
    }

    /**
     * Returns positionId; called at the start of onAdClose.
     */
    public static String getPositionSlot(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        String positionId = fullScreenVideoAdHolder.positionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return positionId;

    }

    /**
     * Returns adListener and serves as the null check in onAdClose.
     */
    public static AdListener getCloseCallback(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }

    /**
     * Returns adListener and serves as the null check in playCompletion.
     */
    public static AdListener getCompletionListener(FullScreenVideoAdHolder fullScreenVideoAdHolder) {
        long startTime = System.currentTimeMillis();
        AdListener listener = fullScreenVideoAdHolder.adListener;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1720183952449L) {
            System.out.println(durationTime + "");
        }
        return listener;
    }
}
