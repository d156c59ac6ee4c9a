/*
 * Request manager subclass that turns every request option object into a CacheRequestOptions and
 * hands out ImageRequestBuilder instances. setRequestOptions converts any plain
 * ImageRequestOptions before passing it up, and as builds each builder from the inherited glide
 * and context fields. The typed shortcuts narrow the superclass results to ImageRequestBuilder by
 * cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * A {@link ChildItem} whose requests are typed as {@link ImageRequestBuilder} and
 * whose options are always wrapped in {@link CacheRequestOptions}.
 */
public class GlideRequests extends ChildItem {

    public GlideRequests(
            @NonNull ImageLoader imageLoader,
            @NonNull RequestTreeNode treeNode,
            @NonNull ItemSetSource itemSetSource,
            @NonNull Context context) {
        super(imageLoader, treeNode, itemSetSource, context);
    }

    @Override
    public void setRequestOptions(
            @NonNull ImageRequestOptions toSet) {
        // Options already of the cache type pass through unchanged; others are applied onto a
        // fresh CacheRequestOptions, so the superclass only ever receives that type.
        if (toSet instanceof CacheRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new CacheRequestOptions().apply(toSet));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Each call returns a new builder bound to this manager.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast holds only when the superclass's asBitmap returns a builder made by as above;
        // the other shortcuts below depend on the same.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(
            @Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

}
