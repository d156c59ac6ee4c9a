package unnamed;

/** The SDK's start settings: the app key and the SDK config. */
public class ConfigLoader {

    public static String getAppKey() {
        return AppInfo.getAppKey();
    }

    public static Config getSettings() {
        return AppInitializer.getConfig();
    }
}
