/*
 * Stand-in for the shuzilm device-ID SDK (not on Maven Central): init keeps the key; the query ID,
 * which the real SDK gets from its server, is a local ID made at the first init, answered on the
 * main looper (none before init).
 */
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Main {
    private static String queryId;

    public static void init(Context context, String key) {
        if (queryId == null) {
            queryId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        String id = queryId;
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }
}
