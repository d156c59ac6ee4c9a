/*
 * Callback contract through which a finished Wi-Fi scan hands over its list of found networks.
 */
package unnamed;

import java.util.List;

/** Told the Wi-Fi networks a scan found. */
public interface WifiScanCallback {
    void onResult(List<WifiItem> wifiList);
}
