package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Ascii;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Represents the 'Format' line of an SSA/ASS event section.
 */
public final class SsaEventFormat {

  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  public SsaEventFormat(
      int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  /**
   * Returns a SsaEventFormat instance constructed from the parsed format line.
   *
   * @param formatLine The format line. Example: "Format: Start, End, Style, Text"
   * @return A SsaEventFormat from the parsed line, or null if the format line is invalid.
   */
  @Nullable
  public static SsaEventFormat parse(String formatLine) {
    Assertions.checkArgument(formatLine.startsWith("Format:"));

    String[] fields = TextUtils.split(formatLine.substring(7), ",");
    int start = -1;
    int end = -1;
    int style = -1;
    int text = -1;
    for (int i = 0; i < fields.length; i++) {
      String key = Ascii.toLowerCase(fields[i].trim());
      switch (key) {
        case "start":
          start = i;
          break;
        case "end":
          end = i;
          break;
        case "style":
          style = i;
          break;
        case "text":
          text = i;
          break;
      }
    }

    if (start != -1 && end != -1 && text != -1) {
      return new SsaEventFormat(start, end, style, text, fields.length);
    }
    return null;
  }
}
