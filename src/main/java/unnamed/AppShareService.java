package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The app's own ShareService: its channel and device code. The product IDs, the user token and the
 * server hosts and addresses the app was built with are not in its sources: they stay empty, so a
 * request built from them fails and takes the caller's failure path.
 */
public class AppShareService implements ShareService {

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
        return 0;
    }

    @Override
    public String getWifiHost() {
        return "";
    }

    @Override
    public String getWifiIp() {
        return "";
    }

    @Override
    public String getMobileHost() {
        return "";
    }

    @Override
    public String getMobileIp() {
        return "";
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
