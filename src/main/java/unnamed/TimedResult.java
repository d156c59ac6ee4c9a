/*
 * Races a task against a timer. Whichever calls onResult first wins through an atomic flag, and
 * every later call is dropped. The timer runs on TaskExecutor's main handler and delivers the
 * fallback; a real result cancels it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Answers its callback once: with the first result, or with its fallback when none came in time. */
public class TimedResult<T> {
    private final ResultCallback<T> callback;
    private final long timeoutMillis;
    private final T fallback;
    private final AtomicBoolean answered = new AtomicBoolean(false);
    private final Runnable timeout = () -> onResult(getFallback());

    public TimedResult(ResultCallback<T> callback, int timeoutSeconds, T fallback) {
        this.callback = callback;
        // Multiplying by a long keeps large second counts from overflowing an int; for example, 5
        // seconds becomes 5000 ms.
        this.timeoutMillis = timeoutSeconds * 1000L;
        this.fallback = fallback;
    }

    private T getFallback() {
        return fallback;
    }

    public void onResult(T result) {
        // The callback runs on the winning caller's thread, which is the main thread when the
        // timeout wins.
        if (answered.compareAndSet(false, true)) {
            TaskExecutor.cancel(timeout);
            callback.onSuccess(result);
        }
    }

    /** Runs the task that brings the result, and starts the wait for it. */
    public void await(Runnable task) {
        // The timer is posted before the task starts, so a result that arrives quickly finds the
        // timer in the queue and can cancel it.
        TaskExecutor.postDelayed(timeout, timeoutMillis);
        TaskExecutor.execute(task, true);
    }
}
