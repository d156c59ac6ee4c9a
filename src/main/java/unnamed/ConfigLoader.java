/*
 * Gives static access to the start settings. The app key and Config are fetched from AppInfo and
 * AppInitializer on every call, while the InitConfigBuilder sits in a static field. load returns
 * null until setup has run, and each later setup replaces the builder.
 */
package unnamed;

import android.app.Application;

/** The SDK's start settings: the app key and the SDK config. */
public class ConfigLoader {

    public static String getAppKey() {
        return AppInfo.getAppKey();
    }

    public static Config getSettings() {
        return AppInitializer.getConfig();
    }

    private static InitConfigBuilder initConfig;

    /** Keeps the start settings SdkBootstrap built. */
    public static void setup(Application application, InitConfigBuilder config) {
        initConfig = config;
    }

    public static InitConfigBuilder load() {
        return initConfig;
    }
}
