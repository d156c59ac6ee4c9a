/*
 * Describes an indexed set of tracks: its ExoPlayer TrackGroup, each index's Format and track
 * type, and a lookup from Format back to its index.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackInfoSource {

    int length();

    TrackGroup getTrackGroup();

    Format getFormat(int index);

    int indexOf(Format format);

    int getTrackType(int index);

}
