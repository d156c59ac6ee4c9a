/*
 * A mutable holder that a screen fills with setters before handing it on: the target view group,
 * the cache and preload flags, and an optional view factory. All fields start null or false.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The view group a screen gives an ad to draw into (feed, banner, splash). */
public class AdContainer2 {
    private ViewGroup container;
    /** The ad is loaded ahead (preload) to be kept for a later show (cacheable). */
    private boolean cacheable;
    private boolean preLoad;
    private ViewFactory viewFactory;

    /** Makes the view a native ad is drawn in, for the screen's own look. */
    public interface ViewFactory {
        View createView(int templateId, Context context, Object adExtra, Object holder);
    }

    public AdContainer2() {
    }

    /**
     * Keeps only the reference; attaching adds no view to the group.
     */
    public void attachTo(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    /**
     * Null unless set, so readers must allow for a container without a factory.
     */
    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }
}
