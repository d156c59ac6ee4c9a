/*
 * Provides Glide's disk LRU cache factory with a folder chosen when the factory asks for one. It
 * prefers an optional subfolder of the app's internal cache and falls back to the external cache.
 * maxSize passes straight to the factory as the size limit.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class CacheDirectory extends DiskLruCacheFactory {
    public CacheDirectory(final Context context, final String type, long maxSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Nullable
            public final File getInternalCacheDir() {
                File intDir = context.getCacheDir();
                if (intDir == null) {
                    return null;
                } else {
                    // A null type means the cache root itself is used rather than a subfolder.
                    return type != null ? new File(intDir, type) : intDir;
                }
            }

            @Override
            public File getCacheDirectory() {
                File intDir = getInternalCacheDir();
                // The internal folder wins only if it already exists. Otherwise a writable
                // external cache is used, and if neither applies, the internal path is returned
                // anyway, even when it is null or not yet created.
                if (intDir != null && intDir.exists()) {
                    return intDir;
                } else {
                    File extDir = context.getExternalCacheDir();
                    if (extDir != null && extDir.canWrite()) {
                        return type != null ? new File(extDir, type) : extDir;
                    } else {
                        return intDir;
                    }
                }
            }
        }, maxSize);
    }
}
