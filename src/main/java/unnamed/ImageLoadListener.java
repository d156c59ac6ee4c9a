/*
 * Carries Glide's callbacks with the target wrapped in GlideTarget; returning false leaves the
 * result to the target as usual.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/** Told how a house ad's image load ended; true means the listener handled it. */
public interface ImageLoadListener<T> {
    boolean onLoadFailed(GlideException e, Object model, GlideTarget<T> target, boolean isFirstResource);

    boolean onResourceReady(T resource, Object model, GlideTarget<T> target, DataSource dataSource, boolean isFirstResource);
}
