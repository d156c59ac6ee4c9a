package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One timed overlay of a reward video's card animation (ViewTaskScheduler): shown once, from its start second
 * to its end second, over the video; a click on it reports it done (ProgressCallback.onResultReady).
 */
public abstract class AdError {
    private final long startTime;
    private final long endTime;
    protected final ProgressCallback listener;
    private boolean shown;
    private boolean finished;

    protected AdError(long startTime, long endTime, ProgressCallback listener) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    protected abstract View onCreateView(Context context);

    public final View createView(Context context) {
        View view = onCreateView(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onResultReady(this);
            }
        });
        return view;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void start() {
        shown = true;
    }

    /** Hidden after it was shown: it is done. */
    public void stop() {
        if (shown) {
            finished = true;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** Shown already: it is not shown again. */
    public boolean isExpired() {
        return shown;
    }

    public boolean isFinished() {
        return finished;
    }
}
