/*
 * Caches one user operation count read from an MMKV store, which the server's algorithm strategies
 * use. The first getOperationCount call loads it, and refresh reloads it on demand.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The user's operation count the server's algorithm strategies read; refreshed when a position runs on one. */
public class AlgorithmManager {

    private static final AlgorithmManager instance = new AlgorithmManager();

    /**
     * -1 means the count has not been read yet. After refresh it holds the stored value, or 0 when
     * nothing is stored.
     */
    private long operationCount = -1;

    public static AlgorithmManager getInstance() {
        return instance;
    }

    /**
     * Opens the store on each call, so every refresh goes back to the persisted value.
     */
    private static MMKV store() {
        return KeyValueStore.open(StringDecoder.decode(""));
    }

    public long getOperationCount() {
        if (operationCount < 0) {
            refresh();
        }
        return operationCount;
    }

    public void refresh() {
        operationCount = store().getLong(StringDecoder.decode(""), 0L);
    }
}
