/*
 * Passes payments and subscription signing to the Alipay SDK and turns the payment status into the
 * caller's completion or error callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alipay.sdk.app.AliPay;
import com.cyridor.yun.common.base.services.IAliSdkService;

/** The app's own Alipay service (ServiceLocator): pays an order, or signs a subscription, through Alipay. */
public class AppAliSdkService implements IAliSdkService {

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Activity activity, String orderInfo, String orderId, PayCallback callback) {
        // The callback runs when Alipay reports a status.
        AliPay.pay(activity, orderInfo, status -> {
            if (AliPay.PAID.equals(status)) {
                callback.onComplete();
            } else {
                // Any status other than PAID is parsed as an integer and passed on as the error
                // code, with a fixed message.
                callback.onError(Integer.parseInt(status), "Alipay: not paid");
            }
        });
    }

    @Override
    public void subscribe(Context context, String signInfo) {
        // Subscription signing has no callback here, so its outcome is not reported back.
        AliPay.subscribe(context, signInfo);
    }
}
