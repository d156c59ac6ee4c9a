/*
 * Sends a payment request string through WeChatPay and maps its result code onto the service
 * callback: OK completes, and any other code reports an error carrying that code.
 */
package unnamed;

import android.app.Application;

import com.cyridor.yun.common.base.services.IWeChatService;
import com.tencent.mm.opensdk.WeChatPay;

/** The app's own WeChat service (ServiceLocator): pays an order through WeChat Pay. */
public class AppWeChatService implements IWeChatService {

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Application application, String payRequest, WeChatPayCallback callback) {
        WeChatPay.pay(application, payRequest, code -> {
            if (code == WeChatPay.OK) {
                callback.onComplete();
            } else {
                callback.onError(code, "WeChat Pay: not paid");
            }
        });
    }
}
