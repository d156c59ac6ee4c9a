/*
 * A process-wide singleton that holds the report settings: the app key, two BigDecimal add-ons for
 * bid prices and a static optional extra value. The extra value is static, so all callers share
 * it, and null means it is off, which isExtraValueEnabled checks. ecpm and floorPrice start at
 * zero, so adding them changes no price until they are set. appKey starts as "", so isReady is
 * false until a key is assigned.
 */
package unnamed;

import java.math.BigDecimal;

/** The ad SDK's report settings: the app key and the optional extra value sent with a price. */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static Double extraValue;
    public String appKey = "";
    public BigDecimal ecpm = BigDecimal.ZERO;
    public BigDecimal floorPrice = BigDecimal.ZERO;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static boolean isExtraValueEnabled() {
        return extraValue != null;
    }

    public static Double getExtraValue() {
        return extraValue;
    }

    /** Added to a higher bid before it becomes the loss notice's price. */
    public BigDecimal getEcpm() {
        return ecpm;
    }

    /** Added to the runner-up's price when a winner reports its own. */
    public BigDecimal getFloorPrice() {
        return floorPrice;
    }

    /** The settings arrived: an app key is set. */
    public boolean isReady() {
        return !appKey.isEmpty();
    }

    public String getAppKey() {
        return appKey;
    }
}
