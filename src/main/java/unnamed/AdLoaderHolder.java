/*
 * Holds a chain's two loaders as public fields: the current best pick and the one to use after it.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A chain's best loader so far and the loader to fall back to after it. */
public class AdLoaderHolder {
    public AdLoader candidate;
    public AdLoader fallback;
}
