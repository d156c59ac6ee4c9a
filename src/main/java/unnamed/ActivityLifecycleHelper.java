/*
 * Tracks activity lifecycle events for the whole app and forwards them to registered listeners and
 * to AdRouter. register must be called with the Application before any callbacks arrive; in the
 * main process it first resets two stored values. The started and stopped callbacks keep a stored
 * count of started activities: when the count reaches one, ActivityUtils2 is set to foreground,
 * and when it drops to zero, listeners and ActivityUtils2 are told of the stop. Created and
 * destroyed events go to listeners for every activity, through a shared static listener list.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleHelper {

	public static final String appTagKey = TextHelper.decode("");
	public static final String foregroundKey = TextHelper.decode("");
	/**
	 * Every dispatch loop reads this list; copy-on-write lets a loop walk a snapshot while
	 * listeners are added during dispatch.
	 */
	public static CopyOnWriteArrayList<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

	public static void register(Application application) {

		// The two stored values are reset to 0 and false only when the current process name equals
		// the package name, so the app's other processes leave them untouched.
		if (application.getPackageName().equals(ProcessUtils3.getCurrentProcessName())) {
			SpUtils.putInt(appTagKey, 0);
			SpUtils.putBoolean(foregroundKey, false);
		}
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// Listeners hear about every created activity, before the route call.
				notifyActivityCreated(activity);
				String logTag = TextHelper.decode("");
				AdRouter.route(logTag, 1);
			}

			// Counts started activities to detect switches between foreground and background
			@Override
			public void onActivityStarted(Activity activity) {
				ForegroundState.setForeground(true);
				String logTag = TextHelper.decode("");
				String logMsg = TextHelper.decode("") + activity.getClass().getCanonicalName();
				AdRouter.route(TextHelper.decode(""), 2);
				// Adds one to the stored int, so the first start after 0 reads back 1 and sets
				// ActivityUtils2 to foreground.
				SpUtils.putInt(TextHelper.decode(""), SpUtils.getInt(TextHelper.decode(""), 0) + 1);
				if (SpUtils.getInt(TextHelper.decode(""), 0) == 1) {
					ActivityUtils2.setForeground(true);
				}
				// Listeners' onActivityStarted runs only while the stored flag is true, and the
				// flag is cleared before they are called, so each time the flag is set produces
				// one notification.
				if (SpUtils.getBoolean(TextHelper.decode(""), false)) {
					String logPublic = TextHelper.decode("");
					String logPrivate = TextHelper.decode("");
					SpUtils.putBoolean(TextHelper.decode(""), false);
					notifyActivityStarted(activity);
					AdRouter.route(TextHelper.decode(""), 11);
				}
			}

			@Override
			public void onActivityResumed(Activity activity) {
				String logTag = TextHelper.decode("");
				String logMsg = TextHelper.decode("") + activity.getClass().getCanonicalName();
				AdRouter.route(TextHelper.decode(""), 3);
			}

			@Override
			public void onActivityPaused(Activity activity) {
				String logTag = TextHelper.decode("");
				String logMsg = TextHelper.decode("") + activity.getClass().getCanonicalName();
				AdRouter.route(TextHelper.decode(""), 4);
			}

			@Override
			public void onActivityStopped(Activity activity) {
				String logTag = TextHelper.decode("");
				String logMsg = TextHelper.decode("") + activity.getClass().getCanonicalName();
				AdRouter.route(TextHelper.decode(""), 5);
				// Subtracts one with no floor. Only an exact 0 stores true, notifies listeners and
				// sets ActivityUtils2 to background; a negative value skips all of this.
				int activeCount = SpUtils.getInt(TextHelper.decode(""), 0) - 1;
				SpUtils.putInt(TextHelper.decode(""), activeCount);
				SpUtils.putBoolean(TextHelper.decode(""), activeCount == 0);
				if (activeCount == 0) {
					String logPublic = TextHelper.decode("");
					String logPrivate = TextHelper.decode("");
					notifyBackground(activity);
					ActivityUtils2.setForeground(false);
					AdRouter.route(TextHelper.decode(""), 12);
				}
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				notifyActivityDestroyed(activity);
				String logTag = TextHelper.decode("");
				AdRouter.route(logTag, 6);
			}
		});
	}

	/**
	 * Ignores a listener that is already in the list, as judged by equals.
	 */
	public static void addListener(ActivityLifecycleListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void notifyActivityStarted(Activity activity) {
		dispatchActivityStarted(activity);
	}

	public static void notifyBackground(Activity activity) {
		dispatchActivityStopped(activity);
	}

	/**
	 * Skips null entries, which the public list can hold if it is filled directly.
	 */
	public static void dispatchActivityStarted(Activity activity) {
		for (ActivityLifecycleListener listener : listeners) {
			if (listener != null) {
				listener.onActivityStarted(activity);
			}
		}
	}

	public static void dispatchActivityStopped(Activity activity) {
		for (ActivityLifecycleListener listener : listeners) {
			if (listener != null) {
				listener.onActivityStopped(activity);
			}
		}
	}

	public static void notifyActivityCreated(Activity activity) {
		dispatchActivityCreated(activity);
	}

	public static void dispatchActivityCreated(Activity activity) {
		for (ActivityLifecycleListener listener : listeners) {
			if (listener != null) {
				listener.onActivityCreated(activity);
			}
		}
	}

	public static void notifyActivityDestroyed(Activity activity) {
		dispatchActivityDestroyed(activity);
	}

	public static void dispatchActivityDestroyed(Activity activity) {
		for (ActivityLifecycleListener listener : listeners) {
			if (listener != null) {
				listener.onActivityDestroyed(activity);
			}
		}
	}

	/**
	 * onActivityStarted and onActivityStopped fire at app level, on the flagged start and when the
	 * count reaches zero, while created and destroyed fire for each activity.
	 */
	public interface ActivityLifecycleListener {

		void onActivityCreated(Activity activity);

		void onActivityStarted(Activity activity);

		void onActivityStopped(Activity activity);

		void onActivityDestroyed(Activity activity);
	}
}
