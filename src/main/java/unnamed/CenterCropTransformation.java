/*
 * A Glide bitmap transformation that scales and crops the source to fill the requested size, using
 * TransformationUtils.centerCrop with the bitmap pool. Its disk cache key is a fixed identifier
 * string, and any two instances compare equal, so they share one cache entry per source and size.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {
  public static final byte[] idBytes =
      "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // This is the identifier string Glide's own CenterCrop uses, so cached output is keyed the
    // same way as Glide's.
    messageDigest.update(idBytes);
  }

  @Override
  public Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CenterCropTransformation;
  }

  // All instances are equal, so they share one fixed hash
  @Override
  public int hashCode() {
    return -599754482;
  }
}
