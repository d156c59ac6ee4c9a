/*
 * Wraps one ad source as a bidding participant. The constructor creates a session id, bindAdInfo
 * fills bid fields from a subclass-supplied JSON config, and loadBidAd requests an ad through
 * AdManager3. The load callbacks set the enabled flag and pass this source's eCPM to startBidding.
 * prepareNotify then reports the higher loader's source and price, while reportOwnPrice caps this
 * source's eCPM against the lower loader and reports it; both return early while enabled is false.
 * Static accessors let the anonymous callback reach inherited fields, and failure reporting runs
 * on a TaskExecutor task.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

import org.json.JSONObject;

public abstract class AdSourceLoader extends BaseAdLoader {

    /**
     * Holds the lower loader's eCPM as of the last reportOwnPrice call that had a lower loader;
     * stays 0.0 until then.
     */
    public double lowerBidPrice;
    /**
     * Starts false and is changed by the load callbacks. While it is false, prepareNotify and
     * reportOwnPrice report nothing.
     */
    public boolean enabled = false;
    /**
     * Created once per instance and reused as the statistics position id, the load slot id, the
     * tag of notify and show reports, and the request id in buildRequest, so all of them carry the
     * same value.
     */
    public final String positionId;

    public AdSourceLoader(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem configItem, AdListener listener, AdContainer2 adContainer, String slotKey) {
        super(context, adSlot, configItem, listener, adContainer, slotKey);
        // The id must exist before any request. Copying it into the statistics bean keys the
        // statistics by the same value.
        positionId = ReportUtils.createSessionId();
        getStatisticsAdBean().setPositionId(positionId);
    }

    /**
     * Supplies the bid configuration for bindAdInfo. Returning null leaves adInfo's bid fields as
     * the parent binding set them.
     */
    public abstract JSONObject getConfigJson();

    @Override
    public void bindAdInfo() {
        long startTime = System.currentTimeMillis();
        // The parent binding runs first, so the config values below are written after it.
        super.bindAdInfo();
        JSONObject jsonObject = getConfigJson();
        if (jsonObject != null) {
            // org.json's optString returns an empty string for a missing key, so an absent field
            // still overwrites the value with an empty string. Price is stored as a string here.
            adInfo.setBidId(jsonObject.optString(StringDecoder.decode("")));
            adInfo.setBidToken(jsonObject.optString(StringDecoder.decode("")));
            adInfo.setCurrency(jsonObject.optString(StringDecoder.decode("")));
            adInfo.setSource(jsonObject.optString(StringDecoder.decode("")));
            adInfo.setPrice(jsonObject.optString(StringDecoder.decode("")));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadBidAd() {
        long startTime = System.currentTimeMillis();
        // When the source is not available, no request is made and onFailure is called instead.
        if (isAvailable()) {
            // The slot carries this loader's positionId, its cache key as the tag, priceCents as
            // the eCPM and the higher loader as the source. The result arrives later through the
            // callback.
            AdManager3.getInstance().loadAd(posId, AdManager3.newSlot().setPositionId(positionId).setAdType(getAdSourceType()).setTag(getCacheKey()).setEcpm(priceCents).setSource(higherLoader).build(), new AdLoadCallback() {
                @Override
                public void onError(int code, String msg) {
                    long startTime = System.currentTimeMillis();
                    // Disabling comes before reporting, so the reporting methods skip this source.
                    // The int code becomes a string for submitEvent, which reports off-thread.
                    AdSourceLoader.setEnabled(AdSourceLoader.this, false);
                    AdSourceLoader.submitEvent(AdSourceLoader.this, "" + code, msg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1720183952293L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSuccess(AdResult2 adResult2) {
                    long startTime = System.currentTimeMillis();
                    // Each field is stored before reportEcpm reads it back: the unit id is this
                    // loader's positionId, the eCPM comes from the result, and the request and
                    // extra tags are decoded strings.
                    AdSourceLoader.setEnabled(AdSourceLoader.this, true);
                    AdSourceLoader.setAdUnitId(AdSourceLoader.this, AdSourceLoader.getPositionId(AdSourceLoader.this));
                    AdSourceLoader.setEcpm(AdSourceLoader.this, adResult2.getEcpm());
                    AdSourceLoader.setRequestId(AdSourceLoader.this, StringDecoder.decode(""));
                    AdSourceLoader.setExtraInfo(AdSourceLoader.this, StringDecoder.decode(""));
                    AdSourceLoader.reportEcpm(AdSourceLoader.this,
                            AdSourceLoader.getAdUnitId(AdSourceLoader.this),
                            AdSourceLoader.getEcpm(AdSourceLoader.this),
                            AdSourceLoader.getRequestId(AdSourceLoader.this),
                            AdSourceLoader.getExtraInfo(AdSourceLoader.this));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1720183952293L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } else {
            onFailure();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isAdValid() {
        // The result is always true; no state is checked.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void prepareNotify() {
        long startTime = System.currentTimeMillis();
        if (isAvailable()) {
            // Nothing is reported for a source whose load failed or has not yet succeeded.
            if (!enabled) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183952293L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Without a higher loader, the report names this source itself with winnerEcpm 0.
            int winnerPrice = priceCents;
            int winnerEcpm = 0;
            String targetSource = getSource().getSourceType();
            AdLoader loader = higherLoader;
            if (loader != null) {
                targetSource = loader.getSource().getSourceType();
                // The eCPM is converted to cents through BigDecimal and then truncated by
                // intValue. For example, 12.345 gives 1234.500, which becomes 1234.
                winnerEcpm = BigDecimal.valueOf(higherLoader.getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue();
            }
            // The report goes out on posId with positionId as the tag and this loader's priceCents
            // as the price.
            AdManager3.getInstance().reportAd(posId, AdManager3.newBuilder()
                    .forNotify()
                    .setTag(positionId)
                    .setAdType(getAdSourceType())
                    .setSource(targetSource)
                    .setPriceCents(winnerPrice)
                    .setEcpm(winnerEcpm)
                    .build());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportOwnPrice() {
        long startTime = System.currentTimeMillis();
        if (isAvailable()) {
            if (!enabled) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183952293L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            String targetPrice = StringDecoder.decode("") + getEcpm();
            // Starts from this source's own eCPM; without a lower loader, that value is reported
            // unchanged.
            double finalPrice = getEcpm();
            String targetSource = getSource().getSourceType();
            AdLoader loader = lowerLoader;
            // With a lower loader, the lower loader's type becomes the reported source and the
            // price is capped. For example, own 5.0 and lower 3.2 give min(4.2, 5.0) = 4.2, while
            // own 4.0 stays 4.0.
            if (loader != null) {
                targetSource = loader.getSource().getSourceType();
                // Kept in a public field so the lower price stays readable after this call.
                lowerBidPrice = lowerLoader.getEcpm();
                String sourceInfo = StringDecoder.decode("")
                        + lowerBidPrice
                        + StringDecoder.decode("") + targetSource
                        + StringDecoder.decode("")
                        + lowerLoader.getPositionId()
                        + StringDecoder.decode("")
                        + lowerLoader.getState()
                        + StringDecoder.decode("")
                        + lowerLoader.getSessionId();
                // Never bid more than one unit above the lower loader's price
                finalPrice = Math.min(BigDecimal.valueOf(lowerLoader.getEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue(), finalPrice);
                String targetPrice2 = StringDecoder.decode("") + finalPrice;
            }
            // The capped price becomes both adInfo's win price and this loader's eCPM, so later
            // getEcpm calls return the capped value.
            adInfo.setWinPrice(finalPrice);
            String price2 = StringDecoder.decode("") + getEcpm() + StringDecoder.decode("") + finalPrice;
            setEcpm(finalPrice);
            int winnerPrice = ownPriceCents;
            // Cents come from the capped eCPM and are truncated, so 4.2 gives 420. ownPriceCents
            // is sent as it is.
            int winnerEcpm = BigDecimal.valueOf(getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue();
            AdManager3.getInstance().showAd(posId, AdManager3.newBuilder().reset()
                    .setTag(positionId)
                    .setAdType(getAdSourceType())
                    .setSource(targetSource)
                    .setPriceCents(winnerPrice)
                    .setEcpm(winnerEcpm)
                    .build());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static accessor used by the anonymous callback; the ad unit id lives in the inherited
     * placementId field.
     */
    public static String getAdUnitId(AdSourceLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the value it stored.
     */
    public static String setAdUnitId(AdSourceLoader loader, String adUnitId) {
        long startTime = System.currentTimeMillis();
        loader.placementId = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return adUnitId;
    }

    /**
     * Reads the inherited ecpm field as a boxed Double.
     */
    public static Double getEcpm(AdSourceLoader loader) {
        long startTime = System.currentTimeMillis();
        Double value = loader.ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static Double setEcpm(AdSourceLoader loader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        loader.ecpm = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return ecpm;
    }

    /**
     * The request id is stored in the inherited fallbackTag field.
     */
    public static String getRequestId(AdSourceLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.fallbackTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the value it stored.
     */
    public static String setRequestId(AdSourceLoader loader, String requestId) {
        long startTime = System.currentTimeMillis();
        loader.fallbackTag = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return requestId;
    }

    /**
     * The extra info is stored in the inherited extraTag field.
     */
    public static String getExtraInfo(AdSourceLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.extraTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String setExtraInfo(AdSourceLoader loader, String extraInfo) {
        long startTime = System.currentTimeMillis();
        loader.extraTag = extraInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return extraInfo;
    }

    /**
     * Exposes this loader's positionId, which the success callback uses as the ad unit id.
     */
    public static String getPositionId(AdSourceLoader loader) {
        long startTime = System.currentTimeMillis();
        String value = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Forwards to the inherited startBidding, keeping the argument order: unit id, eCPM, request
     * id, extra info.
     */
    public static void reportEcpm(AdSourceLoader loader, String adUnitId, Double ecpm, String requestId, String extraInfo) {
        long startTime = System.currentTimeMillis();
        loader.startBidding(adUnitId, ecpm, requestId, extraInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static entry used by the anonymous onError callback to reach the instance method.
     */
    public static void submitEvent(AdSourceLoader loader, String adCode, String adMsg) {
        long startTime = System.currentTimeMillis();
        loader.submitEvent(adCode, adMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952294L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns at once; reportEventInternal runs later on TaskExecutor, so its reports happen after
     * this method returns.
     */
    public final void submitEvent(final String adCode, final String adMsg) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                reportEventInternal(adCode, adMsg);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Uses the same positionId and higher-loader source as loadBidAd. The eCPM comes from the
     * statistics bean in cents, priceCents is sent as the weight, and the bid id is read from
     * adInfo, so it is only filled once bindAdInfo has run.
     */
    public AdRequest buildRequest() {
        long startTime = System.currentTimeMillis();
        AdRequest request = AdManager3.newRequest()
                .setPositionId(positionId)
                .setAdType(getAdSourceType())
                .setSource(higherLoader)
                .setEcpm(getStatisticsAdBean().getEcpmCents())
                .setTag(getCacheKey())
                .setWeight(priceCents)
                .setBidId(adInfo.getBidId())
                .setExtra(getMediaExtra())
                .build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * Lets the anonymous callbacks write the enabled field; returns the value written.
     */
    public static boolean setEnabled(AdSourceLoader loader, boolean enabled) {
        long startTime = System.currentTimeMillis();
        loader.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    private void reportEventInternal(String adCode, String adMsg) {
        long startTime = System.currentTimeMillis();
        // A loaded ad is not reported as a failure.
        if (isLoaded()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183952293L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Not-ready and the code-plus-message error are reported first. prepareNotify then reports
        // nothing if enabled is still false, as onError leaves it.
        reportNotReady(StringDecoder.decode(""));
        reportError(adCode + StringDecoder.decode("") + adMsg);
        prepareNotify();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952293L) {
            System.out.println(elapsed + "");
        }
    }
}
