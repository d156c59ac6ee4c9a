/*
 * Holds ad-serving configuration that fastjson binds from JSON. Each annotated public field takes
 * the value of the key named in its JSONField, which often differs from the field name. Nested
 * objects and lists map onto the static classes declared here. Fields whose keys are missing keep
 * Java defaults: ints read 0, booleans false, and boxed numbers, strings and lists null. Two
 * static helpers build values without JSON: a delimited string from a list and a default
 * PositionAdType.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ConfigBean {

    //预设策略请求超时
    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;

    //缓存时间
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    //缓存条数
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;


    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;
    /**
     * Boxed, so an absent key leaves null, which callers can tell apart from an explicit 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;


    /**
     * 瀑布流竞价参数
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallConfig waterfallConfig;

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    @JSONField(name = "wiPrice")
    @Deprecated
    public String wiPrice;

    /**
     * Prices stay as the raw strings from JSON, and nothing in this class parses them.
     */
    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "newVersionWinPrice")
    public String newVersionWinPrice;

    @JSONField(name = "adReqFreqConfigDto")
    public AdFreqConfig adReqFreqConfig;


    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * 把列表各项拼接成一个字符串，每项之后跟一个分隔符
     */
    public static String listToString(List<?> list) {
        long startTime = System.currentTimeMillis();

        // Output is an opening token, then each element's toString followed by the separator
        // token, then a closing token, so the separator also follows the last element. A null or
        // empty list yields just the two enclosing tokens, while a null element throws
        // NullPointerException at toString.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("ag=="));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                builder.append(item.toString());
                builder.append(StringDecoder.decode("HRM="));
            }
        }
        String result = builder.append(StringDecoder.decode("bA==")).toString();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1720183958911L) {
            System.out.println(elapsed + "ms)");
        }

        return result;
    }

    /**
     * Has no JSONField annotations, so fastjson matches keys to these field names. It is filled
     * from the key waterfallParallelNum.
     */
    public static class WaterfallConfig {
        public int count;
        public int step;
        public int minPrice;
        public int maxPrice;
        public int timeout;
    }

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs;

    /**
     * One entry of positionAdTypeConfigs. overTime is declared after createDefault, but it is an
     * ordinary JSON-bound field.
     */
    public static class PositionAdType {
        @Deprecated
        @JSONField(name = "id")
        public int typeId;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * 创建默认配置：expireTime 为 30，overTime 为 5000
         */
        public static PositionAdType createDefault() {
            long startTime = System.currentTimeMillis();

            // typeId and adType keep their default 0 here.
            PositionAdType adType = new PositionAdType();
            adType.expireTime = 30;
            adType.overTime = 5 * 1000;

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1720183958910L) {
                System.out.println(elapsed + "ms)");
            }

            return adType;
        }

        //超时时间
        @JSONField(name = "overTime")
        public int overTime;
    }


    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    /**
     * Bound from the key isUserMustang; the field name drops the is prefix.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;


    /**
     * 限制曝光参数
     */
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;
    /** The slot AdConfigManager2.getSlot() hands out. */
    public String freqSlotId;

    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * Element type of ImpressionLimit.platformLimits. An absent limitedBidding reads false.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        // 是否限制竞价
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    /**
     * Base and high pools share the PoolConfig shape and differ only in the JSON key they are read
     * from.
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs;

    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;

        /**
         * The singular key positionId carries a list of position ids.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;

        @JSONField(name = "poolId")
        public String poolId;
    }


    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;


    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "projectId")
    public String projectId;


    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;


    /**
     * Element type of AdFreqConfig.highPriceRecycleFields. ecpm is boxed and reads null when
     * absent.
     */
    public static class EcpmPositionItem {
        /**
         * 广告位类型
         */
        @JSONField(name = "positionType")
        public int positionType;

        /**
         * 广告位ecpm
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * Element type of AdFreqConfig.repeatNotShowConfigs.
     */
    public static class AdPositionRule {
        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypes; //广告位类型

        @JSONField(name = "platform")
        public String platform; //平台

        @JSONField(name = "limitBid")
        public boolean limitBid; //是否限定竞价
    }

    /**
     * Bound from adReqFreqConfigDto. Most field names here are shortened from their keys; for
     * example, firstRecycleStatus reads firstUnshowRecycleStatus. Search by the JSON key when
     * matching server data.
     */
    public static class AdFreqConfig {
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstRecycleStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceRecycleStatus;

        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmPositionItem> highPriceRecycleFields;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        /**
         * 广告请求重复展示过滤rule配置。
         */
        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<AdPositionRule> repeatNotShowConfigs;


        @JSONField(name = "clientBid")
        public boolean clientBid;


        //广告位缓存总开关
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;


        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        /**
         * Declared as a concrete ArrayList, unlike the other list fields.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
    }
}
