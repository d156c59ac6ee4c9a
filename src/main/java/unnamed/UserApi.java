/*
 * An eagerly built singleton. Its one method sends the saved user name through Logger3, to a path
 * prefixed by DeviceInfoParams.withIpPrefix.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

/** The saved user on the app's server. */
public class UserApi {
    private static final UserApi instance = new UserApi();

    public static UserApi getInstance() {
        return instance;
    }

    /** Sends the saved user name again when the start answer failed. */
    public void syncIfNeeded() {
        if (AppInfo.getSavedUserName().isEmpty()) {
            return;
        }
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), AppInfo.getSavedUserName())
                .report(new IResponse<Object>() {
                    // Both callbacks are empty, so success and failure alike leave no trace, and
                    // nothing retries.
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
    }
}
