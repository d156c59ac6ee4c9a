/*
 * A loader counts as invalid when it is either not valid or unable to show an ad; it must pass
 * both checks to be picked.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A pooled loader a pick skips when it asks for valid ones only. */
public class AdLoaderSource2Helper {

    public static boolean isInvalid(AdLoader loader) {
        return !loader.isValid() || !loader.canShowAd();
    }
}
