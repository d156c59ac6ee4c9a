/*
 * Builds analytics reports about ad activity and hands them to one of two sinks. Each report
 * method creates a ReportBuilder with a decoded event name, lets addCommonParams write shared
 * fields, and may add play-progress flags from fillPlayProgress, a clamped span from
 * elapsedMillis, and a name from getKeyName. It then ends the chain with send or flush. send
 * routes through reportWithDeviceInfo, which adds device and version fields and passes the data to
 * EventTracker2; flush routes through logEvent to ReportUtils' reporter. A builder owns one
 * mutable JSONObject that is filled in call order, so a key written later replaces an earlier one
 * with the same key, and each builder serves a single report.
 */
package com.cyridor.yun.meteor.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

import unnamed.AdData3;
import unnamed.AdParams;
import unnamed.AppLauncher;
import unnamed.AuthorModel;
import unnamed.EventTracker2;
import unnamed.MetaModel;
import unnamed.ModelParser;
import unnamed.ReportUtils;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

/**
 * Stateless holder of static reporting helpers; the only state lives in each ReportBuilder
 * instance, which callers create per event through createBuilder.
 */
public class MeteorTrack {

    /**
     * Adds the common fields, then the bid price, price, cost, ad position id and ad name only
     * when the price data exist. It always sends through the device-info path, so a report goes
     * out even when adParams is null.
     */
    public static void reportAdEvent(AdParams adParams) {
        long start = System.currentTimeMillis();
        ReportBuilder builder = addCommonParams(createBuilder(StringDecoder.decode("")), adParams);
        // The checks short-circuit left to right, so getAdData is never called on a null adParams
        // and getBidPrice never on a null AdData. If any of them is null the branch is empty and
        // the report carries only the common fields.
        if (adParams == null || adParams.getAdData() == null || adParams.getAdData().getBidPrice() == null) {
            // 无参数，不报
        } else {
            // The bid price was checked for null above, which lets it unbox to double here without
            // a NullPointerException.
            builder.putDouble(StringDecoder.decode(""), adParams.getAdData().getBidPrice())
                    .putDouble(StringDecoder.decode(""), adParams.getPrice())
                    .putDouble(StringDecoder.decode(""), adParams.getCost())
                    .putString(StringDecoder.decode(""), adParams.getAdPosId())
                    .putString(StringDecoder.decode(""), adParams.getAdName());
        }
        builder.send();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Interface fields are implicitly public static final, so each decode below runs once, when
     * the interface is first initialised, and the results are shared by every caller.
     */
    public interface Properties {

        String VIDEO_ID = StringDecoder.decode("");
        String VIDEO_NAME = StringDecoder.decode("");
        String TEXT_ID = StringDecoder.decode("");
        String TEXT_NAME = StringDecoder.decode("");
        String AD_APP_ID = StringDecoder.decode("");
        String AD_APP_NAME = StringDecoder.decode("");
        String DSP_VERSION = StringDecoder.decode("");
        String SSP_VERSION = StringDecoder.decode("");
        String SSP_SDK_VERSION = StringDecoder.decode("");
        String PRD_ID = StringDecoder.decode("");
        String BID_REQUEST_ID = StringDecoder.decode("");
        String SDK_VERSION = StringDecoder.decode("");
        String SDK_VERSION_NAME = StringDecoder.decode("");
        String SDK_VERSION_CODE = StringDecoder.decode("");
        String APP_VERSION_NAME = StringDecoder.decode("");
        String APP_ID = StringDecoder.decode("");
        String APP_NAME = StringDecoder.decode("");
        String RENDER_STYLE = StringDecoder.decode("");
        String BLACK_TECH = StringDecoder.decode("");
        String MATERIAL_ID = StringDecoder.decode("");
        String MATERIAL_NAME = StringDecoder.decode("");
        String MATERIAL_TYPE = StringDecoder.decode("");
        String PROMOTION_STYLE = StringDecoder.decode("");
        String AD_PLAN_ID = StringDecoder.decode("");
        String AD_PLAN_NAME = StringDecoder.decode("");
        String AD_IDEAS_ID = StringDecoder.decode("");
        String AD_IDEAS_NAME = StringDecoder.decode("");
        String AD_POS_TYPE = StringDecoder.decode("");
        String AD_POS_TYPE_NAME = StringDecoder.decode("");
        String PLACEMENT_ID = StringDecoder.decode("");
        String AD_ECPM_OFFER = StringDecoder.decode("");
        String APP_PACKAGE_NAME = StringDecoder.decode("");
        String AD_LAG_TIME = StringDecoder.decode("");
        String AD_LAG_FEED = StringDecoder.decode("");
        String TAKE = StringDecoder.decode("");

        /**
         * Keys for the play-progress group, matching the kind of flags fillPlayProgress writes:
         * total play, 100/75/50/25 percent, and the 5 s and 3 s thresholds.
         */
        String TOTAL_PLAY = StringDecoder.decode("");
        String PLAY_100_FEED = StringDecoder.decode("");
        String PLAY_75_FEED = StringDecoder.decode("");
        String PLAY_50_FEED = StringDecoder.decode("");
        String PLAY_25_FEED = StringDecoder.decode("");
        String PLAY_5S_FEED = StringDecoder.decode("");
        String PLAY_3S_FEED = StringDecoder.decode("");

        String CLICK_TYPE = StringDecoder.decode("");
        String LAND_TYPE = StringDecoder.decode("");

        String AD_ECPM_NUMBER = StringDecoder.decode("");


        String TEMPLATE_TYPE = StringDecoder.decode("");

        String PIC_ID = StringDecoder.decode("");
        String PIC_NAME = StringDecoder.decode("");

        String PREDICE_SCORE = StringDecoder.decode("");
        String MARK_NUM = StringDecoder.decode("");

        String STRATEGY_NAME = StringDecoder.decode("");


        String PREDICT_INFO = StringDecoder.decode("");

        String DL_TYPE = StringDecoder.decode("");

        String IS_PREDICT = StringDecoder.decode("");

        String AB_GROUP_ID = StringDecoder.decode("");

        String RENDERING_STYLE = StringDecoder.decode("");

        String CLICK_LOCATION = StringDecoder.decode("");

        String LOSS_ECPM_REAL = StringDecoder.decode("");

        String AD_POS_ID = StringDecoder.decode("");
        String V_AD_POS_ID = StringDecoder.decode("");
    }

    /**
     * Returns a fresh builder with empty params. The name becomes the event name at send or flush
     * time, and a null or empty name makes both paths drop the report without sending.
     */
    public static ReportBuilder createBuilder(String name) {
        long start = System.currentTimeMillis();
        ReportBuilder builder = new ReportBuilder().setName(name);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
        return builder;
    }

    /**
     * Common fields, then play-progress flags, then the span and click-type name, sent through
     * flush. playedTime and totalDuration are used as start and end, so the stored value is
     * totalDuration minus playedTime clamped at zero. For example, playedTime 4000 and
     * totalDuration 15000 give 11000, and playedTime 16000 gives 0.
     */
    public static void reportSdkEvent(AdParams adParams, long playedTime, long totalDuration,
                                      int clickType) {
        long start = System.currentTimeMillis();
        ReportBuilder builder = addCommonParams(createBuilder(StringDecoder.decode("")), adParams);
        fillPlayProgress(builder, adParams);
        builder.putLong(StringDecoder.decode(""), elapsedMillis(playedTime, totalDuration))
                .putString(StringDecoder.decode(""), getKeyName(clickType)).flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Writes seven 0/1 flags plus the timestamp and video type. A null adParams returns the
     * builder untouched, so callers can chain it without a null check.
     */
    public static ReportBuilder fillPlayProgress(ReportBuilder builder, AdParams adParams) {
        long start = System.currentTimeMillis();
        if (adParams == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952353L) {
                System.out.println(time+"");
            }
            return builder;
        }
        long adPlayedTime = adParams.getPlayedTime();
        // A negative duration is treated as 0, so the division below runs only for a positive
        // divisor.
        long adPlayDuration = Math.max(adParams.getDuration(), 0L);
        // Stays at -1 when there is no usable duration, which forces every percentage flag to 0
        // instead of dividing by zero.
        double playProgress = -1D;
        if (adPlayDuration > 0) {
            // Multiplying by 100D makes the arithmetic double, so the percentage keeps its
            // fraction instead of truncating as long division would. For example, 12000 played of
            // 15000 gives 80.0, so the 75, 50 and 25 flags are 1 and the 100 flag is 0.
            playProgress = adPlayedTime * 100D / adPlayDuration;
        }
        // The first flag is 1 for any positive play time. The millisecond thresholds are absolute:
        // 12000 ms sets both the 5 s and 3 s flags, and 4000 ms sets only the 3 s flag. The 3 s
        // test is written with the branches swapped, but it still yields 1 exactly when played
        // time is at least 3000.
        ReportBuilder result = builder.putInt(StringDecoder.decode(""), adPlayedTime > 0 ? 1 : 0)
                .putInt(StringDecoder.decode(""), playProgress >= 100 ? 1 : 0)
                .putInt(StringDecoder.decode(""), playProgress >= 75 ? 1 : 0)
                .putInt(StringDecoder.decode(""), playProgress >= 50 ? 1 : 0)
                .putInt(StringDecoder.decode(""), playProgress >= 25 ? 1 : 0)
                .putInt(StringDecoder.decode(""), adPlayedTime >= 5000 ? 1 : 0)
                .putInt(StringDecoder.decode(""), adPlayedTime < 3000 ? 0 : 1)
                .putLong(StringDecoder.decode(""), adParams.getTimestamp())
                .putInt(StringDecoder.decode(""), adParams.getVideoType());
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
        return result;
    }

    /**
     * Fills the fields every report shares and returns the same builder for chaining. The app
     * value and SDK version are written even when adParams is null; the ad-specific fields need
     * adParams, and the data fields also need its AdData.
     */
    public static ReportBuilder addCommonParams(ReportBuilder builder, AdParams adParams) {
        long start = System.currentTimeMillis();

        builder.putString(StringDecoder.decode(""), AppLauncher.getDefaultValue());
        // 获取sdk版本号和版本名字
        try {
            IModuleSceneAdService adService = ServiceLocator.getService(IModuleSceneAdService.class);
            if (adService != null) {
                builder.putInt(StringDecoder.decode(""), adService.getSDKVersionCode())
                        .putString(StringDecoder.decode(""), adService.getSDKVersionName());
            }
        } catch (Exception ignored) {
        }
        // Without adParams there is nothing ad-specific to add, so only the app and SDK fields
        // reach the report.
        if (adParams == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952353L) {
                System.out.println(time+"");
            }
            return builder;
        }

        builder.putString(StringDecoder.decode(""), adParams.getAdvertiser())
                .putString(StringDecoder.decode(""), adParams.getAdvertiserId()).putInt(StringDecoder.decode(""), adParams.getAdType())
                .putString(StringDecoder.decode(""), adParams.getAdStyle());

        // AdData fields are added only when present. Boxed numbers fall back to fixed defaults: -1
        // for position and render type, 0f for score, and 0L for the expire and create times. The
        // video flag becomes true only for a non-null value above zero.
        AdData3 adData = adParams.getAdData();
        if (adData != null) {
            builder.putString(StringDecoder.decode(""), adData.getSlotId())
                    .putString(StringDecoder.decode(""), adData.getCreativeId())
                    .putInt(StringDecoder.decode(""), adData.getPosType() != null ? adData.getPosType() : -1)
                    .putInt(StringDecoder.decode(""), adData.getRenderType() != null ? adData.getRenderType() : -1)
                    .putString(StringDecoder.decode(""), adData.getAppName())
                    .putString(StringDecoder.decode(""), adData.getMaterialId())
                    .putString(StringDecoder.decode(""), adData.getBidId())
                    .putString(StringDecoder.decode(""), adData.getSessionId())
                    .putString(StringDecoder.decode(""), adData.getExtraInfo())
                    .putString(StringDecoder.decode(""), adData.getLandUrl() != null ? ("" + adData.getLandUrl()) : StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), ModelParser.getSourceName(adData))
                    .putFloat(StringDecoder.decode(""), adData.getScore() != null ? adData.getScore().floatValue() : 0f)
                    .putString(StringDecoder.decode(""), adData.getRequestId())
                    .putLong(StringDecoder.decode(""), adData.getExpireTime() != null ? adData.getExpireTime().longValue() : 0L)
                    .putString(StringDecoder.decode(""), adData.getCacheKey())
                    .putBoolean(StringDecoder.decode(""), adData.getVideoFlag() != null && adData.getVideoFlag().intValue() > 0)
                    .putLong(StringDecoder.decode(""), adData.getCreateTime() != null ? adData.getCreateTime().longValue() : 0L);

            // Meta fields are written only when a MetaModel exists. The image URL goes through
            // toEmptyString rather than being stored directly.
            if (adData.getMeta() != null) {
                MetaModel metaModel = adData.getMeta();
                builder.putString(StringDecoder.decode(""), metaModel.getTitle())
                        .putString(StringDecoder.decode(""), metaModel.getDesc())
                        .putString(StringDecoder.decode(""), toEmptyString(metaModel.getImageUrl()))
                        .putString(StringDecoder.decode(""), metaModel.getIcon())
                        .putInt(StringDecoder.decode(""), metaModel.getSize());
            }

            // Author, owner and creator are each optional and are written through the same name/id
            // pattern, so any of them can be absent without affecting the others.
            if (adData.getAuthor() != null) {
                AuthorModel authorModel = adData.getAuthor();
                builder.putString(StringDecoder.decode(""), authorModel.getName())
                        .putString(StringDecoder.decode(""), authorModel.getId());
            }


            if (adData.getOwner() != null) {
                AuthorModel authorModel = adData.getOwner();
                builder.putString(StringDecoder.decode(""), authorModel.getName())
                        .putString(StringDecoder.decode(""), authorModel.getId());
            }

            if (adData.getCreator() != null) {
                AuthorModel authorModel = adData.getCreator();
                builder.putString(StringDecoder.decode(""), authorModel.getName())
                        .putString(StringDecoder.decode(""), authorModel.getId());
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
        return builder;
    }

    /**
     * Smallest report: only the common fields, sent through flush with no timing or progress data.
     */
    public static void reportBasic(AdParams adParams) {
        long start = System.currentTimeMillis();
        addCommonParams(createBuilder(StringDecoder.decode("")), adParams).flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * The only timing report that uses send, so it also gets brand, app version and SDK code. It
     * adds progress flags, the ad status when adParams exists, the clamped span, the click-type
     * name, and the position id and name.
     */
    public static void reportFullInfo(AdParams adParams, long startTime, long endTime, int clickType) {
        long start = System.currentTimeMillis();
        ReportBuilder reportBuilder = addCommonParams(createBuilder(StringDecoder.decode("")), adParams);
        fillPlayProgress(reportBuilder, adParams);
        if (null != adParams) {
            reportBuilder.putInt(StringDecoder.decode(""), adParams.getAdStatus());
        }
        reportBuilder.putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .putString(StringDecoder.decode(""), getKeyName(clickType))
                .putString(StringDecoder.decode(""), null != adParams ? adParams.getAdPosId() : null)
                .putString(StringDecoder.decode(""), null != adParams ? adParams.getAdName() : null)
                .send();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Adds the slot type only when adParams exists, then the span from playedTime to totalDuration
     * clamped at zero, and flushes.
     */
    public static void reportSimple(AdParams adParams, long playedTime, long totalDuration) {
        long start = System.currentTimeMillis();
        ReportBuilder reportBuilder = addCommonParams(createBuilder(StringDecoder.decode("")), adParams);
        if (null != adParams) {
            reportBuilder.putInt(StringDecoder.decode(""), adParams.getSlotType());
        }
        reportBuilder.putLong(StringDecoder.decode(""), elapsedMillis(playedTime, totalDuration)).flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Common fields plus one clamped span, flushed. reportCostSpan and reportDuration follow the
     * same steps.
     */
    public static void reportTimeSpan(AdParams adParams, long startTime, long endTime) {
        long start = System.currentTimeMillis();
        addCommonParams(createBuilder(StringDecoder.decode("")), adParams)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime)).flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Like reportTimeSpan, but it also writes play-progress flags and, when adParams exists, the
     * category before the span.
     */
    public static void reportCost(AdParams adParams, long startTime, long endTime) {
        long start = System.currentTimeMillis();
        ReportBuilder reportBuilder = addCommonParams(createBuilder(StringDecoder.decode("")), adParams);
        fillPlayProgress(reportBuilder, adParams);
        if (adParams != null) {
            reportBuilder.putInt(StringDecoder.decode(""), adParams.getCategory());
        }
        reportBuilder.putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Same steps as reportTimeSpan: common fields, one clamped span, then flush.
     */
    public static void reportCostSpan(AdParams adParams, long startTime, long endTime) {
        long start = System.currentTimeMillis();
        addCommonParams(createBuilder(StringDecoder.decode("")), adParams)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Same steps as reportTimeSpan: common fields, one clamped span, then flush.
     */
    public static void reportDuration(AdParams adParams, long startTime, long endTime) {
        long start = System.currentTimeMillis();
        addCommonParams(createBuilder(StringDecoder.decode("")), adParams).putLong(StringDecoder.decode(""),
                elapsedMillis(startTime, endTime))
                .flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Returns end minus start and never goes below zero. For example, start 1000 and end 4500 give
     * 3500, while start 4500 and end 1000 give 0. Callers rely on this clamp so reversed or unset
     * times never produce negative durations.
     */
    public static long elapsedMillis(long start, long end) {
        long start2 = System.currentTimeMillis();
        long maxSpan = Math.max(end - start, 0L);
        long time = System.currentTimeMillis() - start2;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
        return maxSpan;
    }

    /**
     * The -99 test chooses which literal is decoded, and a fresh string is decoded on every call.
     */
    public static String getKeyName(int clickType) {
        long start = System.currentTimeMillis();
        String name = StringDecoder.decode((clickType == -99 ? "" : ""));
        long time = System.currentTimeMillis() - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
        return name;
    }

    /**
     * Common fields, the clamped span and the click-type name, flushed. Unlike reportSdkEvent it
     * writes no play-progress flags.
     */
    public static void reportVideoEvent(AdParams adParams,
                                        long playedTime,
                                        long totalDuration,
                                        int clickType) {
        long start = System.currentTimeMillis();
        addCommonParams(createBuilder(StringDecoder.decode("")), adParams)
                .putLong(StringDecoder.decode(""), elapsedMillis(playedTime, totalDuration))
                .putString(StringDecoder.decode(""), getKeyName(clickType)).flush();
        long time = System.currentTimeMillis() - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Same steps as reportVideoEvent: common fields, clamped span and click-type name, then flush.
     */
    public static void reportPlayEnd(AdParams adParams, long playedTime, long totalDuration,
                                     int clickType) {
        long start = System.currentTimeMillis();
        addCommonParams(createBuilder(StringDecoder.decode("")), adParams)
                .putLong(StringDecoder.decode(""), elapsedMillis(playedTime, totalDuration))
                .putString(StringDecoder.decode(""), getKeyName(clickType)).flush();
        long time = System.currentTimeMillis() - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Same steps as reportVideoEvent: common fields, clamped span and click-type name, then flush.
     */
    public static void reportPlayEvent(AdParams adParams,
                                       long playedTime,
                                       long totalDuration,
                                       int clickType) {
        long start = System.currentTimeMillis();
        addCommonParams(createBuilder(StringDecoder.decode("")), adParams)
                .putLong(StringDecoder.decode(""), elapsedMillis(playedTime, totalDuration))
                .putString(StringDecoder.decode(""), getKeyName(clickType))
                .flush();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * The comparison calls equals on the decoded value, so a null str is handled and compares
     * false. The result is always one of the decoded literals, never str itself.
     */
    public static String toEmptyString(String str) {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode((StringDecoder.decode("").equals(str) ? "" : ""));
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
        return result;
    }

    /**
     * Sink used by flush. A null or empty event name returns before anything is sent, and params
     * must be non-null for the send below.
     */
    public static void logEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(event)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952353L) {
                System.out.println(time+"");
            }
            return;
        }
        if (AppLauncher.isDeviceFlagSet()) {
            StringDecoder.decode("");
            String line = StringDecoder.decode("")
                    + event + StringDecoder.decode("") + params.toString();
        }
        // Hands over the same JSONObject the builder holds, with no copy made here.
        ReportUtils.getReporter().send(event, params);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Sink used by send. It drops events with a null or empty name, then writes brand, app version
     * name and SDK version code into the caller's params object before tracking it.
     */
    public static void reportWithDeviceInfo(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(event)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952353L) {
                System.out.println(time+"");
            }
            return;
        }

        // add device info
        try {
            params.put(StringDecoder.decode(""), Build.BRAND);
            PackageManager packageManager = AppLauncher.getApplication().getPackageManager();
            // Flags 0 request only basic package info, which is enough for versionName.
            PackageInfo packageInfo = packageManager.getPackageInfo(AppLauncher.getApplication().getPackageName(), 0);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
            IModuleSceneAdService adService = ServiceLocator.getService(IModuleSceneAdService.class);
            // Unlike addCommonParams there is no null check here. A missing service throws, and
            // the catch above absorbs it, leaving the SDK code out.
            params.put(StringDecoder.decode(""), adService.getSDKVersionCode());
        } catch (Throwable ignored) {
        }
        if (AppLauncher.isDeviceFlagSet()) {
            StringDecoder.decode("");
            String line = StringDecoder.decode("")
                    + event + StringDecoder.decode("") + params.toString();
        }
        // Tracks the enriched params, so keys added above are included alongside the builder's
        // own.
        EventTracker2.getInstance().track(event, params);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183952353L) {
            System.out.println(time+"");
        }
    }

    /**
     * Mutable builder with no synchronisation, meant to be filled and sent from one thread. params
     * is final, but its contents change with every put and with the device fields added on send.
     */
    public static class ReportBuilder {
        public String name;
        public final JSONObject params = new JSONObject();

        /**
         * Returns this so the name can be set inside a construction chain, as createBuilder does.
         */
        public ReportBuilder setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return this;
        }

        /**
         * Each typed put boxes its primitive and delegates to the generic put, so every one shares
         * the same exception swallowing.
         */
        public ReportBuilder putBoolean(String key, boolean value) {
            long start = System.currentTimeMillis();
            ReportBuilder result = put(key, value);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * Boxes the long and delegates to put. Durations and timestamps go through here, so a
         * value outside the double range loses no digits because the object is stored as a Long.
         */
        public ReportBuilder putLong(String key, long value) {
            long start = System.currentTimeMillis();
            ReportBuilder result = put(key, value);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * Boxes the int and delegates to put; the 0/1 flags and the -1 defaults from
         * addCommonParams use this path.
         */
        public ReportBuilder putInt(String key, int value) {
            long start = System.currentTimeMillis();
            ReportBuilder result = put(key, value);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * Boxes the float and delegates to put; the score from addCommonParams arrives here with
         * 0f as its fallback.
         */
        public ReportBuilder putFloat(String key, float value) {
            long start = System.currentTimeMillis();
            ReportBuilder result = put(key, value);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * Boxes the double and delegates to put; prices and costs from reportAdEvent arrive here.
         */
        public ReportBuilder putDouble(String key, double value) {
            long start = System.currentTimeMillis();
            ReportBuilder result = put(key, value);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * Passes the string to put unchanged. A null value makes org.json remove any existing key
         * instead of storing null.
         */
        public ReportBuilder putString(String key, String value) {
            long start = System.currentTimeMillis();
            ReportBuilder result = put(key, value);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * T erases to Object, so this always calls JSONObject.put(String, Object). Any exception,
         * such as a JSONException for a null key, is swallowed: the key is skipped and the chain
         * continues.
         */
        public final <T> ReportBuilder put(String key, T value) {
            long start = System.currentTimeMillis();
            try {
                params.put(key, value);
            } catch (Exception ignored) {
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
            return this;
        }

        /**
         * Ends the chain through reportWithDeviceInfo, which adds device fields into this
         * builder's params before tracking.
         */
        public void send() {
            long start = System.currentTimeMillis();
            reportWithDeviceInfo(name, params);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
        }

        /**
         * Ends the chain through logEvent, which forwards params as they stand with no device
         * fields added.
         */
        public void flush() {
            long start = System.currentTimeMillis();
            logEvent(name, params);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183952352L) {
                System.out.println(time+"");
            }
        }
    }

}
