/*
 * Implements ShareService with the channel from AppInfo and a device code from DeviceIdHelper.
 * Both IP getters return the app.server setting, and every other value is a constant empty string
 * or 0.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The app's own ShareService: its channel and device code. The product IDs, the user token and the
 * web page hosts the app was built with are not in its sources: they stay empty. Its API server's
 * addresses are the setting {@code app.server} (a system property, e.g.
 * {@code -Dapp.server=http://127.0.0.1:8080/}); empty by default, so a request built from them fails and
 * takes the caller's failure path.
 */
public class AppShareService implements ShareService {

    /** The server setting: the base address of the app's API server. */
    public static String server() {
        // Read on every call, so a property set while the app runs applies to the next request.
        return System.getProperty("app.server", "");
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public String getPrdId() {
        return "";
    }

    @Override
    public String getChannel() {
        return AppInfo.getAppChannel();
    }

    @Override
    public String getClientId() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getAppSecret() {
        return "";
    }

    @Override
    public String getDeviceCode() {
        // Taken from DeviceIdHelper using the Application from the utility library.
        return DeviceIdHelper.getDeviceId(Utils.getApp());
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getUserToken() {
        return "";
    }

    @Override
    public int getNetMode() {
        // Always 0.
        return 0;
    }

    @Override
    public String getWifiHost() {
        return "";
    }

    @Override
    public String getWifiIp() {
        // The Wi-Fi address and the mobile address are the same server setting, while the host
        // names stay empty.
        return server();
    }

    @Override
    public String getMobileHost() {
        return "";
    }

    @Override
    public String getMobileIp() {
        return server();
    }

    @Override
    public String getWeixinAppId() {
        return "";
    }

    @Override
    public String getWeixinSecret() {
        return "";
    }
}
