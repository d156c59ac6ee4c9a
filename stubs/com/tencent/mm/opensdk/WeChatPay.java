// Stand-in for WeChat Pay (WeChat's open SDK and the WeChat app, which can't be had here): no payment is made;
// every request answers unpaid (the user left the payment), unless a test's own call set `paid`.
package com.tencent.mm.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeChatPay {
    public static final int OK = 0;
    public static final int USER_CANCEL = -2;

    /** Set only by a test's own call. */
    public static boolean paid;

    public interface Listener {
        void onResult(int code);
    }

    public static void pay(Context context, String payRequest, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(paid ? OK : USER_CANCEL));
    }
}
