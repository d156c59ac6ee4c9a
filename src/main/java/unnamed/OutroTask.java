/*
 * Passes its start time, end time and listener to AdError and draws an empty View, so the overlay
 * shows nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The card animation's closing overlay; done, the next is shown. */
public class OutroTask extends AdError {
    public OutroTask(long startTime, long endTime, ProgressCallback listener) {
        super(startTime, endTime, listener);
    }

    @Override
    protected View onCreateView(Context context) {
        return new View(context);
    }
}
