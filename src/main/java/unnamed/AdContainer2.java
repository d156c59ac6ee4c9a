package unnamed;

import android.view.ViewGroup;

/** The view group a screen gives an ad to draw into (feed, banner, splash). */
public class AdContainer2 {
    private ViewGroup container;

    public AdContainer2() {
    }

    public void attachTo(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
