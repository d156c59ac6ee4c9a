/*
 * An AdError subclass whose view is a centered TextView; the start time, end time and progress
 * listener go to the parent.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The card animation's banner overlay: its title and text. */
public class BannerTask extends AdError {
    private final String title;
    private final String text;

    public BannerTask(String title, String text, long startTime, long endTime, ProgressCallback listener) {
        super(startTime, endTime, listener);
        this.title = title;
        this.text = text;
    }

    @Override
    protected View onCreateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Title and text are joined with no separator; a null one shows as the text "null".
        view.setText(title + text);
        return view;
    }
}
