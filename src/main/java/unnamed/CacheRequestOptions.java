/*
 * Narrows the fluent option setters of BaseRequestOptions to return CacheRequestOptions, so a
 * chain such as centerCrop().placeholderRes(id).timeout(ms) keeps the subclass type without casts
 * at the call site. Every method calls the superclass version with the same arguments and casts
 * its result, and the class adds no state of its own. Each cast succeeds only while the superclass
 * hands back an instance of this class; otherwise the call throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class CacheRequestOptions extends BaseRequestOptions implements Cloneable {

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions lock() {
    return (CacheRequestOptions) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions apply(@NonNull CacheKey testCacheKey) {
    return (CacheRequestOptions) super.apply(testCacheKey);
  }

  @Override
  @NonNull
  public CacheRequestOptions autoClone() {
    return (CacheRequestOptions) super.autoClone();
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions centerCrop() {
    return (CacheRequestOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
    return (CacheRequestOptions) super.placeholder(placeholderDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions fitCenter() {
    return (CacheRequestOptions) super.fitCenter();
  }

  /**
   * The type parameter ties the value to the key, so an OptionKey<Integer> accepts only an Integer
   * value at compile time.
   */
  @Override
  @CheckResult
  @NonNull
  public <Y> CacheRequestOptions setOption(@NonNull OptionKey<Y> option, @NonNull Y value) {
    return (CacheRequestOptions) super.setOption(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions timeout(@IntRange(from = 0) int timeout) {
    return (CacheRequestOptions) super.timeout(timeout);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions theme(@Nullable Resources.Theme theme) {
    return (CacheRequestOptions) super.theme(theme);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @CheckResult
  @NonNull
  public final CacheRequestOptions transforms(
      @NonNull ImageTransformation<Bitmap>... transformations) {
    return (CacheRequestOptions) super.transforms(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions quality(@IntRange(from = 0, to = 100) int value) {
    return (CacheRequestOptions) super.quality(value);
  }

  @Override
  @CheckResult
  public CacheRequestOptions clone() {
    return (CacheRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions skipMemoryCache() {
    return (CacheRequestOptions) super.skipMemoryCache();
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions priority(@NonNull Priority priority) {
    return (CacheRequestOptions) super.priority(priority);
  }

  @Override
  @NonNull
  public CacheRequestOptions onlyRetrieveFromCache() {
    return (CacheRequestOptions) super.onlyRetrieveFromCache();
  }

  /**
   * Nothing here clamps the float; lint flags a literal like 1.5f, but a computed out-of-range
   * value is forwarded as is.
   */
  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (CacheRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions transform(@NonNull ImageTransformation<Bitmap> transformation) {
    return (CacheRequestOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (CacheRequestOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions useAnimation(boolean flag) {
    return (CacheRequestOptions) super.useAnimation(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions error(@Nullable Drawable drawable) {
    return (CacheRequestOptions) super.error(drawable);
  }

  /**
   * The two ints are forwarded positionally, so swapping them at the call site changes what the
   * superclass receives.
   */
  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions override(int i, int i1) {
    return (CacheRequestOptions) super.override(i, i1);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions setDownsampleMode(@NonNull DownsampleMode downsampleMode) {
    return (CacheRequestOptions) super.setDownsampleMode(downsampleMode);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions onlyIfCached() {
    return (CacheRequestOptions) super.onlyIfCached();
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions format(@NonNull DecodeFormat format) {
    return (CacheRequestOptions) super.format(format);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions placeholderRes(@DrawableRes int id) {
    return (CacheRequestOptions) super.placeholderRes(id);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions errorRes(@DrawableRes int id) {
    return (CacheRequestOptions) super.errorRes(id);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions dontAnimate() {
    return (CacheRequestOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions target(@NonNull ImageTarget<?> target) {
    return (CacheRequestOptions) super.target(target);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions skipDiskCache(boolean skipDiskCache) {
    return (CacheRequestOptions) super.skipDiskCache(skipDiskCache);
  }

  @Override
  @CheckResult
  @NonNull
  public CacheRequestOptions resourceClass(@NonNull Class<?> clz) {
    return (CacheRequestOptions) super.resourceClass(clz);
  }
}
