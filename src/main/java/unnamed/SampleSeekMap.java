package unnamed;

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
		return sampleSource.getLength();
	}

	@Override
	public Segment getSeekPoints(long timeUs) {
		Preconditions.checkNotNull(this.sampleSource.index);
		SampleSource.SampleIndex index = this.sampleSource.index;
		long[] timesUs = index.timesUs;
		long[] offsets = index.offsets;
		int targetSampleIndex = ArrayUtil.binarySearch(timesUs, this.sampleSource.toTargetUs(timeUs), true, false);
		SegmentRange first = makeSeekPoint(targetSampleIndex == -1 ? 0 : timesUs[targetSampleIndex], targetSampleIndex == -1 ? 0 : offsets[targetSampleIndex]);
		if (first.timeUs == timeUs || targetSampleIndex == timesUs.length - 1) {
			return new Segment(first);
		} else {
			SegmentRange second = makeSeekPoint(timesUs[targetSampleIndex + 1], offsets[targetSampleIndex + 1]);
			return new Segment(first, second);
		}
	}

	public SegmentRange makeSeekPoint(long targetSampleTimeUs, long targetSampleOffset) {
		return new SegmentRange(targetSampleTimeUs * 1_000_000 / this.sampleSource.timescale, this.durationUs + targetSampleOffset);
	}
}
