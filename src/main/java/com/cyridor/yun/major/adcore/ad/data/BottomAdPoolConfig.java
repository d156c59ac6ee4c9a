/*
 * Groups bottom-pool positions into two lists built on PositionConfigBean: those carrying a
 * minimum cache count and those carrying an error message. The constructor stores the given lists
 * as they are, so a null list stays null.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/** The bottom pool: positions kept filled with at least minCacheAdCount ads, and those that failed. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
