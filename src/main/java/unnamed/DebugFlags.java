package unnamed;

/** Whether the request builders log their requests: the app's debug mode. */
public class DebugFlags {

    public static boolean isDebug() {
        return AppInitializer.isDebugMode();
    }

    public static boolean isEnabled() {
        return AppInitializer.isDebugMode();
    }

    public static Logger getLogger(String tag) {
        return new Logger();
    }
}
