/*
 * A process-wide singleton reads the system's current Wi-Fi scan results and hands them to the
 * callback at once, on the calling thread. startScan returns before a new scan completes, so even
 * a forced scan reports the results the system already held.
 */
package com.xm.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.WifiItem;
import unnamed.WifiScanCallback;

/**
 * The device's Wi-Fi scan as WifiItems in the scan's order, each with its rank (priority): the
 * connected network highest, the others their signal strength (dBm); the list's user sorts by it.
 * A forced scan asks the system for fresh results first.
 */
public class WiFiManagement {
    private static volatile WiFiManagement instance;

    /**
     * Double-checked locking: volatile on instance makes sure other threads see a fully built
     * object.
     */
    public static WiFiManagement getInstance() {
        if (instance == null) {
            synchronized (WiFiManagement.class) {
                if (instance == null) {
                    instance = new WiFiManagement();
                }
            }
        }
        return instance;
    }

    public void scanWifi(WifiScanCallback callback, boolean connectedOnly, boolean forceScan) {
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (forceScan) {
            wifiManager.startScan();
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String connectedBssid = info == null ? null : info.getBSSID();
        List<WifiItem> items = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            // Matches by BSSID, not SSID, so only the access point in use is marked, not others
            // sharing its name. A null BSSID on either side matches nothing.
            boolean connected = result.BSSID != null && result.BSSID.equals(connectedBssid);
            if (connectedOnly && !connected) {
                continue;
            }
            // Integer.MAX_VALUE ranks the connected network above any dBm level, since every level
            // is lower.
            items.add(new WifiItem(result.SSID, result.BSSID, result.level, connected,
                    connected ? Integer.MAX_VALUE : result.level));
        }
        callback.onResult(items);
    }
}
