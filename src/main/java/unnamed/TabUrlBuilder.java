/*
 * Prefixes a page path with the host through DeviceInfoParams.withHostPrefix.
 */
package unnamed;

/** The URL of a web tab's page on the app's host. */
public class TabUrlBuilder {

    public static String build(String path) {
        return DeviceInfoParams.withHostPrefix(path);
    }
}
