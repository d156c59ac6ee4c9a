/*
 * Wires a three-step fallback: first's backup becomes second, and second's backup becomes third.
 * first must not be null; a null second ends the chain after first and third is then ignored.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Links the loaders a waterfall shows in turn: each one's backup is the next. */
public final class AdLoaderChain {
    public static void link(AdLoader first, AdLoader second, AdLoader third) {
        first.setBackupLoader(second);
        if (second != null) {
            second.setBackupLoader(third);
        }
    }
}
