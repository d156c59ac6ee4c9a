/*
 * Asks AdSourceFactory for a platform's adapter and copies its version code and name into an
 * immutable AppVersion. parseVersion is the same lookup under another name. getMinVersion ignores
 * its argument and builds a new zero-code version on each call.
 */
package unnamed;

/** The version of each ad network's SDK, as its adapter (AdSlot3) reports it. */
public class VersionInfo {

    public static class AppVersion {
        public final int versionCode;
        public final String versionName;

        public AppVersion(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getCode() {
            return versionCode;
        }

        public String getName() {
            return versionName;
        }
    }

    /** Null when no adapter of the platform is registered. */
    public static AppVersion getVersion(String platform) {
        AdSlot3 adapter = AdSourceFactory.create(platform);
        // Callers must check for null before calling getCode or getName.
        return adapter == null ? null : new AppVersion(adapter.getVersionCode(), adapter.getVersionName());
    }

    public static AppVersion parseVersion(String platform) {
        return getVersion(platform);
    }

    /** No network has a minimum version yet. */
    public static AppVersion getMinVersion(String platform) {
        return new AppVersion(0, "");
    }
}
