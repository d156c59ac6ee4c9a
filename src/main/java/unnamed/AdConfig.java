/*
 * Holds seven volatile switches, each read through its own getter and all false until assigned,
 * plus a factory for the particle-effect handler.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The app's ad switches: how insert ads are shown and how slot ads are sorted. No file sets them
 * (no config names them), so they stay off: the red-packet and new-user insert ads don't show by
 * themselves.
 */
public class AdConfig {
    /**
     * Volatile lets a write on one thread be seen by the getters on others without locking.
     */
    public static volatile boolean directShow;
    public static volatile boolean preloadShow;
    public static volatile boolean callbackShow;
    public static volatile boolean sortingEnabled;
    public static volatile boolean primaryEnabled;
    public static volatile boolean secondaryEnabled;
    public static volatile boolean enabled;

    public static boolean isDirectShow() {
        return directShow;
    }

    public static boolean isPreloadShow() {
        return preloadShow;
    }

    public static boolean isCallbackShow() {
        return callbackShow;
    }

    public static boolean isSortingEnabled() {
        return sortingEnabled;
    }

    public static boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public static boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** The particle burst drawn over a container, as the launcher-shortcut page's loading shows it. */
    public static AdHandler load(Context context, ViewGroup container) {
        return new AdHandler(context, container);
    }
}
