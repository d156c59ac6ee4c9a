/*
 * Wraps an ExoPlayer RequirementsWatcher built from a context, a listener stage and the
 * requirements; the stage hears each change once watching starts. getState starts the watcher, so
 * pair it with stop when watching is no longer needed.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

/** Watches whether a download's requirements (network, charging, idle ...) are met. */
public final class DownloadTask {
    public final RequirementsWatcher watcher;

    public DownloadTask(Context context, Stage stage, Requirements requirements) {
        watcher = new RequirementsWatcher(context, stage, requirements);
    }

    public Requirements getRequirements() {
        return watcher.getRequirements();
    }

    // Starts watching and returns the requirements not met now (0 when all are met).
    public int getState() {
        return watcher.start();
    }

    public void stop() {
        watcher.stop();
    }

    public interface Stage extends RequirementsWatcher.Listener {
    }
}
