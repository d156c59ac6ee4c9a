/*
 * Serves one cue at a time from two parallel arrays. Each cues[i] applies from eventTimesUs[i]
 * until the next event time. getCues takes the last event at or before the query time.
 * getNextEventTimeIndex takes the first event strictly after it. Both rely on eventTimesUs being
 * sorted ascending.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueTimeline implements Subtitle {

    public final Cue[] cues;
    public final long[] eventTimesUs;

    public CueTimeline(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.eventTimesUs = cueTimesUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // This floor search includes exact matches. For times {0, 1000, 2000} and timeUs 1500 it
        // yields 1, and before the first event it yields -1.
        int index =
                Util.binarySearchFloor(
                        eventTimesUs,
                        timeUs,
                        true,
                        false);

        // A Cue.EMPTY entry marks a gap between cues, so it yields an empty list.
        return index == -1 || cues[index] == Cue.EMPTY
                ? Collections.emptyList()
                : Collections.singletonList(cues[index]);
    }

    @Override
    public int getEventTimeCount() {
        return eventTimesUs.length;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < eventTimesUs.length);
        return eventTimesUs[index];
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // This ceiling search is strict. For timeUs 1000 in {0, 1000, 2000} it gives 2. Past the
        // last event it gives the array length, which becomes -1 below.
        int index =
                Util.binarySearchCeil(
                        eventTimesUs,
                        timeUs,
                        false,
                        false);
        return index < eventTimesUs.length ? index : -1;
    }
}
