/*
 * Static helpers for ExoPlayer metadata entries; as written, toFormat and getEntryBytes return
 * null for every entry and populateMediaMetadata leaves the builder unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final  class MetadataUtilKt{
    @Nullable
    public static Format toFormat(Metadata.Entry entry) {
        return null;
    }

    public static void populateMediaMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
   }

    @Nullable
    public static byte[] getEntryBytes(Metadata.Entry entry) {
      return null;
   }


}
