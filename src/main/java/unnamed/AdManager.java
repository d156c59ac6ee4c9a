package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The listeners of the house-ad video pages being shown, by the uuid their intent carries. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, Object> listeners = new ConcurrentHashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void register(String uuid, Object listener) {
        listeners.put(uuid, listener);
    }

    public Object getAdListener(String uuid) {
        return uuid == null ? null : listeners.get(uuid);
    }
}
