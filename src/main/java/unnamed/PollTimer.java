/*
 * Counts down on the main thread by reposting one Runnable every interval. start fixes an end time
 * on elapsedRealtime, which wall-clock changes don't move, and posts the first tick one interval
 * later. Each tick reports the time left and the whole intervals left, then reposts itself. cancel
 * removes any pending tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs its task every interval on the main thread until its total time is up, or it is cancelled. */
public abstract class PollTimer {
    private final long totalMillis;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - android.os.SystemClock.elapsedRealtime();
            // Once time is up the tick returns without reposting, which ends the run with no final
            // callback.
            if (left <= 0) {
                return;
            }
            onTick(left);
            // With 10000 total and a 1000 interval, the first tick sees about 9000 ms left and
            // passes 9. intervalMillis must be non-zero because it divides here.
            runTask((int) (left / intervalMillis));
            handler.postDelayed(this, intervalMillis);
        }
    };

    public PollTimer(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    public abstract void runTask(int countDownCount);

    public abstract void onTick(long millisUntilFinished);

    /** Starts over: a running round is cut. */
    public void start() {
        cancel();
        endTime = android.os.SystemClock.elapsedRealtime() + totalMillis;
        handler.postDelayed(tick, intervalMillis);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
