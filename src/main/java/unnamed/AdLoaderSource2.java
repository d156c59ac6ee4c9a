/*
 * One interface that every cache pool implements: a few required members, plus many default
 * methods grouped by the pool that overrides them. Each default answers as if nothing were cached,
 * with false, null, an empty collection or a two-slot array of nulls. A pool overrides only its
 * own group, and any other group's call falls through to these empty answers. Callers must read
 * null and empty results as "not found", not as errors.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.SortedSet;

/**
 * The cache pools' one contract (AdCacheManager2's four pools; AdCache, LoaderCacheApi and
 * AdLoaderCache are this interface under other names). Each pool keeps its own words for the
 * steps: a pool answers the words it holds, and under another pool's words finds nothing.
 */
public interface AdLoaderSource2 {

    /** The entries kept under a key. */
    Set<AdCacheEntry> getLoaders(String key);

    String describeLoaders(String key);

    void logCount(int count);

    // AdLoaderCache4 (AdCache)
    default void put(String key, AdLoaderSource2 other) {}
    /**
     * The default is the immutable empty list, so callers must not add to a result from a pool
     * that does not override this.
     */
    default Collection<? extends SortedSet<AdCacheEntry>> getAll() { return Collections.emptyList(); }
    default boolean contains(String key) { return false; }
    default void prepare(String key, AdLoader loader) {}
    default void register(String key, AdLoader loader) {}
    default AdLoader createLoader(String key, String signature, int type) { return null; }
    default void load(String key, AdLoader loader) {}
    /**
     * Null here means the pool keeps no such set, so callers must check for null before iterating,
     * unlike getAll, which never returns null by default.
     */
    default Set<AdCacheEntry> lookupEntries(String key, boolean purge) { return null; }
    /**
     * A fresh two-slot array with both slots null, never a null array, so callers may index 0 and
     * 1 without a length check.
     */
    default AdLoader[] createLoaders(String key, @Nullable AdLoader current, boolean strict) { return new AdLoader[2]; }
    /**
     * The flags match those AdLoaders carries: strict keeps to the position, and skipInvalid drops
     * loaders that AdLoaderSource2Helper.isInvalid rejects.
     */
    default AdLoader createFilteredLoader(String key, @Nullable AdLoader current, boolean strict, boolean skipInvalid) { return null; }

    // AdLoaderCache3 (AdLoaderCache)
    default void putEntry(String key, AdLoaderSource2 other) {}
    /**
     * Same immutable empty default as getAll, for pools outside this group.
     */
    default Collection<? extends SortedSet<AdCacheEntry>> getAllSets() { return Collections.emptyList(); }
    default void putLoader2(String key, AdLoader loader) {}
    default Set<AdCacheEntry> getEntries(String key, boolean purge) { return null; }

    // AdLoaderCache2 (LoaderCacheApi)
    default boolean containsPosition(PositionConfigBean config) { return false; }
    /**
     * Takes the same fields an AdLoaders query holds: key, position and alias, the loader now
     * held, then peek, force and skipInvalid. A pool without this group returns null, meaning no
     * loader found.
     */
    default AdLoader buildLoader(String key, @Nullable String adPosId, @Nullable String vAdPosId, @Nullable AdLoader current, boolean peek, boolean force, boolean skipInvalid) { return null; }
    default boolean hasHandlerLoader(String posId, String positionType) { return false; }
    default boolean hasLoader(String key, PositionConfigBean config) { return false; }
    default Collection<? extends SortedSet<AdCacheEntry>> getAllLoaderSets() { return Collections.emptyList(); }
    default AdLoader getLoader(PositionConfigBean config, @Nullable AdLoader current, boolean strict, boolean skipInvalid) { return null; }
    default void addLoader3(String key, AdLoader loader) {}
    default void registerLoader(String key, AdLoader loader) {}
    default AdLoader selectLoader(PositionConfigBean config, @Nullable AdLoader current, boolean force, boolean strict, boolean skipInvalid) { return null; }
    /**
     * Same two-null-slot default as createLoaders, so a pair can always be unpacked.
     */
    default AdLoader[] selectLoaders(String key, @Nullable String adPosId, @Nullable String vAdPosId, @Nullable AdLoader current, boolean force, boolean strict) { return new AdLoader[2]; }
    default AdLoader getOrCreateLoader(String key, String signature, int type) { return null; }
    default AdLoader createSingleLoader(String key, @Nullable String adPosId, @Nullable String vAdPosId, boolean skipInvalid) { return null; }
    default Set<AdCacheEntry> getLoaderSet(String key, boolean purge) { return null; }
    default AdLoader[] selectBestLoaders(PositionConfigBean config, @Nullable AdLoader current, boolean strict) { return new AdLoader[2]; }

    // AdBidManager
    default void filterBids(String key, AdLoaderSource2 other) {}
    /**
     * Default is the immutable empty list, as with the other pools' getAll methods.
     */
    default Collection<? extends SortedSet<AdCacheEntry>> getAllBidSets() { return Collections.emptyList(); }
    default boolean hasPosition(String key) { return false; }
    default void addLoader2(String key, AdLoader loader) {}
    default void putLoader(String key, AdLoader loader) {}
    default AdLoader createLoader(String key, @Nullable AdLoader current, boolean strict, boolean skipInvalid) { return null; }
    default void updateLoader(String key, AdLoader loader) {}
    default AdLoader getLoaderByKey(String key, String signature, int type) { return null; }
    default AdLoader selectBestLoader(PositionConfigBean config, @Nullable AdLoader current, boolean strict, boolean skipInvalid) { return null; }
    /**
     * Null by default, like the other lookups; purge is ignored unless a pool overrides this.
     */
    default Set<AdCacheEntry> getBids(String key, boolean purge) { return null; }
}
