/*
 * Abstract loader for a rewarded video ad from the GDT SDK that can take part in bidding. When the
 * position's ad type is 5 and server-side bidding is on (biddingType 1), loadBidAd gets a buyer id
 * from GDTAdSdk and sends a bid request through GdtBidder. The callback hands the first bid of the
 * first seat to startBidding, or it resets state and reports an error code and message.
 * reportOwnPrice and reportExposure later fill macros in the fallbackTag and extraTag URLs and
 * send them with StringVolleyRequest. The other members copy SDK ad info into adInfo, build the
 * RewardVideoAD from the mute setting and token, and find the Activity, which is cached in a weak
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ReflectUtils;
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


    /**
     * Placeholder keys that reportExposure and reportOwnPrice replace in the notice URLs.
     * indexMacro takes the price in both URLs, rankMacro takes bidRank, reasonMacro takes the
     * reason text and countMacro takes the numeric code.
     */
    public static final String indexMacro = StringDecoder.decode("");
    public static final String rankMacro = StringDecoder.decode("");
    public static final String reasonMacro = StringDecoder.decode("");
    public static final String countMacro = StringDecoder.decode("");

    /**
     * Read once from the position config. canShowAd treats only the value 1 as server-side
     * bidding, and every type-5 branch in this class depends on that.
     */
    public final int biddingType;

    /**
     * Filled by getActivity. The reference is weak, so a finished Activity can still be collected,
     * and getActivity looks the Activity up again once the reference is cleared.
     */
    public WeakReference<Activity> activityRef;
    /** 0: the SDK's sound setting, 1: muted, else sound on. */
    public int muteSetting;
    /** The bid's rank, which the win notice carries (0: not given). */
    public int bidRank;
    /** Its network has answered with an ad. */
    public boolean adLoaded;

    /**
     * biddingType is assigned before the debug block because canShowAd reads it. The getActivity
     * call at the end fills activityRef from the context, or from the top activity, while the
     * loader is being built.
     */
    public BiddingRewardAd(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer, String extra) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, extra);
        this.biddingType = positionConfigItem.getBiddingTypeByDefault();
        if (AppInitializer.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(posId);
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(canShowAd() ? "" : ""));
            builder.toString();
        }
        getActivity();
    }

    /**
     * Hook for subclasses, called only from onBiddingFail in debug mode when server-side bidding
     * is off. It receives one of two source labels and priceCents.
     */
    public abstract void reportLoadError(String sourceType, int sourcePrice);

    /**
     * Hook for subclasses, called only from onBiddingSuccess under the same debug,
     * no-server-bidding condition.
     */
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
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionConfigItem.getAdType() == 5) {
            if (canShowAd()) {
                // The bid request needs the SDK's buyer id. If the id is empty, the error is
                // reported and state is reset, and the method returns without sending anything.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    reportError(StringDecoder.decode(""));
                    resetState();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1720183952554L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The app id comes from the GDTSource, and the plugin version is sent as text.
                // Both outcomes of the callback are handed to TaskExecutor, so parsing and
                // reporting do not run on the thread that delivers the callback.
                GdtBidder.getInstance().requestBid(getGdtAppId(), String.valueOf(SDKStatus.getPluginVersion()), buyerId, posId, new DownloadCallback() {
                    @Override
                    public void onSuccess(Object resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The cast assumes GdtBidder delivers a GDTS2SBiddingBean.Resp on success.
                        // Any other type throws before any work is queued.
                        postHandleResponse((GDTS2SBiddingBean.Resp) resp);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onFail(final String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A failed request uses code 510. From there it follows the same reporting
                        // path as a no-bid answer, so both end with state reset and a loss notice
                        // sent.
                        postReport(String.valueOf(510), message);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    public void postHandleResponse(final GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Only queues the work; handleResponse then runs on a task from
                        // TaskExecutor.
                        TaskExecutor.execute(() -> handleResponse(resp));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1720183952553L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Only the first bid of the first seat is used. If either list is empty,
                        // control falls through to the error report, which uses the default code
                        // 512.
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                String bidString = String.valueOf(bid.getPrice());
                                if (bidString != null) {
                                    try {
                                        // The bid price is in cents. For example, 1250 becomes
                                        // 12.5, which startBidding receives as the ecpm together
                                        // with the response token and the bid's nurl and lurl. An
                                        // exception here is swallowed, and the response is then
                                        // reported like a no-bid.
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
                        // Defaults to 512 when no usable bid was found. A non-empty nbr in the
                        // response replaces that code. Each nbr value listed below appends its own
                        // text to the message, and any other value keeps only the base message.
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
                        // The error path also goes through TaskExecutor, so reportResult runs on a
                        // queued task like handleResponse.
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
                        // The order is: resetState first, then reportError with the code, a
                        // separator and the message joined into one text, then reportExposure with
                        // an empty reason, price 0 and code 4. Because the price is 0, the price
                        // macro is replaced by empty text.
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
                // Without server-side bidding there is no request, so the loader fails at once
                // with placementId and ecpm cleared.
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

    /**
     * Sets the ecpm after bidding. For positions other than type 5, errorMsg is parsed as a
     * number: "3.5" becomes 3.5, and text that fails to parse leaves ecpm unchanged. For type 5
     * with server-side bidding, the ecpm already set by the bid is applied again if it is not
     * null. Otherwise errorCode is taken as cents unless it is -1, so 250 becomes 2.5.
     */
    public void onBidFinished(int errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionConfigItem.getAdType() != 5) {
            try {
                setEcpm(Double.valueOf(errorMsg));
            } catch (Exception e) {
            }
        } else if (canShowAd()) {
            Double serverBid = ecpm;
            if (serverBid != null) {
                setEcpm(serverBid);
            }
        } else if (errorCode != -1) {
            setEcpm(errorCode / 100.0d);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static entry used by the bid callback, which forwards to startBidding on the given loader.
     */
    public static void reportBidResult(final BiddingRewardAd biddingRewardAd, final String token, final Double ecpm, final String nurl, final String lurl) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardAd.startBidding(token, ecpm, nurl, lurl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success listener for the request sent by reportOwnPrice. It changes no state.
     */
    private void onBidFailure(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static entry used by reportResult, which passes the combined code and message text to
     * reportError.
     */
    public static void reportToken(final BiddingRewardAd biddingRewardAd, final String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardAd.reportError(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success listener for the request sent by reportExposure. It only builds text with posId and
     * changes no state.
     */
    private void onBidError(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        String logMessage = posId + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static entry used by reportResult. It calls resetState so the loader holds no bid before the
     * loss is reported.
     */
    public static void callSubmitBid(final BiddingRewardAd biddingRewardAd) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardAd.resetState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error listener for the reportExposure request. A failed notice is not retried and changes no
     * state.
     */
    private void onRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        String logMessage = posId + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error listener for the reportOwnPrice request. A failed notice is not retried and changes no
     * state.
     */
    private void onNetworkError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void bindAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extra = null;
        try {
            JSONObject subExtra = (JSONObject) getAdInfo();
            if (subExtra != null) {
                extra = new JSONObject();
                String appId = subExtra.optString(StringDecoder.decode(""), null);
                extra.put(StringDecoder.decode(""), subExtra.optString(StringDecoder.decode(""), null));
                extra.put(StringDecoder.decode(""), subExtra.optString(StringDecoder.decode(""), null));
                // The nested field holds JSON as a string, so it is parsed separately. The default
                // value is used when the field is missing.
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
                adInfo.setFirst(extra.optString(StringDecoder.decode(""), null));
                adInfo.setSecond(extra.optString(StringDecoder.decode(""), null));
                adInfo.setThird(extra.optString(StringDecoder.decode(""), null));
                adInfo.setFourth(extra.optString(StringDecoder.decode(""), null));
                adInfo.setFifth(extra.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            // Kept in its own try so that a failure reading the plugin version cannot affect the
            // fields copied above.
            adInfo.setSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A listener of type AdListener3 receives both the code and the message wrapped in AdError3.
     * Other listeners get only the message, and a null listener makes this a no-op.
     */
    public void notifyAdFailed(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adListener;
        if (listener != null) {
            if (listener instanceof AdListener3) {
                ((AdListener3) listener).onError(new AdError3(code, message));
            } else {
                listener.onAdFailed(message);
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

    /**
     * Runs only when extraTag is set, the ad type is 5 and server-side bidding is on. A price of 0
     * replaces the price macro with empty text. For example, reason "" and code 4 leave the price
     * and reason macros empty and put "4" in place of the count macro.
     */
    public void reportExposure(String reason, int price, int code) {
        long currentTimeMillis = System.currentTimeMillis();
        if (extraTag != null && positionConfigItem.getAdType() == 5 && canShowAd()) {
            String priceText;
            if (price == 0) {
                priceText = "";
            } else {
                priceText = String.valueOf(price);
            }
            String logPrefix = posId + StringDecoder.decode("");
            String urlLabel = StringDecoder.decode("");
            String currentUrl = extraTag;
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
            // The result is stored back into extraTag, so the macros are gone after the first
            // call. A later call sends the same URL with the first call's values. String.replace
            // substitutes every occurrence of each key.
            extraTag = extraTag.replace(priceKey, priceText).replace(reasonKey, reason).replace(countKey, String.valueOf(code));
            String requestTag = posId + StringDecoder.decode("");
            String requestLog = StringDecoder.decode("")
                    + price + StringDecoder.decode("") + extraTag;
            ((StringVolleyRequest) StringVolleyRequest.newBuilder(AppInitializer.getAppContext())
                    .url(extraTag).listener(response -> onBidError(response))
                    .errorListener(error -> onRequestError(error)).build())
                    .send();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void prepareNotify() {
        long currentTimeMillis = System.currentTimeMillis();
        reportExposure(higherLoader.getSource().getSourceType(), priceCents, 1);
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
    public void onBiddingFail(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingFail(loader);
        if (AppInitializer.isDebugMode() && !canShowAd()) {
            reportLoadError(loader.getSource().getSourceType()
                    .equals(StringDecoder.decode(""))
                    ? StringDecoder.decode("")
                    : StringDecoder.decode(""), priceCents);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBiddingSuccess(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingSuccess(loader);
        if (AppInitializer.isDebugMode() && !canShowAd()) {
            String winLog = StringDecoder.decode("")
                    + getSource().getSourceType()
                    + StringDecoder.decode("") + String.valueOf(SDKStatus.getPluginVersion())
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
    public void reportOwnPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (fallbackTag != null && positionConfigItem.getAdType() == 5 && canShowAd()) {
            String priceReplaced = fallbackTag.replace(indexMacro,
                    BigDecimal.valueOf(getEcpm()).multiply(BigDecimal.valueOf(100L)).toString());
            String rankKey = rankMacro;
            int rank = bidRank;
            fallbackTag = priceReplaced.replace(rankKey, rank == 0 ? "" : String.valueOf(rank));
            String requestLog = StringDecoder.decode("")
                    + bidRank + StringDecoder.decode("")
                    + fallbackTag;
            ((StringVolleyRequest) StringVolleyRequest.newBuilder(AppInitializer.getAppContext())
                    .url(fallbackTag).listener(response -> onBidFailure(response))
                    .errorListener(error -> onNetworkError(error)).build())
                    .send();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the value under the key only when it is a String. A null map, a missing key or a
     * value of another type leaves the extra info unchanged.
     */
    public void handleExtraInfo(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object value = map.get(StringDecoder.decode(""));
            if (value instanceof String) {
                adInfo.setExtraInfo((String) value);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the rewarded video ad. A muteSetting of 1 gives volume off, 2 gives volume on, and 0
     * passes no volume flag at all. With a token present and setting 0, true is passed, because
     * the token constructor needs a boolean. The server-side verification options always carry the
     * user id and the media extra.
     */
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
                .setUserId(getUserId()).setCustomData(getMediaExtra()).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Reads one named field of target by reflection and casts it to JSONObject, returning null
     * when the field holds null. Reflection failures and a value of any other type propagate to
     * the caller.
     */
    public JSONObject extractJson(Object target) throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long readStart = System.currentTimeMillis();
        Object value = ReflectUtils.reflect(target).field(StringDecoder.decode("")).get();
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

    /**
     * Assumes the loader's source is a GDTSource, and throws ClassCastException otherwise.
     */
    public String getGdtAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = ((GDTSource) getSource()).getAppId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1720183952554L) {
            System.out.println(elapsed + "");
        }
        return appId;
    }

    /**
     * Returns the cached Activity while it is still alive. Otherwise it looks the Activity up from
     * the context, falling back to the top activity. The new reference is stored even when the
     * lookup finds nothing, so the next call tries the lookup again.
     */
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
