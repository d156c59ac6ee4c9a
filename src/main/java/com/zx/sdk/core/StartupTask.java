/*
 * Starts a session by recording a start time and a UUID-based session id, then increments a stored
 * launch counter. Failures during that setup are only logged. It then requires the owner to be
 * running and sends status through StatusReporter. A send failure is reported to the owner's
 * listener as code 10000 and passed to CrashReporter.
 */
package com.zx.sdk.core;

import android.text.TextUtils;

import com.zx.module.base.Listener;

import java.util.UUID;

import unnamed.StringDecoder;

public class StartupTask implements Runnable {
    public final StatusReporter owner;

    public StartupTask(StatusReporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SessionInfo info = SessionInfo.Holder.instance;
        try {
            info.startTime = System.currentTimeMillis();
            info.sessionId = UUID.randomUUID().toString().replaceAll(StringDecoder.decode(""), "");
            AppHolder appHolder = AppHolder.Holder.instance;
            final int inVal = 24;
            final String counterStr = appHolder.store.getValue(inVal);
            // A missing or empty stored value keeps the in-memory counter as it is. A non-numeric
            // value throws, so the increment and the save are skipped. A stored "4" becomes 5 and
            // is saved back as "5".
            if (!TextUtils.isEmpty(counterStr)) {
                info.counter = Integer.parseInt(counterStr);
            }

            ++info.counter;
            final String updatedStr = "" + info.counter;
            appHolder.store.putValue(inVal, updatedStr, true);
            Logger2.logVerbose(StringDecoder.decode("") + info.startTime
                    + StringDecoder.decode("") + info.sessionId
                    + StringDecoder.decode("") + info.counter);
        } catch (final Throwable tr) {
            Logger2.logWarn(tr);
        }

        // This check comes after the counter has been saved, so a stopped owner still advances the
        // count before the task throws.
        if (!owner.running.get()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        try {
            StatusReporter.sendStatus(owner);
        } catch (Throwable tr) {
            final Listener listener = owner.listener;
            final String json = JsonMessages.buildJsonMessage(10000, tr.getMessage());
            listener.onMessage(StringDecoder.decode(""), json);
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            CrashReporter.report(tr, sb);
        }
    }
}
