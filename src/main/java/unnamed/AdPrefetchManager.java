/*
 * A singleton whose load only calls AdPreloader3's startAutoPush; it keeps no state of its own, so
 * the preloader decides what a second call does.
 */
package unnamed;

/** Prefetches the ads of the positions the preload config names (AdPreloader3.startPreload). */
public class AdPrefetchManager {
    private static final AdPrefetchManager INSTANCE = new AdPrefetchManager();

    public static AdPrefetchManager getInstance() {
        return INSTANCE;
    }

    /** Has the preloader fetch the preload config and fill the positions' caches. */
    public void load() {
        AdPreloader3.getInstance().startAutoPush();
    }
}
