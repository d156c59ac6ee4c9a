/*
 * Opens an MMKV store by id in multi-process mode; MMKV must be initialized first.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's key-value stores behind its caches: one MMKV store per id, shared across processes. */
public class KeyValueStore {

    public static MMKV open(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
