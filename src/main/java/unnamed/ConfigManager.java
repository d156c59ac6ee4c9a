package unnamed;

/** The ad SDK's report settings: the app key and the optional extra value sent with a price. */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static Double extraValue;
    public String appKey = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static boolean isExtraValueEnabled() {
        return extraValue != null;
    }

    public static Double getExtraValue() {
        return extraValue;
    }

    public String getAppKey() {
        return appKey;
    }
}
