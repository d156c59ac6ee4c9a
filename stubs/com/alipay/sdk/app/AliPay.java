// Stand-in for Alipay's payment SDK (not served, and it needs the Alipay app or its servers): no payment is made;
// every order answers unpaid (the user left the payment), unless a test's own call set `paid`; a subscription signs nothing.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AliPay {
    public static final String PAID = "9000";
    public static final String USER_CANCEL = "6001";

    /** Set only by a test's own call. */
    public static boolean paid;

    public interface Listener {
        void onResult(String status);
    }

    public static void pay(Activity activity, String orderInfo, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(paid ? PAID : USER_CANCEL));
    }

    /** Opens the subscription's signing page: there is none here. */
    public static void subscribe(Context context, String signInfo) {
    }
}
