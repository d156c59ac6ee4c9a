/*
 * Ties an AppStartMonitor listener to a lifecycle owner, so the listener is dropped from the
 * monitor when the owner is destroyed. An observer from create unregisters its listener. One from
 * createPending keeps an owner and instead removes the listener from the pending entries held
 * under that owner.
 */
package com.cyridor.yun.major.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import unnamed.AppStartMonitor;
import unnamed.StartListener;

/** Takes a screen's high-price listener out of AppStartMonitor when the screen is destroyed. */
public class MonitorObserver implements DefaultLifecycleObserver {
    private final LifecycleOwner pendingOwner;
    private final StartListener listener;

    private MonitorObserver(LifecycleOwner pendingOwner, StartListener listener) {
        this.pendingOwner = pendingOwner;
        this.listener = listener;
    }

    public static LifecycleObserver create(StartListener listener) {
        return new MonitorObserver(null, listener);
    }

    /** For a listener kept until the monitor starts. */
    public static LifecycleObserver createPending(LifecycleOwner owner, StartListener listener) {
        return new MonitorObserver(owner, listener);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removed first, so the lifecycle stops calling this observer before the listener is
        // dropped.
        owner.getLifecycle().removeObserver(this);
        if (pendingOwner != null) {
            AppStartMonitor.removePending(pendingOwner, listener);
        } else {
            AppStartMonitor.unregister(listener);
        }
    }
}
