/*
 * wrap avoids nesting: an existing SafeLogSink comes back unchanged, while anything else, null
 * included, gets wrapped.
 */
package com.zx.sdk.core;

// A sink that drops a null delegate and whatever the delegate throws.
public class SafeLogSink implements LogSink {
    public final LogSink delegate;

    public SafeLogSink(LogSink delegate) {
        this.delegate = delegate;
    }

    public static LogSink wrap(LogSink delegate) {
        return delegate instanceof SafeLogSink ? delegate : new SafeLogSink(delegate);
    }

    @Override
    public void log(int level, String tag, String message) {
        if (delegate == null) {
            return;
        }
        try {
            delegate.log(level, tag, message);
        } catch (Throwable ignore) {
        }
    }
}
