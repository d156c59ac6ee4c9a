/*
 * Implements AdLoaderCache on top of the storage inherited from AdCacheManager2. Most overrides
 * put a decoded prefix in front of the caller's key and then hand the key to an inherited helper
 * such as addLoaders, popLoader, listLoaders, countAds or findLoader. The lookup methods build an
 * AdLoaders request through AdLoaderBuilder and pass it to popLoader or selectLoaders. The request
 * carries the preload, parent, reuse and verify flags. describeLoaders reads the inherited
 * loaderMap directly. Callers pass unprefixed keys throughout, because every keyed path adds the
 * prefix itself.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderCache3 extends AdCacheManager2 implements AdLoaderCache {

    /**
     * Appends a decoded suffix to the tag inherited from AdCacheManager2 instead of passing a tag
     * to super.
     */
    public AdLoaderCache3() {
        tag = tag + StringDecoder.decode("");
    }

    /**
     * Passes the tag to the superclass unchanged, with no suffix added.
     */
    public AdLoaderCache3(String tag) {
        super(tag);
    }

    @Override
    public void putEntry(String key, AdLoaderSource2 entry) {
        long start = System.currentTimeMillis();
        // The entry is asked for its loaders under the raw key, but they are stored under the
        // prefixed key. This is the same prefix expression that getEntries, getLoaderCount and
        // getLoaders apply before their lookups.
        addLoaders(StringDecoder.decode("") + key, entry.getLoaders(key));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        // getAllLoaders is held as a raw Collection and returned unchecked as the typed collection
        // of sorted sets.
        Collection allLoaders = getAllLoaders();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return allLoaders;
    }

    @Override
    public String describeLoaders(String directive) {
        long start = System.currentTimeMillis();
        // The directive is prefixed here, so callers must pass it without the prefix, or the
        // loaderMap lookup would use a doubled prefix.
        directive = StringDecoder.decode("") + directive;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        NavigableSet<AdCacheEntry> entries = loaderMap.get(directive);
        // When no set is stored for the directive, the result is only the builder's initial text,
        // with no header and no entries.
        if (entries != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(directive);
            builder.append(StringDecoder.decode(""));
            // Walks the NavigableSet in its own sort order, so the loader descriptions come out in
            // that order, each followed by the same decoded separator.
            for (AdCacheEntry filter : entries) {
                builder.append(filter.loader.describe());
                builder.append(StringDecoder.decode(""));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return description;
    }

    @Override
    public void logCount(int intervalSeconds) {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");
        // intervalSeconds is not read. The only effect is asking the CacheHolder singleton to
        // refill its pool.
        CacheHolder.getInstance().refillPool();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void putLoader2(String directive, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Delegates to replaceLoader, so the loader is released before it is added back.
        replaceLoader(directive, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isPremium() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        // Always reports false, whatever the cache holds.
        return false;
    }

    @Override
    public AdLoader getLoader(String directive) {
        long start = System.currentTimeMillis();
        // The request is a plain fetch: preload off, no parent, reuse on and verification on.
        // popLoader then takes a matching loader from the cache.
        AdLoaders.AdLoaderBuilder builder = AdLoaders.AdLoaderBuilder.create(StringDecoder.decode("") + directive)
                .setPreload(false).setParent(null).setReuse(true)
                .setVerify(true);
        AdLoader loader = popLoader(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    @Override
    public AdLoader obtainLoader(String directive, @Nullable AdLoader parent, boolean preload, boolean verify) {
        long start = System.currentTimeMillis();
        // The preload argument feeds setReuse, while setPreload is fixed to true. parent and
        // verify pass straight through to the request.
        AdLoaders.AdLoaderBuilder builder = AdLoaders.AdLoaderBuilder.create(StringDecoder.decode("") + directive)
                .setPreload(true).setParent(parent).setReuse(preload)
                .setVerify(verify);
        AdLoader loader = popLoader(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    @Override
    public AdLoader createLoader(String id, String type, int priority) {
        long start = System.currentTimeMillis();
        // Only the id is prefixed. type and priority reach findLoader unchanged.
        AdLoader loader = findLoader(StringDecoder.decode("") + id, type, priority);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    public void replaceLoader(String s, AdLoader loader) {
        long start = System.currentTimeMillis();
        // release() runs before the loader is stored under the prefixed key, so by the time the
        // cache holds the loader it has already been released.
        loader.release();
        addLoader(StringDecoder.decode("") + s, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Set<AdCacheEntry> getEntries(String position, boolean preload) {
        long start = System.currentTimeMillis();
        // Only the position is prefixed. The preload flag is forwarded as given to the inherited
        // getLoaders overload.
        Set<AdCacheEntry> adLoaders = getLoaders(StringDecoder.decode("") + position, preload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return adLoaders;
    }

    @Override
    public int getLoaderCount(String position, boolean preload) {
        long start = System.currentTimeMillis();
        // Counts with the same prefixed position and preload flag that getEntries uses, so the
        // count matches that lookup's key.
        int count = countAds(StringDecoder.decode("") + position, preload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String s) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> adLoaders = listLoaders(StringDecoder.decode("") + s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return adLoaders;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decode("") + key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdLoader[] findLoaders(String position, @Nullable AdLoader parent, boolean preload) {
        long start = System.currentTimeMillis();
        // Uses the same flags as obtainLoader except that verify is fixed to true. selectLoaders
        // returns every match as an array rather than popping one loader.
        AdLoaders.AdLoaderBuilder builder = AdLoaders.AdLoaderBuilder.create(StringDecoder.decode("") + position)
                .setPreload(true).setParent(parent).setReuse(preload)
                .setVerify(true);
        AdLoader[] loaderArray = selectLoaders(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183958903L) {
            System.out.println(elapsed + "");
        }
        return loaderArray;
    }
}
