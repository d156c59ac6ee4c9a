package unnamed;

public final class TimelineSegmentIndex implements SeekIndex {

  public final Representation representation;
  public final long startTime;
  public final int timescale;

  public final long segmentCount;
  public final long segmentDurationUs;

  public TimelineSegmentIndex(
      Representation representation, int timescale, long startTime, long durationUs) {
    this.representation = representation;
    this.timescale = timescale;
    this.startTime = startTime;
    segmentCount = (durationUs - startTime) / representation.segmentDuration;
    segmentDurationUs = getSegmentTime(segmentCount);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return segmentDurationUs;
  }

  @Override
  public SeekIndex.Segment getSeekPoints(long timeUs) {
    // Segment containing the requested time, limited to the available segments
    long segmentNum = ArrayUtil.clamp(representation.presentationTimeOffset * timeUs
        / (timescale * 1000000L), 0L, segmentCount - 1L);

    long segmentTimeUs = getSegmentTime(segmentNum);
    SegmentRange segment = new SegmentRange(segmentTimeUs, startTime +
    		representation.segmentDuration * segmentNum);

    // Unless we find the exact segment, the seek will be to the previous sync point,
    // therefore second point is used for the next segment if available
    return (segmentTimeUs < timeUs && segmentNum != segmentCount - 1)
        ? new Segment(segment, new SegmentRange(getSegmentTime(segmentNum + 1),
        		startTime + representation.segmentDuration * (segmentNum + 1)))
        : new Segment(segment);
  }

  public final long getSegmentTime(long segmentNum) {
    long presentationTimeUs = segmentNum * timescale;
    return ArrayUtil.scaleTime(presentationTimeUs, 1000000L, representation.presentationTimeOffset);
  }
}
