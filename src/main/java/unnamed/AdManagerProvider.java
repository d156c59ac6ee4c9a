/*
 * A singleton with three accessors that all return the same instance. Its answers come from
 * AppInitializer and from the static AdSourceManager.instance, and refresh restarts the networks
 * through that manager.
 */
package unnamed;

import android.app.Activity;

/** The ad SDK's state as its users ask for it: privacy opt-out, the switch, whether its networks are started. */
public class AdManagerProvider {

    private static final AdManagerProvider instance = new AdManagerProvider();

    public static AdManagerProvider getInstance() {
        return instance;
    }

    public static AdManagerProvider getAdManager() {
        return instance;
    }

    public static AdManagerProvider getSettings() {
        return instance;
    }

    /** Tracking waits until the user accepts the privacy terms. */
    public boolean isOptOut() {
        // Opted out for as long as the privacy terms remain unaccepted.
        return !AppInitializer.isPrivacyAccepted();
    }

    public boolean isEnabled() {
        return AppInitializer.getConfig().isEnabled();
    }

    public boolean isReady() {
        // False both before the manager exists and while its initialized flag is unset.
        return AdSourceManager.instance != null && AdSourceManager.instance.initialized;
    }

    /** Starts the networks again with the ids the server last gave; force restarts those already started. */
    public void refresh(boolean force, boolean async) {
        final AdSourceManager manager = AdSourceManager.instance;
        if (manager == null) {
            // Nothing happens without a manager, whether or not force or async is set.
            return;
        }
        if (force) {
            // After this, isReady reports false until something sets the flag again.
            manager.initialized = false;
        }
        // Source configs load before the adapters start. With async both run through TaskExecutor;
        // otherwise they run on the caller's thread before refresh returns.
        Runnable start = () -> {
            manager.loadSourceConfigs();
            manager.initAdapters();
        };
        if (async) {
            TaskExecutor.execute(start);
        } else {
            start.run();
        }
    }

    /** The hint let go: the start flow it held goes on. */
    public void proceed(Activity activity, HintTarget target) {
        target.onShown();
    }
}
