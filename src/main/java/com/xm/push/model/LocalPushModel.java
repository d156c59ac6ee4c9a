/*
 * Records in SpUtils the time each local push was closed, under a per-notification key, and
 * supplies a fixed one-second delay.
 */
package com.xm.push.model;

import unnamed.SpUtils;

/** The local push's record: when the user closed it, and how long its taking down waits. */
public class LocalPushModel {

    public static final String KEY_CLOSED_AT = "local_push_closed_at_";

    private static final long CLOSE_DELAY_MILLIS = 1000L;

    public static void recordClose(String notifyId) {
        // The key is the prefix followed by the id, so a later close of the same id overwrites the
        // earlier time.
        SpUtils.putLong(KEY_CLOSED_AT + notifyId, System.currentTimeMillis());
    }

    public static long delayMillis() {
        return CLOSE_DELAY_MILLIS;
    }
}
