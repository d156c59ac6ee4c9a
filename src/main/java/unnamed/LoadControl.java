/*
 * Decides when a player keeps loading media and when playback may start, given position, speed,
 * buffered time and rebuffering. It also receives selected tracks and stop, release and reset
 * events, and exposes the Allocator.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;

public interface LoadControl {

	void onStopped();

	void onReleased();

	Allocator getAllocator();

	long getBufferedUs();

	void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelection[] trackSelections);

	boolean shouldContinueLoading(long positionUs, float playbackSpeed, boolean loading, long minBufferUs);

	boolean shouldStartPlayback(long bufferedUs, long minBufferUs, float rebuffering);

	boolean isLoading();

	void reset();
}
