package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * 支持bidding的AdLoader
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * 出价
     */
    public double bidPrice = Double.MIN_VALUE;
    public final AdPositionSnapshot adInfo = getStatisticsAdBean();

    public BiddingAdLoader(final Context context,
                           final AdSlot3 slot,
                           final PositionConfigBean.PositionConfigItem sourceConfig,
                           final AdListener listener,
                           final AdContainer2 adContainer,
                           final String positionId) {
        super(context, slot, sourceConfig, listener, adContainer, positionId);
    }

    /**
     * 取自身价格与竞争对象价格加一中的较小值，乘以100后取整返回。
     *
     * @param adLoader 竞争对象，可为空
     * @return 乘以100后的整数价格
     */
    public int getPriceDiffPercent(@Nullable AdLoader adLoader) {
        int diff;
        double v2 = Math.max(getEcpm(), 0.0);
        if (adLoader != null) {
            double v1 = Math.min(v2, BigDecimal.valueOf(adLoader.getEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue());
            diff = BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(100.0)).intValue();
            String log = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + diff + StringDecoder.decode("") + adLoader.getEcpm();
        } else {
            diff = BigDecimal.valueOf(v2).multiply(BigDecimal.valueOf(100.0)).intValue();
            String log = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + diff + StringDecoder.decode("");
        }
        return diff;
    }

    /**
     * 广告加载是否完成
     */
    public final boolean isLoadFinished() {
        return isLoaded();
    }

    /**
     * 通知监听者竞价失败
     *
     * @param errCode errCode
     * @param msg     msg
     */
    public void notifyBidFailure(int errCode, String msg) {
        if (adListener != null) {
            if (adListener instanceof AdListener3) {
                ((AdListener3) adListener).onError(new AdError3(errCode, msg));
            } else {
                adListener.onAdFailed(msg);
            }
        }
    }

    /**
     * 解析出价，结果除以100；为空时记为-1，格式异常时记为-2。
     *
     * @param biddingPrice 出价字符串
     */
    public final double parseBidPrice(@Nullable String biddingPrice) {
        if (biddingPrice == null || biddingPrice.isEmpty()) {
            bidPrice = -1;
            return bidPrice;
        }
        try {
            bidPrice = Double.parseDouble(biddingPrice);
            bidPrice = bidPrice / 100.0;
        } catch (Exception e) {
            bidPrice = -2;
        }
        return bidPrice;
    }

    /**
     * 构造带有自定义扩展参数的请求参数。
     */
    public RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> map = AdExtrasHolder.getInstance().getExtras(requestId, isLoadFinished());

        new StringBuilder().append(StringDecoder.decode("")).append(requestId).append(StringDecoder.decode("")).append(isLoadFinished()).append(StringDecoder.decode("")).append(positionId).append(StringDecoder.decode("")).append(map != null ? map.toString() : "").toString();

        if (map != null) {
            builder.addCustExt(StringDecoder.decode(""),
                            map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""),
                            map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""),
                            map.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""),
                            map.get(StringDecoder.decode("")));
            adInfo.recordBidInfo(map.toString());
        }
        return builder;
    }

    /** The network had no ad: the loader's load has failed. */
    public void handleFailure(int code, String msg) {
        listener.onAdFailed(code + msg);
    }

    /** The price its network bid, in yuan. */
    public void reportEcpmValue(Double price) {
        setEcpm(price);
    }

    /** The request's extra parameter, which the reward callback carries back (for a reward ad). */
    public String buildExtraInfo(boolean reward) {
        XYAdRequest request = getAdRequest();
        return request == null ? null : request.getExtraParam();
    }

    public abstract Object loadAdObject() throws Throwable;

    public abstract Object getAdObject();

    /**
     * 构造竞价成功后通知联盟的参数
     */
    public LinkedHashMap<String, Object> buildSuccessParams(@Nullable AdLoader adLoader) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(""), getPriceDiffPercent(adLoader));

        map.put(StringDecoder.decode(""), getSourceTypeCode(adLoader));

        map.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000L));

        if (adLoader != null) {
            map.put(StringDecoder.decode(""), adLoader.isBidding() ? 3 : 1);
        } else {
            map.put(StringDecoder.decode(""), 4);
        }
        return map;
    }

    /**
     * 根据广告源类型返回联盟枚举值
     */
    public final int getSourceTypeCode(@Nullable AdLoader adLoader) {
        if (adLoader != null) {
            String sourceType = adLoader.getSource().getSourceType();
            if (StringDecoder.decode("").equals(sourceType)) {
                return 1;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                return 2;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                return 3;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                return 4;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                return 5;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                return 9;
            } else {
                return 10;
            }
        } else {
            return 10;
        }
    }

    /**
     * 竞价失败时通知联盟
     */
    @Override
    public void onBiddingFail(AdLoader adLoader) {
        super.onBiddingFail(adLoader);

        Object obj = getAdObject();
        if (obj == null) {
            return;
        }
        LinkedHashMap<String, Object> map = buildFailParams(adLoader);
        String log = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + map.toString();

        // 解析为string
        String idFlag;
        if (map.get(StringDecoder.decode("")) != null) {
            idFlag = String.valueOf(map.get(StringDecoder.decode("")));
        } else {
            idFlag = "";
        }
        if (obj instanceof SplashAd) { // 开屏
            ((SplashAd) obj).biddingFail(idFlag, map);
        } else if (obj instanceof NativeResponse) { // 信息流
            ((NativeResponse) obj).biddingFail(idFlag, map);
        } else if (obj instanceof ExpressResponse) { // 模板
            ((ExpressResponse) obj).biddingFail(idFlag, map);
        } else if (obj instanceof RewardVideoAd) { // 激励视频
            ((RewardVideoAd) obj).biddingFail(idFlag, map);
        } else if (obj instanceof ExpressInterstitialAd) { // 插屏
            ((ExpressInterstitialAd) obj).biddingFail(idFlag, map);
        } else if (obj instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) obj).biddingFail(idFlag, map);
        } else {
            String unknownType = StringDecoder.decode("") + obj;
        }
    }

    /**
     * 竞价成功时通知联盟
     */
    @Override
    public void onBiddingSuccess(AdLoader adLoader) {
        super.onBiddingSuccess(adLoader);

        Object obj = getAdObject();
        if (obj == null) {
            return;
        }
        LinkedHashMap<String, Object> map = buildSuccessParams(adLoader);
        String log = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + map.toString();

        String idFlag;
        if (map.get(StringDecoder.decode("")) != null) {
            idFlag = String.valueOf(map.get(StringDecoder.decode("")));
        } else {
            idFlag = "";
        }
        if (obj instanceof SplashAd) { // 开屏
            ((SplashAd) obj).biddingSuccess(idFlag, map);
        } else if (obj instanceof NativeResponse) { // 信息流
            ((NativeResponse) obj).biddingSuccess(idFlag, map);
        } else if (obj instanceof ExpressResponse) { // 模板
            ((ExpressResponse) obj).biddingSuccess(idFlag, map);
        } else if (obj instanceof RewardVideoAd) { // 激励视频
            ((RewardVideoAd) obj).biddingSuccess(idFlag, map);
        } else if (obj instanceof ExpressInterstitialAd) { // 插屏
            ((ExpressInterstitialAd) obj).biddingSuccess(idFlag, map);
        } else if (obj instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) obj).biddingSuccess(idFlag, map);
        } else {
            String unknownType = StringDecoder.decode("") + obj;
        }
    }

    /**
     * 根据出价与加载状态返回竞价状态
     *
     * @return status
     */
    public final String getBidStatus() {
        if (bidPrice == -1) {
            return StringDecoder.decode("");
        } else if (bidPrice == Double.MIN_VALUE) {
            return isLoadFinished() ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }


    /**
     * 构造竞价失败后通知联盟的参数
     */
    public LinkedHashMap<String, Object> buildFailParams(@Nullable AdLoader adLoader) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(""), getBidStatus());
        if (adLoader != null) {
            map.put(StringDecoder.decode(""), BigDecimal.valueOf(adLoader.getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue());
        }
        map.put(StringDecoder.decode(""), getSourceTypeCode(adLoader));

        map.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000L));

        if (adLoader != null) {
            map.put(StringDecoder.decode(""), adLoader.isBidding() ? 3 : 1);
        } else {
            map.put(StringDecoder.decode(""), 4);
        }
        map.put(StringDecoder.decode(""), 2);
        map.put(StringDecoder.decode(""), 2);
        return map;
    }

    /**
     * 读取竞价对象的信息并记录
     */
    @Override
    public void reportBiddingInfo() {
        String adId = null;
        String requestId = null;
        String token = null;
        String adType = null;
        String extra = null;
        Object result = null;
        try {
            result = loadAdObject();
        } catch (Throwable e) {
            StringDecoder.decode("");
        }
        if (result != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(result);
            Object requestIdObject = reflectUtils
                    .field(StringDecoder.decode(""))
                    .get();
            Object tokenObject = reflectUtils
                    .field(StringDecoder.decode(""))
                    .get();
            Object adIdObject = reflectUtils
                    .field(StringDecoder.decode(""))
                    .get();
            Object adTypeObject = reflectUtils
                    .field(StringDecoder.decode(""))
                    .get();
            Object extraObject = reflectUtils
                    .field(StringDecoder.decode(""))
                    .get();
            Object price = reflectUtils
                    .field(StringDecoder.decode(""))
                    .get();
            requestId = requestIdObject instanceof String ? (String) requestIdObject : null;
            token = tokenObject instanceof String ? (String) tokenObject : null;
            adId = adIdObject instanceof String ? (String) adIdObject : null;
            adType = adTypeObject instanceof String ? (String) adTypeObject : null;
            extra = extraObject instanceof String ? (String) extraObject : null;
            String log = StringDecoder.decode("") + positionId + StringDecoder.decode("") + requestId + StringDecoder.decode("") + token + StringDecoder.decode("") + adId + StringDecoder.decode("") + adType + StringDecoder.decode("") + extra + StringDecoder.decode("") + price;
        }

        adInfo.setAdId(adId);
        adInfo.setExtra(extra);
        adInfo.setAdType(adType);
        adInfo.setToken(token);
        adInfo.setRequestId(requestId);
    }


    @Override
    public boolean supportsBidding() {
        return true;
    }

}
