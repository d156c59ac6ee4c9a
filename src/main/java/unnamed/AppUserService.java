/*
 * Backs the user service with a WxLoginManager created in init, so init must run before any other
 * method, since every call goes through loginManager. Login, user info and cdid updates pass
 * straight to the manager. The attribution time is picked from a stored value, then the login's
 * creation time, then the package's first install time, in that order.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import org.json.JSONObject;

/** The app's own user service (ServiceLocator): the login and account of WxLoginManager. */
public class AppUserService implements IUserService {

    /**
     * The MMKV key, in WxLoginManager's store, under which saveUserSecondAttributionTime writes
     * and getUserAttributionTime reads.
     */
    private static final String SECOND_ATTRIBUTION_TIME_KEY = "second_attribution_time";

    public WxLoginManager loginManager;

    @Override
    public void init(Application application) {
        loginManager = new WxLoginManager(application);
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return loginManager.getUserLoginResult();
    }

    /** The second attribution the ad SDK's answer gave, else the user's creation, else the app's install. */
    @Override
    public long getUserAttributionTime() {
        long second = MmkvHelper.getMmkv(WxLoginManager.MMKV_NAME).decodeLong(SECOND_ATTRIBUTION_TIME_KEY, 0);
        // A stored value of 0 or less counts as absent, so saving 0 makes later calls fall through
        // to the creation time.
        if (second > 0) return second;
        if (loginManager.getCtime() > 0) return loginManager.getCtime();
        // If the package lookup throws, 0 is returned, meaning no time is known from any source.
        try {
            Application app = AppInitializer.getAppContext();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
        MmkvHelper.getMmkv(WxLoginManager.MMKV_NAME).encode(SECOND_ATTRIBUTION_TIME_KEY, time);
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        loginManager.requestLoginResult(listener, errorListener);
    }

    /** Posted as the signed-in user's form; before a login it fails, and DeviceIdManager sends it again after one. */
    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        loginManager.submitForm(cdid, listener, errorListener);
    }
}
