package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements BitmapCache {
    public final BitmapCache delegate;
    public final Comparator<String> comparator;

    /**
     * Creates a BitmapCache that checks for equality between keys during an insertion.
     * @param delegate BitmapCache backing Bitmap storage
     * @param comparator Comparator used to check key equality.
     */
    public ComparatorBitmapCache(BitmapCache delegate, Comparator<String> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }

    @Override
    public Bitmap get(String key) {
        Bitmap bitmap = delegate.get(key);
        return bitmap;
    }

    @Override
    public Collection<String> keys() {
        Collection<String> keys = delegate.keys();
        return keys;
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap removedBitmap = delegate.remove(key);
        return removedBitmap;
    }

    /**
     * Checks whether an equivalent key (using comparator) exists and removes it before storing.
     *
     * This is O(N).
     */
    @Override
    public boolean put(String key, Bitmap bitmap) {
        String comparatorKey = null;
        synchronized (delegate) {
            for (String aKey : delegate.keys()) {
                if (comparator.compare(key, aKey) == 0) {
                    comparatorKey = aKey;
                    break;
                }
            }
            if (comparatorKey != null) {
                delegate.remove(comparatorKey);
            }
        }
        boolean result = delegate.put(key, bitmap);
        return result;
    }
}
