/*
 * A plain FrameLayout made in the given activity. Its layout params span the parent's full width
 * and wrap the height of the ad inside.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The view a native ad is drawn in, sized to the container it shows in. */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Activity activity, ViewGroup container) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
