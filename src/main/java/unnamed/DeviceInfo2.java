/*
 * Test settings held in public static fields: the channel starts as null, and the server address
 * and host start as "". getModel defers to DeviceInfo3.
 */
package unnamed;

/** Test settings used while the debug switch is on (AbTestHelper). */
public class DeviceInfo2 {
    public static String testChannel;
    public static String cachedIp = "";
    public static String cachedHost = "";

    public static String getTestChannel() {
        return testChannel;
    }

    /** The test server's address ("" for none). */
    public static String getCachedIp() {
        return cachedIp;
    }

    /** The test server's host ("" for none). */
    public static String getCachedHost() {
        return cachedHost;
    }

    public static String getModel() {
        return DeviceInfo3.getModel();
    }
}
