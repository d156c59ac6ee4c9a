/*
 * Because && binds tighter than ||, the cache check runs only for a valid loader and only when
 * AdLoadCache holds a cache entry for it.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Whether a loaded ad may still be shown: its loader's own validity and, where its platform sets one, the platform's cache time (AdLoadCache). */
public class AdExpiryChecker {

    public static boolean isExpired(AdLoader loader) {
        return !loader.isValid() || AdLoadCache.hasCache(loader) && !AdLoadCache.isValid(loader);
    }
}
