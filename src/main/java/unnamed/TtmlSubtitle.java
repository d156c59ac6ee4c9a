/*
 * Adapts a parsed TTML node tree to the Subtitle interface. The constructor caches the tree's
 * event times and freezes the style map, and getCues delegates cue building to the root node along
 * with the stored style, region and image maps.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TtmlSubtitle implements Subtitle {
  public final TtmlNode node;
  public final Map<String, TtmlStyle> styles;
  public final Map<String, TtmlRegion> regions;
  public final Map<String, String> images;
  public final long[] eventTimes;

  public TtmlSubtitle(TtmlNode root, Map<String, TtmlStyle> globalStyles,
      Map<String, TtmlRegion> regionMap, Map<String, String> imageMap) {
    node = root;
    regions = regionMap;
    images = imageMap;
    // A null style map becomes an empty one, so getCues never passes null styles.
    styles = globalStyles != null ? Collections.unmodifiableMap(globalStyles) : Collections.emptyMap();
    eventTimes = node.getEventTimes();
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return node.getCues(timeUs, styles, regions, images);
  }

  @Override
  public int getEventTimeCount() {
    return eventTimes.length;
  }

  @Override
  public long getEventTime(int index) {
    return eventTimes[index];
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index = ArrayUtil.binarySearch(eventTimes, timeUs, false, false);
    // A search result equal to or past the array length means no later event, which is reported as
    // -1.
    return (index < eventTimes.length) ? index : -1;
  }
}
