/*
 * Wraps any non-null object as a Glide cache key. Memory-cache lookups use the object's equals and
 * hashCode, while the disk key is built from its toString bytes in Key.CHARSET.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;
import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectCacheKey implements Key {
    public final Object object;

    public ObjectCacheKey(@NonNull Object object) {
        // checkNotNull throws on null, so equals and hashCode below can use object without null
        // checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectCacheKey) {
            ObjectCacheKey other = (ObjectCacheKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Objects with identical toString text share one disk entry even when equals says they
        // differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
