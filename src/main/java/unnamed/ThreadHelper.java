/*
 * Runs a runnable on the main thread. When the caller is already on the main thread it runs
 * inline, ahead of anything queued; otherwise it is posted to a main-looper handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
