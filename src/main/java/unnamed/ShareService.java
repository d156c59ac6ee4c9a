/*
 * ARouter provider the host implements to supply identity, credentials, server addresses and share
 * keys as plain strings, plus an int network mode that picks between the Wi-Fi and mobile host and
 * IP pairs.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareService extends IProvider {

    String getPrdId();

    String getChannel();

    String getClientId();

    String getAppId();

    String getAppSecret();

    String getDeviceCode();

    String getRegion();

    String getOaid();

    String getUserToken();

    /** 0 when the app talks to its servers through the Wi-Fi addresses, else the mobile ones. */
    int getNetMode();

    String getWifiHost();

    String getWifiIp();

    String getMobileHost();

    String getMobileIp();

    /** The WeChat app id and secret the share SDK is started with. */
    String getWeixinAppId();

    String getWeixinSecret();
}
