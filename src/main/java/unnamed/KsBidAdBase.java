/*
 * Loads bidding ads through KsAdSDK for one slot and feeds the outcome into the shared
 * BaseAdLoader flow. loadBidAd gets a bid token from a scene built on posId and sends it through
 * BiddingManager. On a win it rewrites the first bid's ecpm and win notice URL, stores the
 * response as JSON in bidResponse, and hands the price and notice URLs to startBidding. Token,
 * network and response failures go through reportFailure, which queues requestAdInternal on
 * TaskExecutor. buildScene reads bidResponse, so scenes built after a win carry the bid, while
 * prepareNotify and reportOwnPrice fill URL templates and send Volley requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBidAdBase extends BaseAdLoader {

    /**
     * JSON of the winning bid response, set in loadBidAd's callback and passed to scenes by
     * buildScene only when non-empty.
     */
    public String bidResponse;
    /** The video's sound: 0 as the network sets it, 1 off, else on. */
    public int soundMode;


    public KsBidAdBase(Context context, AdSlot3 sdkSlot,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,
            AdContainer2 adContainer, String reqId) {
        super(context, sdkSlot, positionConfigItem, adListener, adContainer, reqId);
    }

    // The messages built here are never printed.
    private void reportPriceError(VolleyError error) {
        String message = posId + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Static bridge that lets the anonymous bid callback reach startBidding on the outer loader;
     * price is the bid's ecpm divided by 100.
     */
    public static void notifyBidWin(KsBidAdBase KsBidAdBase, String bidResponse, Double price, String winLossStringUrl, String winLossBodyUrl) {
        KsBidAdBase.startBidding(bidResponse, price, winLossStringUrl, winLossBodyUrl);
    }

    private void reportAdRequestError(VolleyError error) {
        String message = posId + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Drops the failure once the loader is loaded, so a late report after success has no effect;
     * otherwise it reports not-ready and the code-prefixed error, then runs prepareNotify.
     */
    private void requestAdInternal(String code, String reason) {
        if (isLoaded()) {
            return;
        }
        reportNotReady(StringDecoder.decode(""));
        reportError(code + StringDecoder.decode("") + reason);
        prepareNotify();
    }

    /**
     * Static bridge used from the bid callback; the work is handed to TaskExecutor through
     * requestAdAsync.
     */
    public static void reportFailure(KsBidAdBase KsBidAdBase, String code, String reason) {
        KsBidAdBase.requestAdAsync(code, reason);
    }

    private void onPriceSuccess(String response) {
        String message = posId + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void onSourceSuccess(String response) {
        String message = posId + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * A null load manager is taken as the SDK not being ready: errors are reported and the
     * runnable never runs; otherwise it runs synchronously on the calling thread.
     */
    public void runWhenSdkReady(Runnable runnable) {
        Object loadManager = KsAdSDK.getLoadManager();
        if (null == loadManager) {
            reportNotReady(StringDecoder.decode(""));
            reportError(StringDecoder.decode(""));
        }
        else {
            runnable.run();
        }
    }

    public KsScene.Builder buildScene() {
        // Long.parseLong throws NumberFormatException when posId is not a decimal number.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
        Map<String, String> maps = new HashMap<>();
        maps.put(StringDecoder.decode(""), getUserId());
        maps.put(StringDecoder.decode(""), getMediaExtra());
        builder.rewardCallbackExtraData(maps);
        // Before a win bidResponse is empty, so the scene built by getBidToken for the token
        // request carries no bid.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }

        return builder;
    }

    @Override
    public void prepareNotify() {
        if (extraTag != null) {
            String sourceType = "";
            if (higherLoader != null) {
                sourceType = higherLoader.getSource().getSourceType();
            }
            int SourceTypeCode = getSourceTypeCode(sourceType);
            String sourceTypeDescription = StringDecoder.decode("");
            if (SourceTypeCode == 2) {
                sourceTypeDescription = mapSourceType(sourceType);
            }
            // Three placeholders are replaced in turn, e.g. priceCents 150 and code 1 are inserted
            // as "150" and "1".
            String requestUrl = extraTag.replace(StringDecoder.decode(""), String.valueOf(priceCents)).replace(StringDecoder.decode(""), String.valueOf(SourceTypeCode)).replace(StringDecoder.decode(""), sourceTypeDescription);
            // The messages built here are never printed.
            String notifyTag = posId + StringDecoder.decode("");
            String extraTagMessage = StringDecoder.decode("") + extraTag;
            String paramsTag = posId + StringDecoder.decode("");
            String paramsMessage = StringDecoder.decode("") + priceCents + StringDecoder.decode("") + SourceTypeCode + StringDecoder.decode("") + sourceTypeDescription;
            String urlTag = posId + StringDecoder.decode("");
            String urlMessage = StringDecoder.decode("") + requestUrl;
            StringVolleyRequest adRequest = (StringVolleyRequest) StringVolleyRequest.newBuilder(AppInitializer.getAppContext()).url(requestUrl).listener((s) -> onSourceSuccess(s)).errorListener((error) -> reportAdRequestError(error)).build();
            adRequest.send();
        }
    }

    @Override
    public int computeOwnPrice() {
        double rand = Math.random() * 5 + 1;
        rand = Math.floor(rand);
        int i = BigDecimal.valueOf(getEcpm() - rand * 0.01).multiply(BigDecimal.valueOf(100)).intValue();
        return Math.max(0, i);
    }

    @Override
    public void reportOwnPrice() {
        if (fallbackTag != null) {
            double price = getEcpm();
            String requestUrl = fallbackTag.replace(StringDecoder.decode(""), String.valueOf(price)).replace(StringDecoder.decode(""), String.valueOf(ownPriceCents));
            // The messages built here are never printed.
            String priceTag = posId + StringDecoder.decode("");
            String priceMessage = StringDecoder.decode("") + price + StringDecoder.decode("") + ownPriceCents + requestUrl;
            StringVolleyRequest adRequest = (StringVolleyRequest) StringVolleyRequest.newBuilder(AppInitializer.getAppContext()).url(requestUrl).listener((s) -> onPriceSuccess(s)).errorListener((error) -> reportPriceError(error)).build();
            adRequest.send();
        }
    }

    @Override
    public void bindAdInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getAdInfo();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
            return;
        }
        if (adInfo.adBaseInfo != null) {
            // With an app name the ad is treated as an app and gets name, corporation and package;
            // otherwise only the product name is used.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                this.adInfo.setName(adInfo.adBaseInfo.appName);
                this.adInfo.setCorporation(adInfo.adBaseInfo.corporationName);
                this.adInfo.setPackageName(adInfo.adBaseInfo.appPackageName);
            }
            else {
                this.adInfo.setName(adInfo.adBaseInfo.productName);
            }

            this.adInfo.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    @Override
    public boolean isAvailable() {
        // This loader always reports itself available.
        return true;
    }

    /**
     * Final so subclasses cannot bypass the queue; the code and reason are captured for the queued
     * call.
     */
    public final void requestAdAsync(String code, String reason) {
        TaskExecutor.execute(() -> requestAdInternal(code, reason));
    }

    @Override
    public void loadBidAd() {
        boolean b = isBiddingSource();
        if (b) {
            String bidToken = getBidToken();
            // A null or empty token, including when the load manager is missing, fails with code
            // 504.
            if (TextUtils.isEmpty(bidToken)) {
                requestAdAsync(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            BiddingManager.getInstance().requestBid(bidToken, posId, getSource().getSourceType(), new DownloadCallback() {
                @Override
                public void onFail(String message) {
                    // Network failure of the bid request is reported as 510 with the callback's
                    // message.
                    KsBidAdBase.reportFailure(KsBidAdBase.this, String.valueOf(510), message);
                }

                @Override
                public void onSuccess(Object response) {
                    // The cast assumes BiddingManager delivers a Resp for this source type.
                    KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) response;
                    handleResponse(resp);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(originResponse.getResult());
                    String reason = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                    // A win needs result 1 and at least one bid; only the first bid is used.
                    boolean b = originResponse.getResult() == 1L && !adBidsList.isEmpty();
                    if (b) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        String bidEcpm = String.valueOf(adBids.getBidEcpm());
                        if (!TextUtils.isEmpty(bidEcpm)) {
                            String winLossStringUrl = adBids.getWinNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winLossStringUrl)) {
                                // The win notice URL's placeholder is filled with the bid's ecpm.
                                winLossStringUrl = winLossStringUrl.replace(StringDecoder.decode(""), String.valueOf(ecpm));
                            }
                            try {
                                // Rebuilds the response with bidEcpm set to ecpm and the rewritten
                                // URL, so the JSON given to the scene carries the same price as
                                // the win notice.
                                KuaiShouS2SBiddingBean.KsOriginResponse withEcpmResponse = originResponse.toBuilder().setAdBids(0, originResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winLossStringUrl).build()).build();
                                bidResponse = JsonFormat.printToString(withEcpmResponse);
                                // Ecpm is divided by 100.0, e.g. 250 becomes 2.5.
                                Double price = adBids.getEcpm() / 100.0;
                                KsBidAdBase.notifyBidWin(KsBidAdBase.this, bidResponse, price, winLossStringUrl, adBids.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // A failed rebuild or JSON print falls through to the failure
                                // report with 512.
                                code = String.valueOf(512);
                                reason = StringDecoder.decode("");
                            }
                        }
                    }
                    // Missing code or reason get defaults so the failure report always has both.
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(reason)) {
                        reason = StringDecoder.decode("");
                    }
                    KsBidAdBase.reportFailure(KsBidAdBase.this, code, reason);
                }
            });
        }
        else {
            onFailure();
        }
    }

    /**
     * Returns 1 only for the one known source type; any other value, null included, gives 2.
     */
    public final int getSourceTypeCode(String sourceType) {
        if (StringDecoder.decode("").equals(sourceType)) {
            return 1;
        }
        else {
            return 2;
        }
    }

    /**
     * A null map or missing key leaves the extra value unchanged; otherwise the value's toString
     * is stored.
     */
    public void applyExtras(Map<String, Object> extras) {
        if (extras != null) {
            Object extra = extras.get(StringDecoder.decode(""));
            if (extra != null) {
                String value = extra.toString();
                this.adInfo.setExtraValue(value);
            }
        }
    }

    /**
     * Three known source types are checked in order, and every other value gets a default
     * description.
     */
    public final String mapSourceType(String sourceType) {
        if (StringDecoder.decode("").equals(sourceType)) {
            return StringDecoder.decode("");
        }
        if (StringDecoder.decode("").equals(sourceType)) {
            return StringDecoder.decode("");
        }
        if (StringDecoder.decode("").equals(sourceType)) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * Returns null without a load manager, which loadBidAd treats as the 504 failure.
     */
    public final String getBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        KsScene.Builder builder = buildScene();
        return KsAdSDK.getLoadManager().getBidRequestToken(builder.build());
    }

}
