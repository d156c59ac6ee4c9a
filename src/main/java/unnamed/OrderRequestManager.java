/*
 * Keeps one lazily created manager that builds a request URL from device parameters, encoded API
 * config and the share service's product id, then sends it asynchronously. The callbacks only
 * compute local values, and nothing is returned to the caller.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

public class OrderRequestManager {

    public static OrderRequestManager instance;
    public Context mContext;

    public OrderRequestManager(Context context) {
        // Stores the application context, so the long-lived singleton does not hold the caller's
        // activity or service context.
        mContext = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking, and later calls ignore their context argument and return the
     * first instance.
     */
    public static OrderRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderRequestManager.class) {
                if (instance == null) {
                    instance = new OrderRequestManager(context);
                }
            }
        }
        return instance;
    }

    public void fetchOrderInfo() {
        try {
            // Concatenates the prefixed base, the encoded config path and the product id; any
            // exception while building or enqueuing is caught and printed.
            String url = DeviceInfoParams.withIpPrefix(StringDecoder.decode(""))
                    + StringDecoder.decode("")
                    + ApiConfig.getConfig().buildUrl(ParamEncoder.encode(mContext), StringDecoder.decode(""))
                    + StringDecoder.decode("")
                    + ServiceRouter.getInstance().getShareService().getPrdId();
            Logger3.newRequest(url).enqueue(new IResponse<Object>() {
                @Override
                public void onSuccess(Object o) {
                    StringDecoder.decode("");
                }

                @Override
                public void onFailure(String code, String msg) {
                    String errorPrefix = StringDecoder.decode("");
                    String errorSuffix = StringDecoder.decode("");
                    StringBuilder errorBuilder = new StringBuilder();
                    // The failure text is the prefix, then the code, then the suffix, then the
                    // message.
                    errorBuilder.append(errorPrefix).append(code).append(errorSuffix).append(msg);
                    String errorLog = errorBuilder.toString();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
