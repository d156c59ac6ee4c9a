/*
 * Controls one-time SDK startup with a static AtomicBoolean. init claims the flag and queues a
 * worker on the first executor of ThreadPools; the worker loads cached settings and then starts
 * SdkCore. Failures outside SdkCore.start reset the flag, so a later init can try again.
 * getInstance requires the flag to be set, and getService refuses the main thread and any state
 * without permission.
 */
package com.zx.sdk.core;

import android.content.Context;
import android.os.Handler;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

public class SdkManager {




    /**
     * Set at the start of init rather than after success, so getInstance succeeds as soon as init
     * is called, even while the worker is still running.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class Holder {
        public static final SdkManager INSTANCE = new SdkManager();
    }

    public static SdkCore getService() {
        Handler handler = PermissionManager.handler;
        PermissionManager manager = PermissionManager.Holder.instance;
        // Callers of getService must be on a background thread with permission granted; either
        // violation throws RuntimeException.
        if (manager.isMainThread()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        if (!manager.isGranted()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return SdkCore.Holder.instance;
    }


    public static final SdkManager getInstance() {

        if (!initialized.get()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return Holder.INSTANCE;
    }

    public static void init(final Context context) {
        try {
            // getAndSet lets only the first of any concurrent callers continue; later calls return
            // at once.
            boolean expected = initialized.getAndSet(true);

            if (expected) {
                return;
            }

            Executor firstExecutor = ThreadPools.Holder.INSTANCE.firstExecutor;

            Runnable worker = new Runnable() {

                @Override
                public void run() {
                    try {

                        CacheSettings.loadSettings(context);

                        String message = null;

                        try {
                            // Failures from start are caught by this inner block, so the flag
                            // stays set. Only failures from loadSettings reach the outer catch and
                            // reset it.
                            getService().start();
                        } catch (Throwable e) {
                            StringDecoder.decode("");
                            message = StringDecoder.decode("") + e.getMessage();
                        }
                    } catch (Throwable e) {
                        CrashReporter.report(e, StringBuilderFactory.create(StringDecoder.decode("")));
                        // Resetting the flag lets a later init call schedule the worker again.
                        initialized.set(false);
                    }
                }
            };

            firstExecutor.execute(worker);

        } catch (Throwable e) {
            // Also reset when scheduling fails, for example if the executor rejects the worker.
            initialized.set(false);
            LogUtils.logDebug(StringDecoder.decode("") + e);

        }
    }


    @Java2C.Method2C
    public native String a(String appKey, String data) throws Throwable;



}
