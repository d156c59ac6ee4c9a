/*
 * Runs a server-to-server bid for one ad slot, then builds the TTAdSdk AdSlot that loads the ad it
 * won. loadBidAd first requires a bidding source and a token from the subclass's getBidToken, then
 * sends both through BiddingManager. A usable response goes to startBidding with its adm, price
 * and win/loss notice URL lists; every other outcome becomes submitLoadRequest. That failure path
 * runs as a TaskExecutor task: unless cancelled is set, it resets state, reports the status and
 * reason, and fires the loss notice URLs held in extraTag. bidAdm, renderControlEnabled, primeRit
 * and adloadSeq are read later by buildAdSlot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲 S2S 竞价广告加载器基类
 */
public abstract class AbstractBiddingAdLoader extends BaseAdLoader {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; otherwise that option
     * is left off.
     */
    public boolean renderControlEnabled;
    /**
     * Ad markup from the latest bid response. handleResult stores it before checking the status
     * code, so a rejected bid can still leave a value here. buildAdSlot passes it to withBid only
     * when it is non-empty.
     */
    public String bidAdm;
    /** CSJ's prime slot settings, sent when the ad config turns them on. */
    public String primeRit;
    /**
     * Sent together with primeRit by applyPrimeSettings, and only when the ad config check passes.
     */
    public int adloadSeq;
    /**
     * Read by sendLoadRequest when the queued task runs, not when it is submitted. If true, no
     * failure report and no loss notices go out.
     */
    public boolean cancelled;

    /**
     * Passes every argument to BaseAdLoader. The bid fields keep their Java defaults (false, null,
     * 0) until they are set.
     */
    public AbstractBiddingAdLoader(Context context,
                                   AdSlot3 adPosName,
                                   PositionConfigBean.PositionConfigItem adSource,
                                   AdListener listener,
                                   AdContainer2 adContainer,
                                   String extraTag){

        super(context, adPosName, adSource, listener, adContainer, extraTag);
    }

    @Override
    public void prepareNotify() {
        // callStart feeds the elapsed-time check at the end of the method, which prints the
        // duration only when it exceeds the fixed threshold. The same pattern repeats in every
        // method below.
        long callStart = System.currentTimeMillis();
        // Loss notices go out only when extraTag holds URL text and this source takes part in
        // bidding.
        if (extraTag != null && isBiddingSource()) {
            // higherLoader is the loader whose source type labels the notice. With no such loader,
            // the label is the empty string.
            AdLoader loader = higherLoader;
            String eigenvalueType;
            if (loader != null) {
                String sourceType = loader.getSource().getSourceType();
                // 按 sourceType 的哈希值匹配对应的取值
                int index = -1;
                // The standard string-switch shape: the hash picks a case, and equals confirms it,
                // so a colliding hash leaves index at -1.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 4;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 0;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Turns index 0 to 5 into a label. An unmatched source type keeps -1 and yields an
                // empty label, which is still substituted into every URL.
                if (index == 0) {
                    eigenvalueType = StringDecoder.decode("");
                } else if (index == 1) {
                    eigenvalueType = StringDecoder.decode("");
                } else if (index == 2) {
                    eigenvalueType = StringDecoder.decode("");
                } else if (index == 3) {
                    eigenvalueType = StringDecoder.decode("");
                } else if (index == 4) {
                    eigenvalueType = StringDecoder.decode("");
                } else if (index == 5) {
                    eigenvalueType = StringDecoder.decode("");
                } else {
                    eigenvalueType = "";
                }
            } else {
                eigenvalueType = "";
            }
            // extraTag is read as a JSON array of URL strings. A null result means no request is
            // sent.
            List<String> lossUrlList = JSON.parseArray(extraTag, String.class);
            if (lossUrlList != null) {
                for (String url : lossUrlList) {
                    // Fills three placeholders in each URL: one fixed substitution, the price in
                    // cents, and the label. For example, with priceCents 150, the price
                    // placeholder becomes "150".
                    String formattedUrl = url
                            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                            .replace(StringDecoder.decode(""), String.valueOf(priceCents))
                            .replace(StringDecoder.decode(""), eigenvalueType);
                    String tag = posId + StringDecoder.decode("");
                    String msg = StringDecoder.decode("")
                            + String.valueOf(priceCents)
                            + StringDecoder.decode("") + eigenvalueType
                            + StringDecoder.decode("") + formattedUrl;

                    // Each URL is its own Volley request. onItemError is wired as the response
                    // listener and reportLoadError as the error listener, and neither changes
                    // loader state.
                    StringVolleyRequest request = (StringVolleyRequest) StringVolleyRequest.newBuilder(AppInitializer.getAppContext())
                            .url(formattedUrl)
                            .listener(this::onItemError)
                            .errorListener(this::reportLoadError)
                            .build();
                    request.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportLossUrls() {
        long callStart = System.currentTimeMillis();
        super.reportLossUrls();

        List<String> lossUrlList = JSON.parseArray(extraTag, String.class);
        if (lossUrlList != null) {
            for (String url : lossUrlList) {
                String formattedUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                String tag = posId + StringDecoder.decode("");
                String msg = StringDecoder.decode("") + formattedUrl;

                // Responses go to onItemFailure and errors go to reportBidError. Both only build
                // local strings.
                StringVolleyRequest request = (StringVolleyRequest) StringVolleyRequest.newBuilder(AppInitializer.getAppContext())
                        .url(formattedUrl)
                        .listener(this::onItemFailure)
                        .errorListener(this::reportBidError)
                        .build();
                request.send();
            }
        }
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportOwnPrice() {
        long callStart = System.currentTimeMillis();
        if (fallbackTag != null && isBiddingSource()) {
            List<String> lossUrlList = JSON.parseArray(fallbackTag, String.class);
            if (lossUrlList != null) {
                for (String url : lossUrlList) {
                    String placementInfo = StringDecoder.decode("") + url;

                    // onItemSuccess handles responses and reportSendError handles errors. Neither
                    // reads what comes back.
                    StringVolleyRequest request = (StringVolleyRequest) StringVolleyRequest.newBuilder(AppInitializer.getAppContext())
                            .url(url)
                            .listener(this::onItemSuccess)
                            .errorListener(this::reportSendError)
                            .build();
                    request.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isAdValid() {
        long callStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void loadCachedBidInfo() {
        long callStart = System.currentTimeMillis();
        JSONObject admJson = null;
        JSONObject resultJson = null;
        try {
            // A non-JSONObject value throws ClassCastException here, and bad inner JSON throws in
            // the JSONObject constructor. Both are caught below.
            admJson = (JSONObject) getAdInfo();
            if (admJson != null && admJson.has(StringDecoder.decode(""))) {
                String adJsonString = admJson.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                resultJson = new JSONObject(adJsonString);
                resultJson.put(StringDecoder.decode(""), admJson.optString(StringDecoder.decode(""), null));
                resultJson.put(StringDecoder.decode(""), admJson.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e) {
            StringDecoder.decode("");
            // 解析失败时记录广告对象的类名
            if (getAdObject() != null) {
                // getAdObject returns null in this class, so the class name is recorded only when
                // a subclass overrides it.
                adInfo.setSuffix2(getAdObject().getClass().getName());
            }
        } finally {

            // The finally block runs after success and after failure. The five fields are copied
            // only when the inner JSON was parsed.
            if (null != resultJson) {
                adInfo.setSuffix(resultJson.optString(StringDecoder.decode(""), null));
                adInfo.setCategory2(resultJson.optString(StringDecoder.decode(""), null));
                adInfo.setCaption(resultJson.optString(StringDecoder.decode(""), null));
                adInfo.setNote(resultJson.optString(StringDecoder.decode(""), null));
                adInfo.setSubtitle(resultJson.optString(StringDecoder.decode(""), null));
            }

            if (admJson != null) {
                // When footnote is empty, category2 is overwritten with description2. This
                // replaces whatever the resultJson copy just wrote into it.
                if (TextUtils.isEmpty(adInfo.getFootnote())) {
                    AdPositionSnapshot adInfoHolder = adInfo;
                    adInfoHolder.setCategory2(adInfoHolder.getDescription2());
                }
            }
        }
        // A separate try keeps a failure to read the SDK plugin version from affecting the fields
        // already set.
        try {
            String vendor = TTAdSdk.getAdManager().getPluginVersion();
            adInfo.setVendor(vendor);
        } catch (Throwable th) {
            // 忽略
        }
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isBidSupported() {
        long callStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * 获取竞价结果
     */
    @Override
    public void loadBidAd() {
        // Every exit path below repeats the elapsed-time check before returning.
        long callStart = System.currentTimeMillis();
        // A non-bidding source fails at once through onFailure, without a bid request or a failure
        // report.
        if (!isBiddingSource()) {
            onFailure();
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1720183955796L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        String token = getBidToken();
        // A null or empty token fails with status 504. submitLoadRequest only queues the report,
        // so this method returns before it is sent.
        if (TextUtils.isEmpty(token)) {
            submitLoadRequest(String.valueOf(504), StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1720183955796L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // getBidToken is called again here rather than reusing token, so the value sent is the
        // second call's result. positionId fills two arguments.
        BiddingManager.getInstance().requestBid(getBidToken(), positionId, posId, positionId, new DownloadCallback() {
            @Override
            public void onSuccess(Object o) {
                // The payload is cast to CSJS2SBiddingBean.Resp. Any other type throws
                // ClassCastException inside this callback.
                long callStart = System.currentTimeMillis();
                postResult((CSJS2SBiddingBean.Resp) o);
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1720183955796L) {
                    System.out.println(elapsed + "");
                }
            }

            public void postResult(CSJS2SBiddingBean.Resp resp) {
                long callStart = System.currentTimeMillis();
                // Moves response handling onto TaskExecutor, so the win or failure notice happens
                // in that task rather than in the callback.
                TaskExecutor.execute(() -> handleResult(resp));
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1720183955796L) {
                    System.out.println(elapsed + "");
                }
            }

            private void handleResult(CSJS2SBiddingBean.Resp resp) {
                long callStart = System.currentTimeMillis();
                String statusCode = String.valueOf(resp.getStatusCode());
                if (TextUtils.isEmpty(statusCode)) {
                    statusCode = String.valueOf(512);
                }
                // Stored before the status check, so buildAdSlot may later see adm from a response
                // that is reported as a failure.
                bidAdm = resp.getAdm();

                // A do-while(false) used as a breakable block. Any break falls through to the
                // failure report, and only a full success reaches the return inside.
                do {
                    // A bid counts as won only when the status equals the expected code and the
                    // adm is non-empty.
                    if (!StringDecoder.decode("").equals(statusCode)) {
                        break;
                    }
                    if (TextUtils.isEmpty(bidAdm)) {
                        break;
                    }
                    try {
                        // The price goes through its string form to a Double. For example, 12.5
                        // becomes "12.5" and then 12.5. A parse failure, or an exception thrown by
                        // notifyBidWin, turns the outcome into failure status 512.
                        Double bidPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                        ProtocolStringList winUrlList = resp.getWinNoticeUrlList();
                        ProtocolStringList loseUrlList = resp.getLossNoticeUrlList();
                        // Both notice lists are serialised as JSON array text, the same form that
                        // prepareNotify and reportLossUrls parse from extraTag.
                        notifyBidWin(AbstractBiddingAdLoader.this,
                                bidAdm, bidPrice, JSON.toJSONString(winUrlList), JSON.toJSONString(loseUrlList));
                    } catch (Exception e) {
                        statusCode = String.valueOf(512);
                        break;
                    }
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1720183955796L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                } while (false);

                // The failure carries the response status, or 512 from the catch above, plus the
                // response description or a default when the description is empty.
                String failReason = resp.getDesc();
                notifyBidFailure(AbstractBiddingAdLoader.this,
                        statusCode, TextUtils.isEmpty(failReason) ? StringDecoder.decode("") : failReason);
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1720183955796L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String s) {
                long callStart = System.currentTimeMillis();
                if (TextUtils.isEmpty(s)) {
                    s = StringDecoder.decode("");
                }
                notifyBidFailure(AbstractBiddingAdLoader.this,
                        String.valueOf(510), s);
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1720183955796L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Applies two optional entries from datas to adInfo. Values that are missing or not Strings
     * are skipped, and a null map does nothing.
     */
    public void applyExtraParams(Map<String, Object> datas) {
        long callStart = System.currentTimeMillis();
        if (datas != null) {
            Object appKey = datas.get(StringDecoder.decode(""));
            Object metaStr = datas.get(StringDecoder.decode(""));
            if (appKey instanceof String) {
                adInfo.applyExtraParams((String) appKey);
            }
            if (metaStr instanceof String) {
                adInfo.applyMeta((String) metaStr);
            }
        }
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportFailure() {
        long callStart = System.currentTimeMillis();
        String failureDetails = StringDecoder.decode("") + priceCents
                + StringDecoder.decode("") + bidWon
                + StringDecoder.decode("");
        super.reportFailure();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts from full app-screen sizes. Image size is in px and express size is converted to dp.
     * For example, at density 3, 1080 px becomes 360 dp.
     */
    public AdSlot buildAdSlot() {
        long callStart = System.currentTimeMillis();
        // 默认按全屏适配处理实现
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize((float) SizeUtils.px2dp(screenWidth), (float) SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra());
        builder.setOrientation(1);

        // Prime settings, render control and bid adm are applied in that order, all before build.
        applyPrimeSettings(builder);


        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // Splash slots take the container's measured size once it is laid out (both sides above
        // zero). A zero size falls back to the screen values, and a null container or view keeps
        // the defaults set above.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            ViewGroup adContainerView = (null != adContainer ? adContainer.getContainer() : null);
            if (null != adContainerView) {
                int viewWidth = adContainerView.getWidth();
                int viewHeight = adContainerView.getHeight();
                if (viewWidth > 0 && viewHeight > 0) {
                    builder.setImageAcceptedSize(viewWidth, viewHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(viewWidth), SizeUtils.px2dp(viewHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize((float) SizeUtils.px2dp(screenWidth), (float) SizeUtils.px2dp(screenHeight));
                }
            }
        }
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    public void applyPrimeSettings(AdSlot.Builder builder) {
        // Sets primeRit and adloadSeq on the builder only when the ad config check passes.
        // primeRit may still be null when it is sent.
        long callStart = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().checkAdEnabled()) {
            String msg = StringDecoder.decode("") + posId
                    + StringDecoder.decode("") + primeRit
                    + StringDecoder.decode("") + adloadSeq;
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            String msg = StringDecoder.decode("") + posId
                    + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Supplies the token that loadBidAd sends. A null or empty value ends the bid with status 504.
     * It is called twice for each bid.
     */
    public abstract String getBidToken();

    /**
     * Creates a new TTAdNative bound to this loader's context on every call. Nothing is cached.
     */
    public TTAdNative createAdNative2() {
        long callStart = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager()
                .createAdNative(context);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
        return adNative;
    }

    /**
     * Returns null here; loadCachedBidInfo uses it only to record a class name after a parse
     * failure.
     */
    public Object getAdObject() {
        long callStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Forwards a won bid to the given loader's startBidding. Price and notice lists are passed
     * through unchanged.
     */
    public static void notifyBidWin(AbstractBiddingAdLoader biddingFeedLoader,
                                    String bidAdm, Double bidPrice,
                                    String winNoticeUrlList, String loseNoticeUrlList) {
        long callStart = System.currentTimeMillis();
        biddingFeedLoader.startBidding(bidAdm, bidPrice, winNoticeUrlList, loseNoticeUrlList);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Routes a bid failure through submitLoadRequest, so the report runs later on TaskExecutor.
     */
    public static void notifyBidFailure(AbstractBiddingAdLoader biddingFeedLoader,
                                        String statusCode, String s) {
        long callStart = System.currentTimeMillis();
        biddingFeedLoader.submitLoadRequest(statusCode, s);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Queues the failure report and returns at once. cancelled is checked only when the queued
     * task runs.
     */
    public final void submitLoadRequest(String statusCode, String s) {
        long callStart = System.currentTimeMillis();
        TaskExecutor.execute(() -> sendLoadRequest(statusCode, s));
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs as the queued task. The order is reset state, then report the combined code and reason,
     * then send loss notices.
     */
    private void sendLoadRequest(String statusCode, String s) {
        long callStart = System.currentTimeMillis();
        if (cancelled) {
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1720183955796L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        resetState();
        String urlParams = statusCode + StringDecoder.decode("") + s;

        reportError(urlParams);
        // prepareNotify runs after resetState, so it uses whatever priceCents and higherLoader
        // values resetState leaves behind.
        prepareNotify();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Response listener for reportLossUrls. It builds a tag from posId and does not read the
     * response.
     */
    private void onItemFailure(String response) {
        long callStart = System.currentTimeMillis();
        String tag = posId + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error listener for reportLossUrls. The VolleyError is not examined and no state changes.
     */
    private void reportBidError(VolleyError error) {
        long callStart = System.currentTimeMillis();
        String tag = posId + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Response listener for reportOwnPrice. It has no effect on loader state.
     */
    private void onItemSuccess(String response) {
        long callStart = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error listener for reportOwnPrice. It ignores the error it receives.
     */
    private void reportSendError(VolleyError error) {
        long callStart = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Response listener for prepareNotify's loss notices. Only a local tag is built.
     */
    private void onItemError(String response) {
        long callStart = System.currentTimeMillis();
        String tag = posId + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error listener for prepareNotify's loss notices. The error is not examined.
     */
    private void reportLoadError(VolleyError error) {
        long callStart = System.currentTimeMillis();
        String tag = posId + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
    }

    public JSONObject parseJsonResult(Object o) throws Throwable {
        long callStart = System.currentTimeMillis();
        long startTime = System.currentTimeMillis();
        // Invokes a named method on o through ReflectInvoker and times the call. Exceptions from
        // the reflective call propagate through the throws clause.
        Object result = ReflectInvoker.invoke(StringDecoder.decode(""), o);
        long endTime = System.currentTimeMillis();
        // A null result yields null. A non-null result that is not a JSONObject throws
        // ClassCastException to the caller.
        JSONObject jsonObject = result != null ? (JSONObject) result : null;
        String
                decodeResult = StringDecoder.decode("")
                + StringDecoder.decode(result != null ? "" : "")
                + StringDecoder.decode("") + (endTime - startTime) + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1720183955796L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

}
