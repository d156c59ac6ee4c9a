/*
 * Wraps an ad loader with the elapsed-realtime moment it was wrapped and a high-price mark, and
 * orders and hashes entries by loader identity, so a sorted set holds one entry per loader. Expiry
 * is delegated to AdExpiryChecker.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * A loaded ad kept in a cache pool. A pool's entries run from the best price down, the older first
 * at one price; an entry is the same as another of the same loader.
 */
public class AdCacheEntry implements Comparable<AdCacheEntry> {
    public final AdLoader loader;
    /**
     * Elapsed realtime, not wall clock, so durations ignore clock changes and keep counting in
     * deep sleep.
     */
    private final long createTime = SystemClock.elapsedRealtime();
    private boolean highPrice;

    public AdCacheEntry(AdLoader loader) {
        this.loader = loader;
    }

    public static AdCacheEntry wrap(AdLoader loader) {
        return new AdCacheEntry(loader);
    }

    public boolean isExpired() {
        return AdExpiryChecker.isExpired(loader);
    }

    public long getCreatedAt() {
        return createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** How long it has been kept. */
    public long getDuration() {
        return SystemClock.elapsedRealtime() - createTime;
    }

    public boolean isHighPrice() {
        return highPrice;
    }

    public void setHighPrice(boolean highPrice) {
        this.highPrice = highPrice;
    }

    @Override
    public int compareTo(AdCacheEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        // The arguments are swapped to sort descending: an entry priced 5.0 comes before one
        // priced 3.0.
        int byPrice = Double.compare(other.loader.getPrice(), loader.getPrice());
        if (byPrice != 0) {
            return byPrice;
        }
        if (createTime != other.createTime) {
            return createTime < other.createTime ? -1 : 1;
        }
        // The identity-hash tie-break keeps two different loaders with equal price and time from
        // comparing as 0, which a sorted set would treat as duplicates.
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdCacheEntry && ((AdCacheEntry) o).loader == loader;
    }

    @Override
    public int hashCode() {
        // Matches equals: both rest on the loader's identity, not on its contents.
        return System.identityHashCode(loader);
    }
}
