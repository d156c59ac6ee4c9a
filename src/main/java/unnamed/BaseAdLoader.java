package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * adapter加载器基类
 */
public abstract class BaseAdLoader extends AdLoader {

    public String placementId;

    public AdLoader lowerLoader;
    public AdLoader higherLoader;
    @Deprecated
    public boolean bidWon;

    public int priceCents;

    public int ownPriceCents;

    public Double ecpm;

    public String fallbackTag;

    public String extraTag;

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
        validatePrice(ecpm);
        resetState();
        AdInfoHolder.setStartTime(SystemClock.uptimeMillis());
        String sh = StringDecoder.decode("")+getAdSourceInfo().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("")+ecpm;
        recordStart();
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
    }

    public int toCentPrice(double input) {
        long startTime = System.currentTimeMillis();
        BigDecimal floorPrice2 = ConfigManager.getInstance().getEcpm();
        int ret = BigDecimal.valueOf(input).add(floorPrice2)
                .setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
        return ret;
    }

    @Override
    public void onHigherLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onHigherLoaderReady(loader);
        if (isLoadEnabled()) {
            bidWon = false;
            setStatus(8);
            setPhase(4);
            higherLoader = loader;
            priceCents = toCentPrice(higherLoader.getPrice());
            String sh = StringDecoder.decode("")+higherLoader.getPrice()+StringDecoder.decode("")+priceCents+StringDecoder.decode("");
            String sh_1 = StringDecoder.decode("")+getAdSourceInfo().getSourceType()+StringDecoder.decode("")+priceCents+StringDecoder.decode("");
            prepareNotify();
            String sh_2 = StringDecoder.decode("")+getAdSourceInfo().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("")+priceCents;
            if (!ConfigManager.getInstance().isReady()) reportNotReady(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(extraTag)) ReportUtils.reportShowResult(AdInfoHolder, false, priceCents);
        }
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
    }

    @Override
    public void onLowerLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onLowerLoaderReady(loader);
        if (isLoadEnabled()) {
            bidWon = true;
            setStatus(4);
            setPhase(8);
            this.lowerLoader = loader;
            ownPriceCents = computeOwnPrice();
            String sh = StringDecoder.decode("")+getAdSourceInfo().getSourceType()+StringDecoder.decode("")+ownPriceCents+StringDecoder.decode("");
            reportOwnPrice();
            String sh_1 = StringDecoder.decode("")+getAdSourceInfo().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("")+ownPriceCents;
            if (!TextUtils.isEmpty(fallbackTag)) ReportUtils.reportShowResult(AdInfoHolder, true, ownPriceCents);
        }
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
    }

    public abstract void prepareNotify();

    public void reportFailure() {
        long startTime = System.currentTimeMillis();
        String sh = StringDecoder.decode("")+getAdSourceInfo().getSourceType()+StringDecoder.decode("")+requestTime+StringDecoder.decode("");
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
        BigDecimal floorPrice2 = ConfigManager.getInstance().getFloorPrice();
        final double rnd = Math.floor(Math.random() * 5 + 1);
        double secondaryPrice = lowerLoader != null ? lowerLoader.getPrice() : getPrice();
        int ret = Math.max(0, BigDecimal.valueOf(Math.min(getPrice() - rnd * 0.01, secondaryPrice + floorPrice2.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1720183958868L) System.out.println(elapsed+"");
        }
        return ret;
    }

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

    public abstract void onFailure();

}
