/*
 * Wraps Glide in a small builder: with makes a loader for a context, load and listener store the
 * url and callback, and into starts the request into an ImageView, while asFile switches to a
 * FileRequest that downloads to a file instead. Each Glide callback is passed to the
 * ImageLoadListener with its target wrapped in a new GlideTarget.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Loads house-ad images into views through Glide. */
public class ImageLoader {
    private final Context context;
    /**
     * Null until load is called; into passes whatever is stored to Glide.
     */
    private String url;
    private ImageLoadListener<Drawable> listener;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Starts a separate request with only the context; a url or listener set on this loader is not
     * carried over.
     */
    public FileRequest asFile() {
        return new FileRequest(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader listener(ImageLoadListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The url is read when into runs, but listener is read at each callback, so a listener set
     * afterwards still hears the result.
     */
    public void into(ImageView imageView) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // With no listener this returns false, leaving the failure to Glide's usual
                // handling.
                return listener != null && listener.onLoadFailed(e, model, new GlideTarget<>(target), isFirstResource);
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the drawable into the ImageView; a listener
                // returning true keeps Glide from doing so.
                return listener != null && listener.onResourceReady(resource, model, new GlideTarget<>(target), dataSource, isFirstResource);
            }
        }).into(imageView);
    }

    /** Downloads an image to Glide's disk cache and tells the listener the file. */
    public static class FileRequest {
        private final Context context;
        private String url;
        private ImageLoadListener<File> listener;

        private FileRequest(Context context) {
            this.context = context;
        }

        public FileRequest load(String url) {
            this.url = url;
            return this;
        }

        public FileRequest listener(ImageLoadListener<File> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Glide's submit runs the download in the background; the returned future is not kept, so
         * the outcome reaches only the listener.
         */
        public void submit() {
            Glide.with(context).asFile().load(url).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return listener != null && listener.onLoadFailed(e, model, new GlideTarget<>(target), isFirstResource);
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    return listener != null && listener.onResourceReady(resource, model, new GlideTarget<>(target), dataSource, isFirstResource);
                }
            }).submit();
        }
    }
}
