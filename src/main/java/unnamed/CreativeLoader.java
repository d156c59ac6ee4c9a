/*
 * A singleton that builds ExoPlayer progressive media sources for creative URLs and reads the
 * device's total RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/** Makes the house-ad creatives' media sources. */
public class CreativeLoader {
    private static final CreativeLoader INSTANCE = new CreativeLoader();

    public static CreativeLoader getInstance() {
        return INSTANCE;
    }

    /** The media source that plays the creative at this address. */
    public MediaSource createMediaSource(String url) {
        // Builds a new DefaultDataSource factory on each call, tied to the application context, so
        // http, file, asset and content URIs all resolve.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(AppLauncher.getApplication());
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
    }

    /** The device's total memory in bytes. */
    public long getTotalMemory(Context context) {
        // getMemoryInfo fills this object in place; totalMem is the total memory the kernel can
        // use, not the free memory.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }
}
