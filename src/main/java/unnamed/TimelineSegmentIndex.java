/*
 * Seek map over fixed-length segments. The constructor derives the segment count from the duration
 * and start time. A seek turns a time into a clamped segment index, then back into a time through
 * getSegmentTime and a position of startTime plus whole segment durations.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class TimelineSegmentIndex implements SeekMap {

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
    // Integer division drops a trailing partial segment; e.g. duration 10500, start 500 and
    // segment length 3000 give 3. A zero segmentDuration throws ArithmeticException.
    segmentCount = (durationUs - startTime) / representation.segmentDuration;
    // The reported duration is the time of index segmentCount, which is the end of the last whole
    // segment.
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
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Segment containing the requested time, limited to the available segments
    long segmentNum = Util.constrainValue(representation.presentationTimeOffset * timeUs
        / (timescale * 1000000L), 0L, segmentCount - 1L);

    // E.g. offset 4, timescale 2, segmentCount 3 and timeUs 1,600,000 give index 3, clamped to 2,
    // and a time of 1,000,000. Because this is the last segment, only one point is returned.
    long segmentTimeUs = getSegmentTime(segmentNum);
    SeekPoint segment = new SeekPoint(segmentTimeUs, startTime +
    		representation.segmentDuration * segmentNum);

    // Unless we find the exact segment, the seek will be to the previous sync point,
    // therefore second point is used for the next segment if available
    return (segmentTimeUs < timeUs && segmentNum != segmentCount - 1)
        ? new SeekPoints(segment, new SeekPoint(getSegmentTime(segmentNum + 1),
        		startTime + representation.segmentDuration * (segmentNum + 1)))
        : new SeekPoints(segment);
  }

  /**
   * Computes segmentNum*timescale*1e6/presentationTimeOffset, and scaleLargeTimestamp keeps the
   * product from overflowing a long.
   */
  public final long getSegmentTime(long segmentNum) {
    long presentationTimeUs = segmentNum * timescale;
    return Util.scaleLargeTimestamp(presentationTimeUs, 1000000L, representation.presentationTimeOffset);
  }
}
