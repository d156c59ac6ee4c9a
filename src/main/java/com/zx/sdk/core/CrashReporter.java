/*
 * Logs at error level the caller's text followed by the throwable's stack trace.
 */
package com.zx.sdk.core;

public class CrashReporter {

    public static void report(Throwable t, StringBuilder context) {
        Logger2.logError(context.append(LogPrinter.getStackTraceString(t)).toString());
    }
}
