package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/** The server hosts the app may use: the one selected and the ones found to answer. */
public class HostDataLoader {

    private static final HostDataLoader INSTANCE = new HostDataLoader();

    private final PreferenceStore store = new PreferenceStore(AppInitializer.getAppContext(), StringDecoder.decode(""));
    private final Set<String> validHosts = new LinkedHashSet<>();

    public interface Callback {
        void onResult(String hostUrl);
    }

    public static HostDataLoader getInstance() {
        return INSTANCE;
    }

    public String getSelectedUrl() {
        return store.getString(StringDecoder.decode(""));
    }

    public synchronized Set<String> getValidHosts() {
        return new LinkedHashSet<>(validHosts);
    }

    /** Hands the selected host to the callback; with no host selected that is an empty one. */
    public void fetch(Context context, Callback callback) {
        String hostUrl = getSelectedUrl();
        if (!hostUrl.isEmpty()) {
            synchronized (this) {
                validHosts.add(hostUrl);
            }
        }
        callback.onResult(hostUrl);
    }
}
