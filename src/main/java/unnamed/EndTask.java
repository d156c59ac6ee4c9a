/*
 * An AdError subclass that passes the timing and the listener up, and supplies a blank View as its
 * overlay content.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The card animation's last overlay; done, the ad's landing follows. */
public class EndTask extends AdError {
    public EndTask(long startTime, long endTime, ProgressCallback listener) {
        super(startTime, endTime, listener);
    }

    @Override
    protected View onCreateView(Context context) {
        return new View(context);
    }
}
