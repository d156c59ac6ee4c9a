package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes the app's activity creations, starts, stops and ends to one listener, as
 * ActivityLifecycleHelper does for its listeners (area M, left out; its listener's
 * onActivityCreated is this one's showAdPrivacy).
 */
public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    public interface ActivityLifecycleListener {
        void onActivityStarted(Activity activity);

        void showAdPrivacy(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    private final ActivityLifecycleListener listener;

    public ActivityLifecycleMonitor(ActivityLifecycleListener listener) {
        this.listener = listener;
    }

    public static ActivityLifecycleMonitor register(Application application, ActivityLifecycleListener listener) {
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor(listener);
        application.registerActivityLifecycleCallbacks(monitor);
        return monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        listener.showAdPrivacy(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        listener.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        listener.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        listener.onActivityDestroyed(activity);
    }
}
