/*
 * A Runnable that, once run, logs at verbose level whether the owning StatusReporter's initialized
 * flag is set.
 */
package com.zx.sdk.core;

import unnamed.StringDecoder;

// Runs after the start task.
public class StartCallback implements Runnable {
    public final StatusReporter owner;

    public StartCallback(StatusReporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger2.logVerbose(StringDecoder.decode("") + owner.initialized.get());
    }
}
