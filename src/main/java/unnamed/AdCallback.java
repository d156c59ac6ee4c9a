/*
 * Declares the single hook a refresh round reports its findings through.
 */
package unnamed;

import java.util.HashMap;

/** Told of the high-price ads a recycle round found, one a position type (AdCacheManager.refreshCache). */
public interface AdCallback {
    void onCacheUpdated(HashMap<Integer, AdCacheEntry> ads);
}
