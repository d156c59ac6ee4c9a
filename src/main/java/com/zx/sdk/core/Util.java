/*
 * Closes a Closeable, doing nothing on null and swallowing any exception its close throws.
 */
package com.zx.sdk.core;

import java.io.Closeable;

public class Util {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }
}
