package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.WrappingMediaSource;

/** A house-ad creative's media, as the video player plays it (CreativeLoader.hashName). */
public class TrackHost extends WrappingMediaSource {
    public TrackHost(MediaSource mediaSource) {
        super(mediaSource);
    }
}
