/*
 * Declares the Alipay calls a module offers: paying an order with a result callback, and signing a
 * subscription without one, so the subscription's outcome is not reported through this interface.
 */
package com.cyridor.yun.common.base.services;

import android.app.Activity;
import android.content.Context;

import unnamed.PayCallback;
import unnamed.Service;

public interface IAliSdkService extends Service {
    /** Pays the order (its decrypted order string) through Alipay. */
    void pay(Activity activity, String orderInfo, String orderId, PayCallback callback);

    /** Signs the Alipay subscription (its decrypted sign string). */
    void subscribe(Context context, String signInfo);
}
