/*
 * Seek map over a SampleSource's sample index: a time is converted with toTargetUs, matched to the
 * latest sample at or before it, and turned into one or two seek points of time and byte position.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SampleSeekMap implements SeekMap {

	public final SampleSource sampleSource;
	public final long durationUs;

	public SampleSeekMap(
		SampleSource sampleSource,
		long durationUs) {
		this.sampleSource = sampleSource;
		this.durationUs = durationUs;
	}

	@Override
	public boolean isSeekable() {
		return true;
	}

	@Override
	public long getDurationUs() {
		// The duration comes from sampleSource.getLength(), not from the durationUs field.
		return sampleSource.getLength();
	}

	@Override
	public SeekPoints getSeekPoints(long timeUs) {
		// Throws if the index has not been built yet.
		Assertions.checkNotNull(this.sampleSource.index);
		SampleSource.SampleIndex index = this.sampleSource.index;
		long[] timesUs = index.timesUs;
		long[] offsets = index.offsets;
		// A target earlier than the first sample yields -1, which maps to time 0 and offset 0.
		int targetSampleIndex = Util.binarySearchFloor(timesUs, this.sampleSource.toTargetUs(timeUs), true, false);
		SeekPoint first = makeSeekPoint(targetSampleIndex == -1 ? 0 : timesUs[targetSampleIndex], targetSampleIndex == -1 ? 0 : offsets[targetSampleIndex]);
		// A single point is returned on an exact time match or at the last sample; otherwise the
		// next sample is added as the second point.
		if (first.timeUs == timeUs || targetSampleIndex == timesUs.length - 1) {
			return new SeekPoints(first);
		} else {
			SeekPoint second = makeSeekPoint(timesUs[targetSampleIndex + 1], offsets[targetSampleIndex + 1]);
			return new SeekPoints(first, second);
		}
	}

	public SeekPoint makeSeekPoint(long targetSampleTimeUs, long targetSampleOffset) {
		// Converts timescale units to microseconds, e.g. 180000 at a timescale of 90000 gives
		// 2,000,000; the durationUs field is added to the offset as the position.
		return new SeekPoint(targetSampleTimeUs * 1_000_000 / this.sampleSource.timescale, this.durationUs + targetSampleOffset);
	}
}
