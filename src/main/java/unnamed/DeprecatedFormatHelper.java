package unnamed;

import com.google.android.exoplayer2.Format;

public final class DeprecatedFormatHelper {

  /** Does nothing. */
  @Deprecated
  public static void touchFormat(FormatEventListener listener, Format format) {
  }
}
