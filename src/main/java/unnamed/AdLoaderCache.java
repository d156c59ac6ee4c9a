/*
 * Declares a store of ad loaders keyed by slot id, with calls to look up, obtain, count, find and
 * put loaders, on top of the inherited source contract.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdLoaderSource2 {
    AdLoader getLoader(String slotId);

    AdLoader obtainLoader(String slotId, @Nullable AdLoader parent, boolean needTurn, boolean needFilled);

    int getLoaderCount(String slotId, boolean isNeedIdle);

    AdLoader[] findLoaders(String slotId, @Nullable AdLoader origin, boolean isFilled);

    void putLoader(String slotId, AdLoader source);

    String NAME = StringDecoder.decode("");

}
