/*
 * Eager singleton that passes activity starts and stops from ActivityLifecycleHelper on to
 * BooleanCallback listeners. It registers itself once, when the class is initialised, and
 * listeners added later hear only later events.
 */
package com.cyridor.yun.major.adcore.core.managers;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityLifecycleHelper;
import unnamed.BooleanCallback;

/** Tells its listeners when the app comes to the foreground (true) and goes to the background (false). */
public class ProcessLifecycleObserver implements ActivityLifecycleHelper.ActivityLifecycleListener {
    /**
     * Created when the class is initialised, so registration with ActivityLifecycleHelper happens
     * exactly once.
     */
    private static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();

    /**
     * Copy-on-write, so a callback can add or remove listeners while a dispatch iterates.
     * addIfAbsent means each listener is called once per event.
     */
    private final CopyOnWriteArrayList<BooleanCallback> listeners = new CopyOnWriteArrayList<>();

    private ProcessLifecycleObserver() {
        ActivityLifecycleHelper.addListener(this);
    }

    public static ProcessLifecycleObserver getInstance() {
        return INSTANCE;
    }

    public void addListener(BooleanCallback listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(BooleanCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Each activity start reports true to every listener, in the order they were added, and no
        // count of started activities is kept.
        for (BooleanCallback listener : listeners) {
            listener.onResult(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (BooleanCallback listener : listeners) {
            listener.onResult(false);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
