/*
 * A callback pair for a Wi-Fi connect attempt: success, or failure with a ConnectionErrorCode.
 */
package unnamed;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

/** Hears how a Wi-Fi connection attempt ends. */
public interface ConnectionListener {

    void onConnected();

    void onError(ConnectionErrorCode errorCode);
}
