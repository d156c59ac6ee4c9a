package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Produces a string for a {@link Format}.
 */
public interface FormatNamer {
    String describe(Format format);
}
