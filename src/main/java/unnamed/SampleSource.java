/*
 * toTargetUs computes timeUs × timescale ÷ 1,000,000 through Util.scaleLargeTimestamp, which
 * avoids overflow. At timescale 90000, 2,000,000 µs becomes 180000. getLength returns durationUs
 * unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

/** A track's sample index, in the track's own timescale. */
public class SampleSource {
    public SampleIndex index;
    public long timescale;
    public long durationUs;

    public long getLength() {
        return durationUs;
    }

    public long toTargetUs(long timeUs) {
        return Util.scaleLargeTimestamp(timeUs, timescale, 1000000L);
    }

    public static class SampleIndex {
        public long[] timesUs;
        public long[] offsets;
    }
}
