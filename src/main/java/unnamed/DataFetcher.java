/*
 * Declares a fetcher contract that reports whether it can be cancelled and can cancel, plus a
 * nested callback that receives load failures, ready data with its keys, and cleanup.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher
{

    boolean isCancellable();

    void cancel();

    interface Callback2
    {
        void onLoadFailed(Key tempKey2, Exception e, com.bumptech.glide.load.data.DataFetcher<?> dataFetcher, DataSource dataSource);

        void onDataReady(Key diskCacheKey, @Nullable Object data, com.bumptech.glide.load.data.DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void cleanup();
    }
}
