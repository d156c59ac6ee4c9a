/*
 * Receives a log line with an android.util.Log priority, a tag and a message.
 */
package com.zx.sdk.core;

public interface LogSink {
    void log(int level, String tag, String message);
}
