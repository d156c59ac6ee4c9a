/*
 * Runs the SDK init: CacheSettings.loadSettings, then ConfigStore2.initClient. Any Throwable,
 * errors included, clears owner.running and is reported with its stack trace through
 * CrashReporter.
 */
package com.zx.sdk.core;

import android.content.Context;

import unnamed.StringDecoder;

public class InitTask implements Runnable {
    public final StatusReporter owner;
    public final Context context;

    public InitTask(StatusReporter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            CacheSettings.loadSettings(context);
            ConfigStore2.initClient();
        } catch (Throwable t) {
            owner.running.set(false);
            CrashReporter.report(t, StringBuilderFactory.create(StringDecoder.decode("")));
        }
    }
}
