/*
 * Downloads files over HTTP into the disk cache under a caller-chosen key and reports the cached
 * file's absolute path through a DownloadCallback. download makes one asynchronous request and
 * writes the body to diskCache.getCacheFile(key). load and fetch both wrap download and use
 * pendingKeys to skip a key that is already marked as downloading. load forces a refresh: it
 * allows one request per key every five minutes, tracked in lastRequestTimes, and deletes any
 * readable cached file first. fetch returns a readable cached file directly and downloads only on
 * a miss.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {

    public final AdStrategyCache diskCache;
    /**
     * Entries are removed in both the success and failure callbacks. Those removals run on
     * OkHttp's callback threads, hence the synchronized set.
     */
    public final Set<String> pendingKeys; // 正在加载中的 key
    /**
     * Entries are never removed, so a key's five-minute window counts from its last accepted load.
     */
    public final Map<String, Long> lastRequestTimes; // key => lastRequestTimeMillis

    public FileDownloader(AdStrategyCache cache) {

        this.diskCache = cache;
        this.pendingKeys = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * callback may be null. onFailure covers network errors, and onResponse covers HTTP error
     * statuses and write failures.
     */
    public final void download(String key,String url, DownloadCallback<String> callback) {
        final OkHttpClient client = HttpClientHolder.getClient();
        Request request = new Request.Builder().url(url).build();

        // enqueue runs the request asynchronously, so this method returns before either callback
        // fires.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                BufferedSink sink = null;
                File file = diskCache.getCacheFile(key);
                StringDecoder.decode("");
                String TAG = Thread.currentThread().getName() + StringDecoder.decode("") + file.getAbsolutePath();
                boolean success = true;
                String message = null;
                try {
                    // A non-2xx status becomes an IOException whose message is the code (404 gives
                    // "404"), so it takes the same path as a write error.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    // Okio.sink(file) opens the file without appending, so the body replaces any
                    // old contents of the cache file.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    message = e.getMessage();
                } finally {
                    // Closes the sink again when writing threw before the close inside the try.
                    if (sink != null) {
                        sink.close();
                    }
                }

                // Success reports the cache file's absolute path. Failure reports the exception
                // message behind a decoded prefix.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        callback.onFail(StringDecoder.decode("") + message);
                    }
                }
            }

        });
    }

    public void load(String key,String url) {


        // 进行中的请求
        if (pendingKeys.contains(key)) {
            String TAG = StringDecoder.decode("");
            String TAG2 = StringDecoder.decode("") + key + StringDecoder.decode("");
            return;
        }

        // 5分钟内不重复请求
        Long lastRequestTime = lastRequestTimes.get(key);
        // A key never requested counts as time 0, so its first load always passes the window
        // check.
        long lastRequestTimeN = lastRequestTime != null ? lastRequestTime : 0L;
        long now = System.currentTimeMillis();
        // The window is 5 * 60 * 1000 = 300000 ms. A load at t=1,000,000 ms blocks the key until
        // t=1,300,000 ms.
        if (now - lastRequestTimeN < 5 * 60 * 1000L) {
            String TAG = StringDecoder.decode("");
            String TAG2 = StringDecoder.decode("");
            return;
        }

        // The time is recorded before downloading, so a failed download still blocks retries for
        // five minutes.
        lastRequestTimes.put(key, now);
        pendingKeys.add(key);

        // The old file is deleted before downloading. Until the download ends, fetch finds no file
        // and the key pending, so it fails.
        File file = diskCache.getReadableFile(key);
        // 删除缓存文件
        if (file != null) {
            boolean deleteFile = diskCache.deleteFile(file);

            String TAG = StringDecoder.decode("");
            String TAG2 = StringDecoder.decode("") + key + " " + StringDecoder.decode(deleteFile ? "" : "");
        }

        // Neither outcome is passed on. These callbacks only clear the pending mark.
        download(key, url, new DownloadCallback<String>() {
            @Override
            public void onSuccess(String result) {
                pendingKeys.remove(key);
            }

            @Override
            public void onFail(String message) {
                pendingKeys.remove(key);
            }
        });

    }

    public void fetch(String key,String downloadUrl, DownloadCallback<String> callback) {

        File file = diskCache.getReadableFile(key);
        // A cache hit is reported at once, on the caller's thread, with no network request.
        if (file != null) {
            String TAG = StringDecoder.decode("");
            String TAG2 = StringDecoder.decode("") + key + StringDecoder.decode("");
            callback.onSuccess(file.getAbsolutePath());
        } else {
            // 进行中的请求
            if (pendingKeys.contains(key)) {
                String TAG = StringDecoder.decode("");
                String TAG2 = StringDecoder.decode("") + key + StringDecoder.decode("");
                callback.onFail(TAG2);
            } else {
                pendingKeys.add(key);
                // The pending mark is cleared before the result is forwarded, so the caller may
                // fetch the key again from inside its callback.
                download(key, downloadUrl, new DownloadCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        pendingKeys.remove(key);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        pendingKeys.remove(key);
                        if (callback != null) {
                            callback.onFail(message);
                        }
                    }
                });
            }
        }
    }
}
