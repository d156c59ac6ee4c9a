package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingRewardAd extends BaseAdLoader {


    public static final String indexMacro = StringDecoder.decode("");
    public static final String rankMacro = StringDecoder.decode("");
    public static final String reasonMacro = StringDecoder.decode("");
    public static final String countMacro = StringDecoder.decode("");

    public final int biddingType;

    public WeakReference<Activity> activityRef;

    public BiddingRewardAd(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String extra) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, extra);
        this.biddingType = positionConfigItem.getBiddingTypeByDefault();
        if (isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(getLogTag());
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(canShowAd() ? "" : ""));
            builder.toString();
        }
        getActivity();
    }

    public abstract void reportLoadError(String sourceType, int sourcePrice);

    public abstract void reportLoad();

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void requestBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adType == 5) {
            if (canShowAd()) {
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    sendToken(StringDecoder.decode(""));
                    submitBid();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1720183952554L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                GdtBidder.getInstance().requestBid(getGdtAppId(), openSdkVersionField, buyerId, adPosId, new DownloadCallback() {
                    @Override
                    public void onSuccess(Object resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        postHandleResponse((GDTS2SBiddingBean.Resp) resp);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onFail(final String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        postReport(String.valueOf(510), message);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    public void postHandleResponse(final GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        TaskExecutor.execute(() -> handleResponse(resp));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                String bidString = String.valueOf(bid.getPrice());
                                if (bidString != null) {
                                    try {
                                        double bidPrice = bid.getPrice() / 100.0d;
                                        reportBidResult(BiddingRewardAd.this, token, Double.valueOf(bidPrice), bid.getNurl(), bid.getLurl());
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1720183952553L) {
                                            System.out.println(elapsed + "");
                                        }
                                        return;
                                    } catch (Exception e) {
                                        // a failed bid falls through to the error report below
                                    }
                                }
                            }
                        }
                        String errorCode = String.valueOf(512);
                        StringBuilder message = new StringBuilder(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            errorCode = resp.getNbr();
                            if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            } else if (StringDecoder.decode("").equals(errorCode)) {
                                message.append(StringDecoder.decode(""));
                            }
                        }
                        postReport(errorCode, message.toString());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    public final void postReport(final String errorCode, final String errorMsg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        TaskExecutor.execute(() -> reportResult(errorCode, errorMsg));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    private void reportResult(String errorCode, String errorMsg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        callSubmitBid(BiddingRewardAd.this);
                        StringBuilder reason = new StringBuilder();
                        reason.append(errorCode);
                        reason.append(StringDecoder.decode(""));
                        reason.append(errorMsg);
                        reportToken(BiddingRewardAd.this, reason.toString());
                        reportExposure("", 0, 4);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
            } else {
                this.placementId = null;
                this.ecpm = null;
                onFailure();
            }
        } else {
            this.placementId = null;
            this.ecpm = null;
            onFailure();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    public void onBidFinished(int errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adType != 5) {
            try {
                setPrice(Double.valueOf(errorMsg));
            } catch (Exception e) {
            }
        } else if (canShowAd()) {
            Double serverBid = ecpm;
            if (serverBid != null) {
                setPrice(serverBid);
            }
        } else if (errorCode != -1) {
            setPrice(errorCode / 100.0d);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportBidResult(final BiddingRewardAd biddingRewardAd, final String token, final Double ecpm, final String nurl, final String lurl) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardAd.startBidding(token, ecpm, nurl, lurl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    private void onBidFailure(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportToken(final BiddingRewardAd biddingRewardAd, final String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardAd.sendToken(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    private void onBidError(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        String logMessage = tag + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    public static void callSubmitBid(final BiddingRewardAd biddingRewardAd) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardAd.submitBid();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    private void onRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        String logMessage = tag + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    private void onNetworkError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void collectSdkInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extra = null;
        try {
            JSONObject subExtra = (JSONObject) getRawData();
            if (subExtra != null) {
                extra = new JSONObject();
                String appId = subExtra.optString(StringDecoder.decode(""), null);
                extra.put(StringDecoder.decode(""), subExtra.optString(StringDecoder.decode(""), null));
                extra.put(StringDecoder.decode(""), subExtra.optString(StringDecoder.decode(""), null));
                JSONObject innerExtra = new JSONObject(subExtra.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                extra.put(StringDecoder.decode(""), innerExtra.optString(StringDecoder.decode(""), null));
                extra.put(StringDecoder.decode(""), innerExtra.optString(StringDecoder.decode(""), null));
                if (TextUtils.isEmpty(appId)) {
                    JSONObject appInfo = innerExtra.optJSONObject(StringDecoder.decode(""));
                    if (appInfo != null) {
                        appId = appInfo.optString(StringDecoder.decode(""));
                    }
                }
                extra.put(StringDecoder.decode(""), appId);
            }
            if (AppInitializer.isDebugMode()) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(""));
                String str;
                if (extra != null) {
                    str = extra.toString();
                } else {
                    str = StringDecoder.decode("");
                }
                builder.append(str);
                builder.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
        } finally {
            if (extra != null) {
                AdInfoHolder.setFirst(extra.optString(StringDecoder.decode(""), null));
                AdInfoHolder.setSecond(extra.optString(StringDecoder.decode(""), null));
                AdInfoHolder.setThird(extra.optString(StringDecoder.decode(""), null));
                AdInfoHolder.setFourth(extra.optString(StringDecoder.decode(""), null));
                AdInfoHolder.setFifth(extra.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            AdInfoHolder.setSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    public void notifyAdFailed(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adListener;
        if (listener != null) {
            if (listener instanceof ErrorInfoAdListener) {
                ((ErrorInfoAdListener) listener).onAdFailed(new ErrorInfo(code, message));
            } else {
                listener.onAdFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        GdtInteractionAdRender wrapped = new GdtInteractionAdRender(render);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return wrapped;
    }

    public void reportExposure(String reason, int price, int code) {
        long currentTimeMillis = System.currentTimeMillis();
        if (lossUrl != null && adType == 5 && canShowAd()) {
            String priceText;
            if (price == 0) {
                priceText = "";
            } else {
                priceText = String.valueOf(price);
            }
            String logPrefix = tag + StringDecoder.decode("");
            String urlLabel = StringDecoder.decode("");
            String currentUrl = lossUrl;
            String priceMacroLabel = StringDecoder.decode("");
            String priceKey = indexMacro;
            String priceValueLabel = StringDecoder.decode("");
            String reasonMacroLabel = StringDecoder.decode("");
            String reasonKey = reasonMacro;
            String reasonValueLabel = StringDecoder.decode("");
            String countMacroLabel = StringDecoder.decode("");
            String countKey = countMacro;
            String replaceLog = urlLabel + currentUrl + priceMacroLabel + priceKey + priceValueLabel + priceText
                    + reasonMacroLabel + reasonKey + reasonValueLabel + reason + countMacroLabel + countKey
                    + StringDecoder.decode("") + code;
            lossUrl = lossUrl.replace(priceKey, priceText).replace(reasonKey, reason).replace(countKey, String.valueOf(code));
            String requestTag = tag + StringDecoder.decode("");
            String requestLog = StringDecoder.decode("")
                    + price + StringDecoder.decode("") + lossUrl;
            ((UrlRequest) UrlRequest.builder(AppInitializer.getAppContext())
                    .url(lossUrl).onSuccess(response -> onBidError(response))
                    .onError(error -> onRequestError(error)).build())
                    .execute();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBidLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        reportExposure(SourceTypeMapper.map(winnerLoader.getSource().getSourceType()), winnerEcpm, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean canShowAd() {
        long currentTimeMillis = System.currentTimeMillis();
        int type = biddingType;
        boolean serverBidding = true;
        if (type != 1) {
            serverBidding = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return serverBidding;
    }

    @Override
    public void onBiddingLose(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingLose(loader);
        if (isDebugMode() && !canShowAd()) {
            reportLoadError(loader.getSource().getSourceType()
                    .equals(StringDecoder.decode(""))
                    ? StringDecoder.decode("")
                    : StringDecoder.decode(""), winnerEcpm);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBiddingWin(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingWin(loader);
        if (isDebugMode() && !canShowAd()) {
            String winLog = StringDecoder.decode("")
                    + getSource().getSourceType()
                    + StringDecoder.decode("") + openSdkVersionField
                    + StringDecoder.decode("")
                    + bidRank;
            reportLoad();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        GdtNativeAdRender wrapped = new GdtNativeAdRender(render);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return wrapped;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean present = getActivity() != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return present;
    }

    @Override
    public void onBidWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (winUrl != null && adType == 5 && canShowAd()) {
            String priceReplaced = winUrl.replace(indexMacro,
                    BigDecimal.valueOf(getPrice()).multiply(BigDecimal.valueOf(100L)).toString());
            String rankKey = rankMacro;
            int rank = bidRank;
            winUrl = priceReplaced.replace(rankKey, rank == 0 ? "" : String.valueOf(rank));
            String requestLog = StringDecoder.decode("")
                    + bidRank + StringDecoder.decode("")
                    + winUrl;
            ((UrlRequest) UrlRequest.builder(AppInitializer.getAppContext())
                    .url(winUrl).onSuccess(response -> onBidFailure(response))
                    .onError(error -> onNetworkError(error)).build())
                    .execute();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceTypeResolver.resolve(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    public void handleExtraInfo(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object value = map.get(StringDecoder.decode(""));
            if (value instanceof String) {
                AdInfoHolder.setExtraInfo((String) value);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    public RewardVideoAD createRewardVideoAD(Context context, String posId, RewardVideoADListener listener,
            String token) {
        long currentTimeMillis = System.currentTimeMillis();
        int setting = muteSetting;
        // 0 leaves the SDK default, 1 turns the volume off, anything else turns it on
        Boolean volumeOn;
        if (setting != 0) {
            volumeOn = !(setting == 1);
        } else {
            volumeOn = null;
        }
        RewardVideoAD ad;
        if (TextUtils.isEmpty(token)) {
            if (volumeOn == null) {
                ad = new RewardVideoAD(context, posId, listener);
            } else {
                ad = new RewardVideoAD(context, posId, listener, volumeOn.booleanValue());
            }
        } else if (volumeOn != null) {
            ad = new RewardVideoAD(context, posId, listener, volumeOn.booleanValue(), token);
        } else {
            ad = new RewardVideoAD(context, posId, listener, true, token);
        }
        ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId()).setCustomData(getCustomData()).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public JSONObject extractJson(Object target) throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long readStart = System.currentTimeMillis();
        Object value = ReflectionHelper.readField(StringDecoder.decode(""), target);
        long readEnd = System.currentTimeMillis();
        JSONObject json = value != null ? (JSONObject) value : null;
        new StringBuilder().append(StringDecoder.decode(""))
                .append(StringDecoder.decode(value != null ? "" : ""))
                .append(StringDecoder.decode(""))
                .append(readEnd - readStart)
                .append(StringDecoder.decode("")).toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    public String getGdtAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = ((GDTSource) getSource()).getAppId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return appId;
    }

    public Activity getActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> reference = activityRef;
        if (reference != null && reference.get() != null) {
            Activity activity = activityRef.get();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1720183952554L) {
                System.out.println(elapsed + "");
            }
            return activity;
        }
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        Activity activity = activityByContext == null ? ActivityUtils.getTopActivity() : activityByContext;
        Activity current = (activityRef = new WeakReference<>(activity)).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return current;
    }
}
