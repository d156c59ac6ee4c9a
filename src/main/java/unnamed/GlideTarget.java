/*
 * Wraps the Glide Target of one load; ImageLoader makes a new wrapper for each listener call.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

/** The Glide target an image of a house ad loads into, as ImageLoadListener sees it. */
public class GlideTarget<T> {
    public final Target<T> target;

    public GlideTarget(Target<T> target) {
        this.target = target;
    }
}
