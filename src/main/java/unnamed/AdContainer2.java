package unnamed;

import android.view.ViewGroup;

/** The view group a screen gives an ad to draw into (feed, banner, splash). */
public class AdContainer2 {
    private ViewGroup container;
    /** The ad is loaded ahead (preload) to be kept for a later show (cacheable). */
    private boolean cacheable;
    private boolean preLoad;

    public AdContainer2() {
    }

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
}
