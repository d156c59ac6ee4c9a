/*
 * Sends a message at debug level 3 through Logger2's shared logger.
 */
package com.zx.sdk.core;

public class LogUtils {

    public static void logDebug(String message) {
        Logger2.Holder.instance.logger.log(3, null, message, null);
    }
}
