/*
 * Logging contract taking a priority, an optional tag, a message and a throwable.
 */
package com.zx.sdk.core;

public interface Logger {
    void log(int level, String tag, String message, Throwable t);
}
