/*
 * Holds the running and initialized flags and a listener, and uploads a status JSON built by
 * ConfigStore2 under the device key.
 */
package com.zx.sdk.core;

import com.zx.module.base.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

public class StatusReporter implements MessageSink {
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Listener listener;

    // Uploads the device and session status; the listener hears that it was sent.
    public static void sendStatus(StatusReporter reporter) throws Exception {
        CryptoKeys.upload(AppConfig.deviceKey, ConfigStore2.buildStatusJson().toString());
        // The listener is told only after the upload returns; a throwing upload skips it and the
        // exception goes to the caller.
        if (reporter.listener != null) {
            reporter.listener.onMessage(StringDecoder.decode(""), JsonMessages.buildJsonMessage(0, StringDecoder.decode("")));
        }
    }
}
