/*
 * Wraps the loader cache inherited from AdCacheManager2 behind the AdCache interface. Each keyed
 * method builds a composite key by putting a decoded string in front of the caller's key, then
 * hands off to a base-class helper. As a result, every stored entry sits in the shared loaderMap
 * under keys built the same way. Every method times its own body with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderCache4 extends AdCacheManager2 implements AdCache {
    public AdLoaderCache4(String str) {
        super(str);
    }

    /**
     * The no-argument constructor relies on the superclass default constructor and then appends a
     * decoded suffix to the inherited tag field.
     */
    public AdLoaderCache4() {
        tag = tag + StringDecoder.decode("");
    }

    @Override
    public void put(String key, AdLoaderSource2 adLoaderSource2) {
        long startTime = System.currentTimeMillis();
        // The source is queried with the raw key, but its loaders are stored under the prefixed
        // key.
        addLoaders(StringDecoder.decode("") + key, adLoaderSource2.getLoaders(key));
        long elapsed = System.currentTimeMillis() - startTime;
        // Printing happens only when the elapsed milliseconds exceed this fixed constant; below
        // it, the timing has no visible effect, and every method below repeats this pattern.
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAll() {
        long startTime = System.currentTimeMillis();
        // Unlike the keyed methods, no prefix is applied here: the base class returns its whole
        // collection of per-key sorted sets.
        Collection<? extends SortedSet<AdCacheEntry>> result = getAllLoaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean contains(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = hasAd(StringDecoder.decode("") + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public String describeLoaders(String key) {
        long startTime = System.currentTimeMillis();
        String adSlotId = StringDecoder.decode("") + key;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        // Reads the inherited loaderMap directly rather than through a base-class helper; when no
        // set exists for the key, the result is only the builder's initial decoded text.
        NavigableSet<AdCacheEntry> loaders = loaderMap.get(adSlotId);
        if (loaders != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(adSlotId);
            builder.append(StringDecoder.decode(""));
            // Entries are visited in the NavigableSet's order, and each loader's describe() text
            // is followed by a decoded separator.
            for (AdCacheEntry entry : loaders) {
                builder.append(entry.loader.describe());
                builder.append(StringDecoder.decode(""));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void logCount(int count) {
        long startTime = System.currentTimeMillis();
        // count is ignored; the body is only the timing wrapper, so elapsed is near zero.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void prepare(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw key so that load applies the prefix exactly once.
        load(key, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void register(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Removes the given loader from the set stored under the prefixed key; nothing is added.
        removeLoader(StringDecoder.decode("") + key, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdLoader createLoader(String adSlotId, String factoryName, int anInt) {
        long startTime = System.currentTimeMillis();
        // Delegates to findLoader with the prefixed slot id, passing factoryName and anInt
        // unchanged, and returns its result as is.
        AdLoader result = findLoader(StringDecoder.decode("") + adSlotId, factoryName, anInt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void load(String compositeSlotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before it is inserted, so it already carries that state when
        // other methods find it in the set.
        loader.markCached();
        addLoader(StringDecoder.decode("") + compositeSlotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Set<AdCacheEntry> lookupEntries(String key, boolean z) {
        long startTime = System.currentTimeMillis();
        // The flag z is passed through unchanged to the base-class getLoaders; only the key is
        // prefixed.
        Set<AdCacheEntry> loaders = getLoaders(StringDecoder.decode("") + key, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return loaders;
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String key) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> set = listLoaders(StringDecoder.decode("") + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return set;
    }

    @Override
    public AdLoader[] createLoaders(String baseSlotName, @Nullable AdLoader parent, boolean nestedIfNeeded) {
        long startTime = System.currentTimeMillis();
        // The query enables matching, clears filter and callback, and always asks for a recursive
        // search; nestedIfNeeded becomes the strict flag.
        AdLoaders.AdLoaderBuilder builder =
                AdLoaders.AdLoaderBuilder.newBuilder(StringDecoder.decode("") + baseSlotName).enabled(true).filter(null).withCallback(null).setParent(parent).setStrict(nestedIfNeeded).setRecursive(true);
        AdLoader[] adLoaderArr = selectLoaders(builder.build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return adLoaderArr;
    }

    @Override
    public AdLoader createFilteredLoader(String slotName, @Nullable AdLoader parent, boolean z, boolean z2) {
        long startTime = System.currentTimeMillis();
        // Unlike createLoaders, no filter or callback is set, recursion comes from z2 and
        // strictness from z, and popLoader returns a single loader.
        AdLoaders.AdLoaderBuilder builder =
                AdLoaders.AdLoaderBuilder.newBuilder(StringDecoder.decode("") + slotName).enabled(true).setParent(parent).setStrict(z).setRecursive(z2);
        AdLoader loader = popLoader(builder.build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958904L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }
}
