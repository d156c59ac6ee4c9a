/*
 * Fetches the server's package list and saves its JSON text under keyPackageConfig.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/** The server's list of app packages the app looks for, kept in the settings. */
public class AppListManager {
    /**
     * The setting name the saved list is stored under.
     */
    public static final String keyPackageConfig = "package_config";

    public static void fetchPackageConfig(Activity activity) {
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode(""))).report(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject config) {
                // A null answer or a failure leaves any earlier saved list untouched, so the last
                // good list stays in place.
                if (config != null) {
                    SpUtils.putString(keyPackageConfig, config.toJSONString());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
