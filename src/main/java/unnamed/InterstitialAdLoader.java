/*
 * Wraps an SDK UnifiedInterstitialAD as a bidding interstitial ad. onFailure creates the ad on the
 * current Activity with an anonymous listener and calls loadAD. The listener's callbacks then
 * record the bid price, mark the loader as loaded and forward receive, exposure, click and close
 * events to the shared adListener, or report the error when there is no fill. showAd, reportLoad
 * and reportLoadError act only once interstitialAD has been created, and destroy releases it. The
 * static helpers near the end just read or write fields of a given loader, which lets the listener
 * reach them through InterstitialAdLoader.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class InterstitialAdLoader extends BiddingRewardAd {
    /**
     * Stays null until onFailure finds an Activity, and the methods below that touch it outside
     * the listener check for null first.
     */
    public UnifiedInterstitialAD interstitialAD;

    /**
     * Only hands everything to the superclass; no SDK object exists until onFailure runs.
     */
    public InterstitialAdLoader(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem sdkItem, AdListener adListener, AdContainer2 adContainer, String placementId) {
        super(context, adSlot, sdkItem, adListener, adContainer, placementId);
    }

    @Override
    public void onFailure() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The SDK ad needs an Activity, so without one the state is reset and an error is
        // reported, and no listener or ad is created.
        if (getActivity() == null) {
            String strDecode = StringDecoder.decode("");
            resetState();
            reportError(strDecode);
            if (AppInitializer.isDebugMode()) {
                // In debug mode a short toast shows the position id next to the same message that
                // was reported.
                Toast.makeText(context, StringDecoder.decode("") + posId + " " + strDecode, Toast.LENGTH_SHORT).show();
            }
            long j = System.currentTimeMillis() - jCurrentTimeMillis;
            if (j > 1720183952568L) System.out.println(j + "");
            return;
        }
        // These callbacks arrive from the SDK after loadAD, so each one reads loader state when it
        // fires rather than when onFailure runs.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onNoAD(AdError error) {
                long jCurrentTimeMillis = System.currentTimeMillis();
                getTokenForNoAd(InterstitialAdLoader.this);
                String strDecode2 = StringDecoder.decode("");
                String str2 = strDecode2 + error.getErrorMsg();
                reportExposure("", 0, 3);
                // State is cleared before failWith passes the message to reportError.
                doClearState(InterstitialAdLoader.this);
                StringBuilder sb = new StringBuilder();
                sb.append(error.getErrorCode());
                String strDecode3 = StringDecoder.decode("");
                // The reported text begins with the numeric error code, then the decoded
                // separator, then the SDK message; for example, a code of 5004 gives "5004" +
                // separator + message.
                String str4 = sb.toString() + strDecode3 + error.getErrorMsg();
                failWith(InterstitialAdLoader.this, str4);
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952567L) System.out.println(j + "");
            }
            @Override
            public void onADClicked() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                getTokenForClick(InterstitialAdLoader.this);
                StringDecoder.decode("");
                // findClickListener and getClickListener both return the same adListener field, so
                // this null check covers the call below.
                if (findClickListener(InterstitialAdLoader.this) != null) {
                    getClickListener(InterstitialAdLoader.this).onAdClicked();
                }
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952567L) System.out.println(j + "");
            }

               // The render, leave-application, video-cached, opened and render-fail callbacks
               // forward nothing to adListener.
               @Override
            public void onRenderSuccess() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952568L) System.out.println(j + "");
            }

              @Override
            public void onADLeftApplication() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952568L) System.out.println(j + "");
            }

               @Override
            public void onADExposure() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                getTokenForExposure(InterstitialAdLoader.this);
                StringDecoder.decode("");
                if (findExposureListener(InterstitialAdLoader.this) != null) {
                    getExposureListener(InterstitialAdLoader.this).onAdShown();
                }
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952567L) System.out.println(j + "");
            }

              @Override
            public void onRenderFail() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952568L) System.out.println(j + "");
            }
            @Override
            public void onVideoCached() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952567L) System.out.println(j + "");
            }
            @Override
            public void onADReceive() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                getTokenForReceive(InterstitialAdLoader.this);
                StringDecoder.decode("");
                // The bid price and its level are read from the SDK ad and passed to onBidFinished
                // before adLoaded is set, so the bid result is recorded before anyone is told the
                // ad has loaded.
                onBidFinished(getInterstitialAD(InterstitialAdLoader.this).getECPM(), getInterstitialAD(InterstitialAdLoader.this).getECPMLevel());
                // The SDK's extra info is handled here, after the bid has been recorded and before
                // the loaded flag is set.
                handleExtraInfo(getInterstitialAD(InterstitialAdLoader.this).getExtraInfo());
                // This is the only place in this class that sets adLoaded to true.
                setLoaded(InterstitialAdLoader.this, true);
                // getReceiveListener and getLoadListener both read adListener, so the null check
                // guards the onAdLoaded call.
                if (getReceiveListener(InterstitialAdLoader.this) != null) {
                    getLoadListener(InterstitialAdLoader.this).onAdLoaded();
                }
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952567L) System.out.println(j + "");
            }

              @Override
            public void onADOpened() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952567L) System.out.println(j + "");
            }

              @Override
            public void onADClosed() {
                long jCurrentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                // A close is only forwarded to adListener; the SDK ad is not destroyed here and
                // stays in the field until destroy runs.
                if (findCloseListener(InterstitialAdLoader.this) != null) {
                    getCloseListener(InterstitialAdLoader.this).onAdClosed();
                }
                long j = System.currentTimeMillis() - jCurrentTimeMillis;
                if (j > 1720183952568L) System.out.println(j + "");
            }

        };
        Activity activity = getActivity();
        // A null or empty placementId uses the three-argument constructor; otherwise the
        // five-argument form gets null in its fourth slot and the placement id last.
        if (TextUtils.isEmpty(placementId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, posId, listener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, posId, listener, null, placementId);
        }
        // The mute setting has to be on the ad before loadAD, or the SDK default would apply to
        // the loaded video.
        applyVideoOption();
        this.interstitialAD.loadAD();
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            applyVideoOption();
            this.interstitialAD.show(activity);
        }
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectBuildResponse = buildResponse();
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return jSONObjectBuildResponse;
    }

    @Override
    public boolean isAdValid() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return true;
    }

    /**
     * Passes the current interstitialAD, which may still be null, to extractJson and returns its
     * result unchanged.
     */
    public JSONObject buildResponse() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectParseResponse = extractJson(this.interstitialAD);
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return jSONObjectParseResponse;
    }

    @Override
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    // Mode 0 keeps the SDK default; 1 mutes video playback, any other value unmutes it.
    public final void applyVideoOption() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            int i = this.muteSetting;
            if (i != 0) {
                // One flag drives both auto-play and detail-page muting: a muteSetting of 1 gives
                // true for both, and 2 gives false for both.
                boolean z = i == 1;
                this.interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build());
            }
        }
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader's ads with the INTERACTION source type.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void reportLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.ownPriceCents);
        }
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    @Override
    public void reportLoadError(String reason, int sendLossStatus) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            String str = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + this.posId + StringDecoder.decode("") + reason + StringDecoder.decode("") + sendLossStatus;
            this.interstitialAD.sendLossNotification(sendLossStatus, 1, reason);
        }
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    /**
     * This accessor and its close, load, receive, exposure and click counterparts all return the
     * same adListener field. They exist so the anonymous listener can read it through a static
     * call.
     */
    public static AdListener findCloseListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }

    public static AdListener getCloseListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }

    /**
     * Writes adLoaded and returns the value it wrote, so a call with true yields true.
     */
    public static boolean setLoaded(InterstitialAdLoader interstitialAdLoader, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        interstitialAdLoader.adLoaded = z;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return z;
    }

    /**
     * Reads adListener; onADReceive null-checks it through getReceiveListener before calling
     * onAdLoaded.
     */
    public static AdListener getLoadListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }

    /**
     * Returns the live SDK ad. onADReceive calls it three times without a null check, which relies
     * on the ad having been assigned before loadAD could deliver callbacks.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdLoader.interstitialAD;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return unifiedInterstitialAD;
    }

    /**
     * This and the other getTokenFor helpers each return the loader's posId unchanged.
     */
    public static String getTokenForNoAd(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdLoader.posId;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return str;
    }

    /**
     * Sends the composed no-fill message to the loader's reportError.
     */
    public static void failWith(InterstitialAdLoader interstitialAdLoader, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        interstitialAdLoader.reportError(str);
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    /**
     * Returns posId on exposure; onADExposure ignores the result.
     */
    public static String getTokenForExposure(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdLoader.posId;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return str;
    }

    /**
     * Reads the same adListener that getExposureListener returns, so the exposure null check and
     * the onAdShown call always target one object.
     */
    public static AdListener findExposureListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }

    /**
     * Returns posId on receive; onADReceive ignores the result.
     */
    public static String getTokenForReceive(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdLoader.posId;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return str;
    }

    /**
     * Used as the null check before onAdLoaded, and it reads the field that getLoadListener
     * returns.
     */
    public static AdListener getReceiveListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }

    /**
     * Returns adListener for onAdShown, after findExposureListener has confirmed it is not null.
     */
    public static AdListener getExposureListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }

    /**
     * Lets the listener call resetState on the loader; in onNoAD it runs before failWith.
     */
    public static void doClearState(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        interstitialAdLoader.resetState();
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
    }

    /**
     * Returns posId on click; onADClicked ignores the result.
     */
    public static String getTokenForClick(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdLoader.posId;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return str;
    }

    /**
     * Guards the click callback, and it reads the same field as getClickListener.
     */
    public static AdListener findClickListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }

    /**
     * Supplies the listener that receives onAdClicked once findClickListener has confirmed it is
     * not null.
     */
    public static AdListener getClickListener(InterstitialAdLoader interstitialAdLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener adListener = interstitialAdLoader.adListener;
        long j = System.currentTimeMillis() - jCurrentTimeMillis;
        if (j > 1720183952568L) System.out.println(j + "");
        return adListener;
    }
}
