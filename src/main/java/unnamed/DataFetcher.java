package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher
{

    boolean isCancellable();

    void cancel();

    interface Callback2
    {
        void onLoadFailed(CacheKey tempKey2, Exception e, DataFetcher2<?> dataFetcher, DataSource dataSource);

        void onDataReady(CacheKey diskCacheKey, @Nullable Object data, DataFetcher2<?> fetcher, DataSource dataSource, CacheKey attemptedKey);

        void cleanup();
    }
}
