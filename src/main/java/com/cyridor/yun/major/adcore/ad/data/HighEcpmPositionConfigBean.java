/*
 * Carries four lists for the ad pools: the success and error positions of the high-eCPM pool, and
 * the success and error positions of the bottom pool, which reuse BottomAdPoolConfig's item types.
 * The high-eCPM item types add no fields to PositionConfigBean; they only mark which list an item
 * came from.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/**
 * The high-eCPM pool config: the positions whose ads are loaded ahead into the high-price pool
 * (pool, errorPool) and those of the bottom pool (bottomAdPool, errorBottomAdPool).
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool position: its strategy, under the pool's own id and name. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
