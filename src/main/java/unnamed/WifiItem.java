/*
 * An immutable value object for one scanned network. All five values are set once in the
 * constructor and read through getters. Nothing is validated, so ssid and bssid hold exactly what
 * was passed, null included.
 */
package unnamed;

/** One Wi-Fi network of a scan: its name, access point, signal, whether the device is on it, and its place in the list. */
public class WifiItem {
    private final String ssid;
    private final String bssid;
    private final int level;
    private final boolean connected;
    private final int priority;

    public WifiItem(String ssid, String bssid, int level, boolean connected, int priority) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.level = level;
        this.connected = connected;
        this.priority = priority;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getLevel() {
        return level;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getPriority() {
        return priority;
    }
}
