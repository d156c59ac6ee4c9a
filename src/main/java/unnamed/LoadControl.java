package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;

public interface LoadControl {

	void onStopped();

	void onReleased();

	ChunkPool getAllocator();

	long getBufferedUs();

	void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionItem[] trackSelections);

	boolean shouldContinueLoading(long positionUs, float playbackSpeed, boolean loading, long minBufferUs);

	boolean shouldStartPlayback(long bufferedUs, long minBufferUs, float rebuffering);

	boolean isLoading();

	void reset();
}
