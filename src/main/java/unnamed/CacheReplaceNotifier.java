/*
 * Destroys the expired loader, unless it is the very same object as its replacement.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A cached ad that was never shown left its pool expired: its ad is let go. */
public class CacheReplaceNotifier {

    public static void onReplaced(AdLoader expired, AdLoader replacement) {
        if (expired != replacement) {
            expired.destroy();
        }
    }
}
