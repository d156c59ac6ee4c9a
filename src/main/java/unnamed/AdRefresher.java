/*
 * Keeps one pending runnable per id on a handler for the main looper. schedule first cancels any
 * job under the same id, and cancel removes a job from both the handler and the table.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/** Runs jobs by id on the main looper: once after a delay, or again every period. */
public class AdRefresher {

    public interface Listener {
        void onRefresh(int id);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> jobs = new SparseArray<>();

    public void schedule(final int id, long delay, final long period, final boolean repeat, final Listener listener) {
        cancel(id);
        Runnable job = new Runnable() {
            @Override
            public void run() {
                // A repeating job reposts itself before calling the listener, so the next run is
                // timed from this run's start rather than its end.
                if (repeat) {
                    // Reposts the same Runnable, so the entry in jobs stays the one cancel
                    // removes.
                    handler.postDelayed(this, period);
                } else {
                    // A one-shot job drops its entry before calling the listener, so the listener
                    // may schedule the same id again.
                    jobs.remove(id);
                }
                listener.onRefresh(id);
            }
        };
        jobs.put(id, job);
        handler.postDelayed(job, delay);
    }

    public void cancel(int id) {
        Runnable job = jobs.get(id);
        if (job != null) {
            handler.removeCallbacks(job);
            jobs.remove(id);
        }
    }
}
