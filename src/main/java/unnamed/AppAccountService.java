/*
 * Gives the account service the signed-in user's id from AccountCache. Every other value is empty
 * and init does nothing, so callers get empty strings for addresses and keys.
 */
package unnamed;

import android.content.Context;

/**
 * The app's own AccountService: the signed-in user's id. The analytics addresses and the SDK keys
 * the app was built with are not in its sources: they stay empty.
 */
public class AppAccountService implements AccountService {

    /**
     * Has no setup, so calling it is never required before the getters.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public String getUserId() {
        // Read fresh from AccountCache on each call.
        return AccountCache.getUserId();
    }

    @Override
    public String getReleaseUrl() {
        return "";
    }

    @Override
    public String getDebugUrl() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getUmengKey() {
        return "";
    }

    @Override
    public String getPushSecret() {
        return "";
    }
}
