/*
 * Declares get, remove, a key listing, and a put that reports success as a boolean.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/** Bitmaps stored by string key. */
public interface BitmapCache {
    Bitmap get(String key);

    Collection<String> keys();

    Bitmap remove(String key);

    boolean put(String key, Bitmap bitmap);
}
