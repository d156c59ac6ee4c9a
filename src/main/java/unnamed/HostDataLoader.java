/*
 * Supplies the start host from DeviceInfoUtils.getNetworkStatus(): getSelectedUrl reads it fresh
 * on each call, getValidHosts wraps it in a set, and fetch hands it straight to the callback. One
 * eager instance with no state serves all callers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/** The server host the SDK's start requests go to (the one BaseApiClient builds on). */
public class HostDataLoader {

    public interface Callback {
        void onHost(String hostUrl);
    }

    private static final HostDataLoader instance = new HostDataLoader();

    public static HostDataLoader getInstance() {
        return instance;
    }

    public String getSelectedUrl() {
        return DeviceInfoUtils.getNetworkStatus();
    }

    /** The hosts the SDK may use. */
    public Set<String> getValidHosts() {
        // A new set each call, holding the one selected host, or nothing when that value is null
        // or empty.
        Set<String> hosts = new HashSet<>();
        if (!TextUtils.isEmpty(getSelectedUrl())) {
            hosts.add(getSelectedUrl());
        }
        return hosts;
    }

    public void fetch(Context context, Callback callback) {
        // Answers at once on the calling thread, with no request of its own; the value may be
        // empty.
        callback.onHost(getSelectedUrl());
    }
}
