/*
 * Models one ad position's strategy as a mutable bean: ids and names, strategy and crowd data,
 * limits, cache and bidding flags, and two lists of PositionConfigItem, adConfig for the waterfall
 * and bidConfigs for bidding. A few derived checks read these fields. isEmpty looks at both lists,
 * isBidStrategy at bidStrategyType, isAutoStrategy at autoStrategyId, and hasHelperBiddingGroup at
 * a nested list of further positions. PositionConfigItem repeats many position fields so each slot
 * can be handled on its own. Getters hand out the live lists, not copies.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.Map;
import java.util.ArrayList;
import java.util.List;

/** The server's strategy for one ad position: its waterfall items and its bidding items. */
public class PositionConfigBean {
    /**
     * adPosId is the position's own id; vAdPosId and cpAdPosId are separate string ids kept beside
     * it.
     */
    private String adPosId;
    /**
     * A numeric type code, with its readable name kept apart in adPositionTypeName.
     */
    private int adPositionType;
    /**
     * Defaults to true, so a position whose data never sets this flag counts as cacheable.
     */
    private boolean enableCache = true;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * Both limits stay 0 until set; this class does not read them itself.
     */
    private int ecpmLimit;
    private int showLimit;
    private boolean configFromCache;
    private boolean usePresetCache;
    private String useLocalStgReason;
    private boolean algStrategy;
    /**
     * null until set, unlike the lists below, which start empty; check it before reading.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * An int kept beside autoStrategyId; isAutoStrategy ignores it and reads only the id.
     */
    private int autoStrategyType;
    /**
     * Starts as an empty list, so hasHelperBiddingGroup is false until entries are added or
     * another list is set.
     */
    private List<PositionConfigBean> multiBidPositionConfigList = new ArrayList<>();
    private String adPoolId;
    private String adPoolName;
    /**
     * Both lists start empty rather than null so that isEmpty works on a fresh bean. setAdConfig
     * and setBidConfigs must not pass null, because isEmpty calls isEmpty on both lists directly.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private String limitStg;
    /**
     * limitAdId and limitPlatform have no default and stay null until set.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private boolean localCacheConfig;
    private boolean usePreStg;
    private String ip;
    private String autoStrategyId;
    private int bidStrategyType;
    private boolean muted;
    private boolean cacheEmptyAutoPush;
    /**
     * Both cache flags start as false until set.
     */
    private boolean cacheNotEmptyAutoBidding;

    public String getAdPosId() {
        return adPosId;
    }

    /**
     * The setters store values as given, with no trimming or null check, so the derived checks
     * below see exactly what was set.
     */
    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Also the live list; any change to it shows in isEmpty at once.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Keeps the caller's list without copying it, so later changes to that list show through this
     * bean.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    /**
     * The live list; it may be null after a null was set, which hasHelperBiddingGroup allows for.
     */
    public List<PositionConfigBean> getMultiBidPositionConfigList() {
        return multiBidPositionConfigList;
    }

    /**
     * Storing null here is allowed; hasHelperBiddingGroup then returns false.
     */
    public void setMultiBidPositionConfigList(List<PositionConfigBean> multiBidPositionConfigList) {
        this.multiBidPositionConfigList = multiBidPositionConfigList;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    /** One ad network slot of a position: its platform, slot id, price and waterfall tier. */
    public String getLimitStg() {
        // limitStg is kept as a plain string; this class never parses it.
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    /**
     * This getter uses get, not is, unlike the other boolean getters here.
     */
    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** No ad to load: neither waterfall nor bidding items. */
    /** With its cache empty, the preloader fills it. */
    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    /** With an ad in its cache, the preloader has it bid. */
    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isEmpty() {
        // True only when both lists are empty: one waterfall item and no bid items give false, and
        // a fresh bean gives true.
        return adConfig.isEmpty() && bidConfigs.isEmpty();
    }

    /** The server's bidding strategy: it wants the loaders' current bids before it names the waterfall (AdRequestController). */
    public boolean isBidStrategy() {
        // Any non-zero type counts, so 1 and 2 both give true and the default 0 gives false.
        return bidStrategyType != 0;
    }

    /** Its loaders' prices come from the auto strategy's ranges (ExpressAdView). */
    public boolean isAutoStrategy() {
        // Null and an empty id both give false; a blank id such as a single space gives true,
        // since only isEmpty is checked.
        return autoStrategyId != null && !autoStrategyId.isEmpty();
    }

    /** Other positions bid alongside this one. */
    public boolean hasHelperBiddingGroup() {
        // Checked for null first, so a null list reads as no group instead of throwing.
        return multiBidPositionConfigList != null && !multiBidPositionConfigList.isEmpty();
    }

    /**
     * One slot of a position. It is built with the no-argument constructor and filled through
     * setters. It holds no link back to its PositionConfigBean, so every position field it needs
     * is stored here.
     */
    public static class PositionConfigItem {
        /**
         * adPlatform and adId together name the slot; getRecordShowCountKey joins them.
         */
        private String adPlatform;
        private String adId;
        private int adType;
        /**
         * A double that is 0.0 until set; getThirdEcpm returns the same value boxed.
         */
        private double ecpmPrice;
        /**
         * Stored as given; this class does not sort items by it.
         */
        private int priorityS;
        /** 1: the item's network bids server-side. */
        private int biddingType;
        /** Its position's fields, copied in by PositionConfigManager. */
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * A value above 0 turns on a show-count key; 0 or less means no key.
         */
        private int maxShowCount;
        private int ecpmLimit;
        private boolean muted;
        private String autoStrategyId;
        private int autoStrategyType;
        private String ip;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;
        /** A splash shrinks into a click-eye window when it ends. */
        private boolean useIcon;

        /**
         * The explicit no-argument constructor lets an item be created empty and then filled
         * through setters.
         */
        public PositionConfigItem() {
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        /**
         * Returns biddingType as it was set, or 0 when it was never set.
         */
        public int getBiddingTypeByDefault() {
            return biddingType;
        }

        public void setBiddingType(int biddingType) {
            this.biddingType = biddingType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        /** The eCPM its network is priced at, for the floor and the show cap. */
        public Double getThirdEcpm() {
            // Boxes the primitive, so the result is never null; an unset price gives 0.0.
            return ecpmPrice;
        }

        /** The key its shows are counted under (AdStatsTracker); null when its shows have no cap. */
        public String getRecordShowCountKey() {
            // Joins the platform and the id with no separator. Platform A, id 123 and maxShowCount
            // 3 give A123, while maxShowCount 0 gives null. A null platform would add the text
            // null.
            return maxShowCount > 0 ? adPlatform + adId : null;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        /**
         * Returns the raw cap, which may be 0 or negative; getRecordShowCountKey returns null for
         * both.
         */
        public int getMaxShowCount() {
            return maxShowCount;
        }
    }
}
