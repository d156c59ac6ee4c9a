package unnamed;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import android.net.Uri;

import androidx.annotation.Nullable;

/** Helpers for reading values from content metadata. */
public final class CacheMetadata {
  @Nullable
  public static Uri getRedirectUri(ContentMetadata contentMetadata) {
    String redirectUriString = contentMetadata.get("exo_redir", /* defaultValue= */ (String) null);
    return redirectUriString != null ? Uri.parse(redirectUriString) : null;
  }

  /** Returns the content length in bytes, or -1 if unset or unknown. */
  public static long getContentLength(ContentMetadata contentMetadata) {
    return contentMetadata.get("exo_len", /* defaultValue= */ -1L);
  }
}
