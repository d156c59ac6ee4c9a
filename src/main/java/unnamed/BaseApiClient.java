/*
 * Builds request URLs by passing the host, a prefix and the path to DeviceInfoUtils.buildSign.
 * Subclasses override getBaseHost or getPathPrefix to change the first two parts.
 */
package unnamed;

import android.content.Context;

/** An API client: its requests go to the server's host, then its path prefix, then the call's path. */
public abstract class BaseApiClient {

    public final Context context;

    public BaseApiClient(Context context) {
        this.context = context;
    }

    public String getBaseHost() {
        return DeviceInfoUtils.getNetworkStatus();
    }

    public String getPathPrefix() {
        return "";
    }

    public String buildUrl(String path) {
        return DeviceInfoUtils.buildSign(getBaseHost(), getPathPrefix(), path);
    }
}
