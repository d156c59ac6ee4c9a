/*
 * Gives the card animation's opening overlay a blank View; the start time, end time and progress
 * listener go straight to AdError.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The card animation's opening overlay. */
public class IntroTask extends AdError {
    public IntroTask(long startTime, long endTime, ProgressCallback listener) {
        super(startTime, endTime, listener);
    }

    @Override
    protected View onCreateView(Context context) {
        return new View(context);
    }
}
