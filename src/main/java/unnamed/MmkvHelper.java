/*
 * A one-call wrapper around MMKV. Every caller that passes the same id gets the same store, opened
 * with multi-process locking.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The trackers' MMKV stores, one per id, shared across processes. */
public class MmkvHelper {

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
