/*
 * Forwards analytics events to a LocalEventSink built from a Context, but drops any event that the
 * EventFilter set by initialize accepts. It also flushes that sink whenever the app's count of
 * started activities falls to zero or below. getInstance lazily creates one shared tracker.
 * initialize must run before trackEvent, because trackEvent reads the filter without a null check.
 * initialize also registers lifecycle callbacks on the Application that the IModuleSceneAdService
 * lookup returns, and their stop handler calls this tracker's flush.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public final class AnalyticsTracker2 implements EventSink {
	/**
	 * Written once under the class lock, and volatile so that the unlocked null check in
	 * getInstance sees a fully built tracker.
	 */
	public static volatile AnalyticsTracker2 instance;
	/**
	 * Stays null until initialize runs, so calling trackEvent first throws NullPointerException.
	 */
	public EventFilter settings;
	public final EventSink delegate;

	public AnalyticsTracker2(Context context) {
		this.delegate = new LocalEventSink(context);
	}

	/**
	 * Double-checked locking: only the call that creates the tracker uses its context, and later
	 * calls get the same instance whatever context they pass.
	 */
	public static AnalyticsTracker2 getInstance(Context context) {
		// Each method here times itself and prints the elapsed milliseconds only when they exceed
		// the fixed threshold constant; nothing else reads the measurement.
		long start = System.currentTimeMillis();
		if (instance == null) {
			synchronized (AnalyticsTracker2.class) {
				try {
					if (instance == null) {
						instance = new AnalyticsTracker2(context);
					}
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1720183957068L) {
						System.out.println(elapsed + "");
					}
					return instance;
				} catch (Throwable error) {
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1720183957068L) {
						System.out.println(elapsed + "");
					}
					// If construction failed, instance is still null, so a later call tries again.
					throw error;
				}
			}
		} else {
			AnalyticsTracker2 current = instance;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1720183957068L) {
				System.out.println(elapsed + "");
			}
			return current;
		}
	}

	@Override
	public void flush() {
		long start = System.currentTimeMillis();
		this.delegate.flush();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1720183957068L) {
			System.out.println(elapsed + "");
		}

	}

	/**
	 * Each call replaces the filter and registers another set of callbacks, so after repeated
	 * calls each stop event triggers one flush per registration.
	 */
	public void initialize(EventFilter eventSettings) {
		long start = System.currentTimeMillis();
		this.settings = eventSettings;
		ServiceLocator.getService(IModuleSceneAdService.class).getApplication()
				.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			// Counts starts minus stops since registration, so activities started before
			// initialize are not counted.
			public int startedCount;

			@Override
			public void onActivityCreated(Activity activity, Bundle bundle) {
				long start = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1720183957068L) {
					System.out.println(elapsed + "");
				}

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				long start = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1720183957068L) {
					System.out.println(elapsed + "");
				}

			}

			@Override
			public void onActivityPaused(Activity activity) {
				long start = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1720183957068L) {
					System.out.println(elapsed + "");
				}

			}

			@Override
			public void onActivityResumed(Activity activity) {
				long start = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1720183957068L) {
					System.out.println(elapsed + "");
				}

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
				long start = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1720183957068L) {
					System.out.println(elapsed + "");
				}

			}

			@Override
			public void onActivityStarted(Activity activity) {
				long start = System.currentTimeMillis();
				this.startedCount++;
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1720183957068L) {
					System.out.println(elapsed + "");
				}

			}

			@Override
			public void onActivityStopped(Activity activity) {
				long start = System.currentTimeMillis();
				this.startedCount--;
				this.flushIfNoneStarted();
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1720183957068L) {
					System.out.println(elapsed + "");
				}

			}

			public final void flushIfNoneStarted() {
				long start = System.currentTimeMillis();
				// Flushes at zero or below, not only at zero: one counted activity starting and
				// stopping goes 1 to 0 and flushes; an uncounted activity stopping goes to -1 and
				// also flushes.
				if (this.startedCount > 0) {
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1720183957068L) {
						System.out.println(elapsed + "");
					}

				} else {
					AnalyticsTracker2.this.flush();
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1720183957068L) {
						System.out.println(elapsed + "");
					}

				}
			}
		});

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1720183957068L) {
			System.out.println(elapsed + "");
		}

	}

	@Override
	public void trackEvent(String eventName, JSONObject params) {
		long start = System.currentTimeMillis();
		// Only events that the filter rejects reach the delegate; accepted events go to the else
		// branch and are not forwarded.
		if (!this.settings.accepts(eventName, params)) {
			this.delegate.trackEvent(eventName, params);
		} else {
			TextHelper.wrap("");
			String message = TextHelper.wrap("") + eventName + TextHelper.wrap("");
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1720183957068L) {
			System.out.println(elapsed + "");
		}

	}
}
