/*
 * Holds one session's start time, id and counter in a single shared instance reached through
 * Holder.
 */
package com.zx.sdk.core;

public class SessionInfo {
    public long startTime;
    public String sessionId;
    public int counter;

    public static final class Holder {
        public static final SessionInfo instance = new SessionInfo();
    }
}
