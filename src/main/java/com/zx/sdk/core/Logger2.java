/*
 * A process-wide logger reached through Holder. Its static helpers pass Log priorities to a
 * LogPrinter whose sink writes with Log.println, always with a null tag.
 */
package com.zx.sdk.core;

import android.util.Log;

public class Logger2 {
    public final Config config = new Config();
    /**
     * Field initialisers run in order, so config exists before logger copies its logger.
     */
    public final Logger logger = config.logger;

    public static void logVerbose(String message) {
        Holder.instance.logger.log(Log.VERBOSE, null, message, null);
    }

    public static void logWarn(String message) {
        Holder.instance.logger.log(Log.WARN, null, message, null);
    }

    public static void logWarn(Throwable t) {
        Holder.instance.logger.log(Log.WARN, null, null, t);
    }

    public static void logError(String message) {
        Holder.instance.logger.log(Log.ERROR, null, message, null);
    }

    public static final class Config {
        public final Logger logger = new LogPrinter(new LogSink() {
            @Override
            public void log(int level, String tag, String message) {
                Log.println(level, tag, message);
            }
        });
    }

    public static final class Holder {
        public static final Logger2 instance = new Logger2();
    }
}
