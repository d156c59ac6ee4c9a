/*
 * Builds the house-ad server's three addresses: each getter decodes its path and passes it to
 * buildUrl, which combines it with DeviceInfoUtils.getNetworkStatus() through
 * DeviceInfoUtils.buildSign, anew on every call.
 */
package unnamed;

/** The house-ad server's request, list and result addresses (VolleyRequests). */
public class EventType2 {

    public static String getRequestEvent() {
        return buildUrl(StringDecoder.decode(""));
    }

    public static String getListEvent() {
        return buildUrl(StringDecoder.decode(""));
    }

    public static String getResultEvent() {
        return buildUrl(StringDecoder.decode(""));
    }

    private static String buildUrl(String path) {
        return DeviceInfoUtils.buildSign(DeviceInfoUtils.getNetworkStatus(), "", path);
    }
}
