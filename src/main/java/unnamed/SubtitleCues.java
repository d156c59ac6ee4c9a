/*
 * Presents a fixed list of cues as an ExoPlayer Subtitle with a single event at time 0. getCues
 * returns that same list for any time, and getNextEventTimeIndex always returns -1, so there is no
 * later event.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * A {@link Subtitle} that encapsulates a List of {@link Cue} objects.
 */
public final class SubtitleCues implements Subtitle {

  public final List<Cue> cues;

  public SubtitleCues(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return cues;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return -1;
  }

}
