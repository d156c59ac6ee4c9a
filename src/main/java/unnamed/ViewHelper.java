/*
 * Ties a cleanup to the first time a frame is detached from its window. Attaching does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** Ties an ad view's frame to a cleanup run once the frame leaves the window. */
public class ViewHelper {

    public static void attach(FrameLayout frame, View adView, Runnable onDetach) {
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself before running the cleanup, so a frame that is
                // attached and detached again does not run it twice.
                frame.removeOnAttachStateChangeListener(this);
                onDetach.run();
            }
        });
    }
}
