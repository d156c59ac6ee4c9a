/*
 * Base for ad-network loaders that take part in bidding. startBidding stores the placement and bid
 * inputs, applies a positive ecpm as the loader's price, clears the last outcome and reports the
 * start through the statistics bean adInfo. When the bidding resolves and this loader has loaded,
 * onBiddingFail or onBiddingSuccess sets status and phase, keeps the competing loader, works out a
 * price in cents and hands over to the subclass hooks prepareNotify or reportOwnPrice. Both plain
 * loadAd and loadBidAd end in reportFailure, which reports the status and then calls the
 * subclass's onFailure.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * adapter加载器基类
 */
public abstract class BaseAdLoader extends AdLoader {

    /**
     * Placement the current bidding runs for, set by startBidding.
     */
    public String placementId;

    /**
     * Loader this one beat, set on a win; computeOwnPrice caps the own price by its ecpm, and
     * resetState clears it.
     */
    public AdLoader lowerLoader;
    /**
     * Loader that beat this one, set on a loss; its ecpm becomes priceCents.
     */
    public AdLoader higherLoader;
    /**
     * True after a win, false after a loss or a reset.
     */
    @Deprecated
    public boolean bidWon;

    /**
     * Winner's price in cents from toCentPrice, zero after resetState.
     */
    public int priceCents;

    /**
     * This loader's own price in cents from computeOwnPrice, set only on a win.
     */
    public int ownPriceCents;

    /**
     * ecpm passed to startBidding; it may be null, and it reaches setEcpm only when it is
     * positive.
     */
    public Double ecpm;

    /**
     * When non-empty, a win also sends a show-result report with the own price.
     */
    public String fallbackTag;

    /**
     * When non-empty, a loss also sends a show-result report with the winner's price.
     */
    public String extraTag;

    /** The loader's statistics bean, which its reports carry. */
    public final AdPositionSnapshot adInfo = getStatisticsAdBean();

    /**
     * Sent by reportFailureStart, so a failure carries the status of the last bid outcome.
     */
    public int status;

    public int phase;

    public BaseAdLoader(Context context,
                        AdSlot3 params,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adListener, AdContainer2 callback, String adapterVersion) {
        super(context, params, positionConfigItem, adListener, callback, adapterVersion);
    }

    public void startBidding(String placementId, Double ecpm, String fallbackTag, String extraTag) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        this.ecpm = ecpm;
        this.fallbackTag = fallbackTag;
        this.extraTag = extraTag;
        // The price is applied before the start is reported, so the statistics reflect the bid's
        // ecpm.
        validatePrice(ecpm);
        resetState();
        // uptimeMillis does not jump when the wall clock is changed; it must be set before
        // recordStart sends the bean.
        adInfo.setStartTime(SystemClock.uptimeMillis());
        String sh = StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("")+ecpm;
        recordStart();
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
    }

    /**
     * Adds the configured ecpm offset, turns yuan into cents and truncates toward zero: input
     * 1.234 with offset 0 gives 123.4, then 123; -0.015 gives -1.5, then -1.
     */
    public int toCentPrice(double input) {
        long startTime = System.currentTimeMillis();
        BigDecimal floorPrice2 = ConfigManager.getInstance().getEcpm();
        int ret = BigDecimal.valueOf(input).add(floorPrice2)
                .multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
        return ret;
    }

    @Override
    public void onBiddingFail(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(loader);
        // A loader that never loaded ignores the result apart from the superclass's handling.
        if (isLoaded()) {
            bidWon = false;
            setStatus(8);
            setPhase(4);
            higherLoader = loader;
            // The winner must be kept first, since the price comes from its ecpm.
            priceCents = toCentPrice(higherLoader.getEcpm());
            String sh = StringDecoder.decode("")+higherLoader.getEcpm()+StringDecoder.decode("")+priceCents+StringDecoder.decode("");
            String sh_1 = StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+priceCents+StringDecoder.decode("");
            // Runs only after higherLoader and priceCents are set, so the hook can read them.
            prepareNotify();
            String sh_2 = StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("")+priceCents;
            if (!ConfigManager.getInstance().isReady()) reportNotReady(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(extraTag)) ReportUtils.reportShowResult(adInfo, false, priceCents);
        }
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
    }

    @Override
    public void onBiddingSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingSuccess(loader);
        if (isLoaded()) {
            bidWon = true;
            setStatus(4);
            setPhase(8);
            // Must come before computeOwnPrice, which reads lowerLoader for its cap.
            this.lowerLoader = loader;
            ownPriceCents = computeOwnPrice();
            String sh = StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+ownPriceCents+StringDecoder.decode("");
            // Runs after ownPriceCents is set, so the hook can send it.
            reportOwnPrice();
            String sh_1 = StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("")+ownPriceCents;
            if (!TextUtils.isEmpty(fallbackTag)) ReportUtils.reportShowResult(adInfo, true, ownPriceCents);
        }
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
    }

    public abstract void prepareNotify();

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    /** A bid's price replaces the configured one. */
    public void validatePrice(Double ecpm) {
        // Null, zero or negative values leave the price already set.
        if (ecpm != null && ecpm > 0) {
            setEcpm(ecpm);
        }
    }

    /** Forgets the last bidding's outcome. */
    public void resetState() {
        // ecpm, status and phase keep their values; only the bid outcome is cleared.
        bidWon = false;
        priceCents = 0;
        ownPriceCents = 0;
        lowerLoader = null;
        higherLoader = null;
    }

    /** The load failed: the message goes to the loader's listener. */
    public void reportError(String msg) {
        listener.onAdFailed(msg);
    }

    /** The user a reward callback names: this device's token. */
    public String getUserId() {
        return AppInitializer.getDeviceToken();
    }

    /** The request's extra parameter, which a reward callback carries back. */
    public String getMediaExtra() {
        XYAdRequest request = getAdRequest();
        // Without a request the result is null.
        return request == null ? null : request.getExtraParam();
    }

    /** The network's record of the loaded ad, read for the statistics bean. */
    public Object getAdInfo() throws Throwable {
        // Returns null here; a loader whose network gives such a record returns it instead.
        return null;
    }

    /** Copies the network's record of the loaded ad into the statistics bean. */
    public void bindAdInfo() {
    }

    @Override
    public void reportBiddingInfo() {
        bindAdInfo();
    }

    public boolean isAvailable() {
        return true;
    }

    /** Server-side bidding: the network's loaders ask the app's bid service first; a plain loader just loads. */
    public void loadBidAd() {
        // Without an override, a bid load fails through reportFailure, in line with isBidSupported
        // returning false.
        reportFailure();
    }

    /** Sends the loss notices of a bid it never got to use. */
    public void reportLossUrls() {
    }

    /** Reads what the SDK cached of a bid's ad into the statistics bean. */
    public void loadCachedBidInfo() {
    }

    public boolean isBidSupported() {
        return false;
    }

    /** A network's loader may wrap a style's render with its own. */
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        // Returns the render unchanged unless a subclass wraps it; the native variant below does
        // the same.
        return render;
    }

    public INativeAdRender wrapNativeRender(INativeAdRender render) {
        return render;
    }

    /** It has the activity its network needs to show. */
    public boolean hasActivity() {
        return true;
    }

    @Override
    protected void loadAd() {
        // A plain loader that does not override this fails at once.
        reportFailure();
    }

    public void recordStart() {
        ReportUtils.reportInit(adInfo);
    }

    public void reportFailureStart() {
        ReportUtils.reportWithStatus(adInfo, status);
    }

    public void reportNotReady(String msg) {
        ReportUtils.reportEvent(adInfo, msg, 0, null);
    }

    public void reportFailure() {
        long startTime = System.currentTimeMillis();
        String sh = StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("");
        // The failure is reported before onFailure, so the hook runs after the status is sent.
        reportFailureStart();
        onFailure();
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
    }

    // Own price in cents: 1-5 cents below this loader's price, capped at the lower loader's price plus the floor
    public int computeOwnPrice() {
        long startTime = System.currentTimeMillis();
        // Floor added to the lower loader's price to form the cap.
        BigDecimal floorPrice2 = ConfigManager.getInstance().getFloorPrice();
        // Math.random is in [0, 1), so this is a whole number from 1 to 5: the cents taken off.
        final double rnd = Math.floor(Math.random() * 5 + 1);
        // With no lower loader the cap is this loader's own ecpm plus the floor.
        double secondaryPrice = lowerLoader != null ? lowerLoader.getEcpm() : getEcpm();
        // Example: ecpm 2.00 and rnd 3 give about 1.97; lower 1.50 plus floor 0.25 gives 1.75, the
        // smaller value, so 175 cents; intValue drops any fraction, and a negative result such as
        // 0.02 minus 0.05 becomes 0.
        int ret = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - rnd * 0.01, secondaryPrice + floorPrice2.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
        return ret;
    }

    /**
     * Called on a win after ownPriceCents is computed.
     */
    public abstract void reportOwnPrice();

    @Override
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
        return true;
    }

    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
        return true;
    }

    /**
     * Called by reportFailure after the status report.
     */
    public abstract void onFailure();

}
