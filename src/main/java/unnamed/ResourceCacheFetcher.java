/*
 * Finds already transformed resources in the disk cache and starts loading one. Each isCancellable
 * call walks (cache key, resource class) pairs, building a LoadRequest that serves as the disk
 * cache key. On a hit it gets the model loaders for the cached file and tries them in order until
 * one can be started. Results come back through onDataReady or onLoadFailed and are passed to
 * callback, tagged RESOURCE_DISK_CACHE. The indices persist between calls, so a later call resumes
 * after the last pair or loader tried.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

/**
 * 负责从资源磁盘缓存文件获取图片数据
 */
public class ResourceCacheFetcher implements DataFetcher<Object>, DataFetcher2.DataCallback2<Object> {

    public final DataFetcher.Callback2 callback;
    public LoadRequest request;
    public List<ModelLoader<File,?>> loaders;
    /**
     * 当前命中缓存的原始key
     */
    public CacheKey currentKey;

    /**
     * 助手类
     */
    public final DecodeHelper<?> helper;

    public int keyIndex;
    /**
     * Starts at -1 so the first increment selects class 0. With 2 keys and 3 classes the pairs run
     * (0,0),(0,1),(0,2),(1,0) and so on, and the call returns false after (1,2).
     */
    public int sourceIndex = -1;
    public int loaderIndex;

    /**
     * Written by isCancellable and read by cancel, which may run on another thread.
     */
    public volatile ModelLoader.LoadData<?> currentLoader;

    public File cacheFile;// 缓存本地路径,记录获取应该从哪里加载

    public ResourceCacheFetcher(DecodeHelper<?> helper, DataFetcher.Callback2 callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        // Copied once so the null check and the cancel call see the same object.
        ModelLoader.LoadData<?> local = currentLoader;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    /**
     * 查找本地缓存文件并开始加载,已开始加载时返回true
     */
    @Override
    public boolean isCancellable() {
        List<CacheKey> cacheKeys = helper.getCacheKeys();
        if (cacheKeys.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File transcode target is not an error; the method simply
            // reports that nothing started.
            if (File.class.equals(helper.getTranscodeClass())) {
                return false;
            }
            throw new IllegalStateException(
                    "Failed to find any load path from "
                            + helper.getModelClass()
                            + " to "
                            + helper.getTranscodeClass());
        }

        // A cache miss leaves loaders unchanged, so after the loaders of a hit run out, the search
        // continues with the next pair.
        while (loaders == null || !hasMoreLoaders()) {
            sourceIndex++;
            if (sourceIndex >= resourceClasses.size()) {
                keyIndex++;
                if (keyIndex >= cacheKeys.size()) {
                    return false;
                }
                sourceIndex = 0;
            }

            CacheKey sourceId = cacheKeys.get(keyIndex);
            Class<?> resourceClass = resourceClasses.get(sourceIndex);
            ImageTransformation<?> transformation = helper.getTransformation(resourceClass);
            // Size, signature, transformation and resource class are all part of the key, so a
            // different target size looks up a different file.
            request = new LoadRequest(helper.getArrayPool(), /* sourceKey= */ sourceId,
                    helper.getSignature(), helper.getWidth(), helper.getHeight(),
                    transformation, resourceClass, helper.getOptions());
            cacheFile = helper.getDiskCache().get(request);//获取本地缓存看看在不
            
            if (cacheFile != null) {//本地磁盘有缓存
                currentKey = sourceId;//原始key
                loaders = helper.getModelLoaders(cacheFile);//重新构建modelLoader 为了访问本地磁盘文件
                loaderIndex = 0;
            }
        }

        boolean started = false;
        currentLoader = null;
        while (!started && hasMoreLoaders()) {
            // 数据加载器
            ModelLoader<File, ?> loader = loaders.get(loaderIndex++);
            // LoadData 里面持有 fetcher
            currentLoader =
                    loader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            // Loaders whose data class has no decode path are skipped.
            if (currentLoader != null
                    && helper.hasLoadPath(currentLoader.fetcher.getDataClass())) {
                started = true;
                currentLoader.fetcher.loadData(helper.getPriority(), /* callback= */ this);
            }
        }
        // False here can mean only that this hit's loaders ran out; the next call moves on to
        // further pairs.
        return started;
    }

    public final boolean hasMoreLoaders() {
        return loaderIndex < loaders.size();
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is the original source key, not the resource cache request.
        callback.onDataReady(currentKey, data, currentLoader.fetcher, DataSource.RESOURCE_DISK_CACHE,
                  request);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onLoadFailed(request, e, currentLoader.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
