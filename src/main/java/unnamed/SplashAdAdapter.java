/*
 * Wraps an SDK SplashAd in the BiddingAdLoader lifecycle. loadAd builds request parameters sized
 * to the screen in dp, creates the SplashAd with an interaction listener and starts loading it,
 * and showAd later renders it into the view that adContainer supplies. The listener sends each SDK
 * event through the static helpers, which read the inherited adListener or posId, so adListener is
 * called only when it is non-null. On cache success the eCPM level is parsed and reported if
 * loading has already finished. On failure the reason goes to listener and the adapter destroys
 * itself, which also releases splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 适用于 百度
 */
public class SplashAdAdapter extends BiddingAdLoader {
    /**
     * Null until loadAd runs, which is why destroy checks it; showAd, getSplashAd and the
     * cache-success path rely on loadAd having set it first.
     */
    public SplashAd splashAd;


    public SplashAdAdapter(Context context, AdSlot3 adParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adCallback, String adLoaderName) {
        super(context, adParams,positionConfigItem,adListener,adCallback,adLoaderName);
    }

    /**
     * These static accessors let the anonymous listener in loadAd reach inherited fields. Each one
     * returns adListener as it is, so the IfPresent variants are the null checks that callers pair
     * with the plain getter.
     */
    public static AdListener getLoadListener(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getSkipListenerIfPresent(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * The report helpers only return posId, and the listener calls them without using the result.
     */
    public static String reportExposure(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    public static AdListener getCloseListener(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static String reportClick(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    public static String reportSkip(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    /**
     * Ends the load attempt by calling destroy, which releases the SDK ad when one exists.
     */
    public static void notifyLoadDone(SplashAdAdapter adapter) {
        adapter.destroy();
    }

    public static String reportCacheSuccess(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    public static String reportLpClosed(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    public static AdListener getLoadListenerIfPresent(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static String reportFailure(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    public static AdListener getClickListener(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static String reportPresent(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    /**
     * Hands the parsed eCPM to the inherited reportEcpmValue.
     */
    public static void applyEcpm(SplashAdAdapter adapter, Double ecpm) {
        adapter.reportEcpmValue(ecpm);
    }

    public static AdListener getShowListenerIfPresent(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getSkipListener(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getClickListenerIfPresent(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static SplashAd getSplashAd(SplashAdAdapter adapter) {
        return adapter.splashAd;
    }

    /**
     * Passes the raw SDK message to the inherited listener, which is a separate field from
     * adListener.
     */
    public static void applyFailReason(SplashAdAdapter adapter, String msg) {
        adapter.listener.onAdFailed(msg);
    }

    public static AdListener getShowListener(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    public static String reportDismiss(SplashAdAdapter adapter) {
        return adapter.posId;
    }

    public static AdListener getCloseListenerIfPresent(SplashAdAdapter adapter) {
        return adapter.adListener;
    }

    @Override
    public void showAd(Activity activity) {
        // With no container view, the bid is reported as failed with code -100 and nothing is
        // shown; otherwise splashAd must already have been created by loadAd.
        if (adContainer.getContainer()==null) {
            notifyBidFailure(-100, StringDecoder.decode(""));
        } else {
            splashAd.show(adContainer.getContainer());
        }
    }

    /**
     * Reads an internal field of splashAd by reflection, then a field of that object, so this
     * depends on the SDK's internal layout. Any reflection failure reaches the caller through the
     * declared Throwable.
     */
    @Override
    public Object loadAdObject() throws Throwable{
        /**
         * 获取广告材料信息
         */
            return ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                    .field(StringDecoder.decode("")).get())
                    .field(StringDecoder.decode("")).get();

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void loadAd() {
        // Height and width come from the current configuration in dp, so a 411 by 891 dp screen
        // requests height 891 and width 411. The three extras are added on top of whatever
        // buildRequestParameters already set.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // Uses the application context rather than context itself, so the ad holds no Activity
        // context. The listener reaches this adapter through SplashAdAdapter.this.
        splashAd = new SplashAd(context.getApplicationContext(), posId, builder.build(), new SplashInteractionListener() {

            @Override
            public void onADLoaded() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            // Runs once the SDK has cached the ad. The eCPM is parsed and reported only if
            // isLoadFinished is already true, and after that adListener, if present, is told the
            // ad loaded.
            @Override
            public void onAdCacheSuccess() {
                reportCacheSuccess(SplashAdAdapter.this);
                StringDecoder.decode("");
                if (SplashAdAdapter.this.isLoadFinished()) {
                    // parseBidPrice turns the SDK's eCPM level into a double before it is
                    // reported.
                    double ecpm = parseBidPrice(SplashAdAdapter.getSplashAd(SplashAdAdapter.this).getECPMLevel());
                    applyEcpm(SplashAdAdapter.this, ecpm);
                }
                if (SplashAdAdapter.getLoadListenerIfPresent(SplashAdAdapter.this)!=null)
                    SplashAdAdapter.getLoadListener(SplashAdAdapter.this).onAdLoaded();
            }

            @Override
            public void onAdClick() {
                reportClick(SplashAdAdapter.this);
                StringDecoder.decode("");
                if (SplashAdAdapter.getClickListenerIfPresent(SplashAdAdapter.this)!=null)
                    SplashAdAdapter.getClickListener(SplashAdAdapter.this).onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                reportDismiss(SplashAdAdapter.this);
                StringDecoder.decode("");
                if (SplashAdAdapter.getCloseListenerIfPresent(SplashAdAdapter.this)!=null)
                    SplashAdAdapter.getCloseListener(SplashAdAdapter.this).onAdClosed();
            }

            @Override
            public void onAdExposed() {
                reportExposure(SplashAdAdapter.this);
                StringDecoder.decode("");
            }

            // The failure reaches listener first and then the adapter is destroyed, so splashAd
            // must not be used after this callback.
            @Override
            public void onAdFailed(String msg) {
                reportFailure(SplashAdAdapter.this);
                String errorMessage = StringDecoder.decode("") + msg;
                applyFailReason(SplashAdAdapter.this, msg);
                notifyLoadDone(SplashAdAdapter.this);
            }

            @Override
            public void onAdPresent() {
                reportPresent(SplashAdAdapter.this);
                StringDecoder.decode("");
                if (SplashAdAdapter.getShowListenerIfPresent(SplashAdAdapter.this)!=null)
                    SplashAdAdapter.getShowListener(SplashAdAdapter.this).onAdShown();
            }

            // A skip reaches adListener as onSkippedVideo.
            @Override
            public void onAdSkip() {
                reportSkip(SplashAdAdapter.this);
                StringDecoder.decode("");
                if (SplashAdAdapter.getSkipListenerIfPresent(SplashAdAdapter.this)!=null)
                    SplashAdAdapter.getSkipListener(SplashAdAdapter.this).onSkippedVideo();

            }

            @Override
            public void onLpClosed() {
                reportLpClosed(SplashAdAdapter.this);
                StringDecoder.decode("");
            }
        });
        splashAd.load();
    }

    /**
     * The superclass cleanup runs first, and splashAd is destroyed only if loadAd created it.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null)
            splashAd.destroy();
    }
}
