/*
 * Holds one deprecated static helper whose empty body ignores its listener and format arguments.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.Format;

public final class DeprecatedFormatHelper {

  /** Does nothing. */
  @Deprecated
  public static void touchFormat(VideoRendererEventListener listener, Format format) {
  }
}
