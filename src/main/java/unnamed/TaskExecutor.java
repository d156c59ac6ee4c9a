/*
 * Routes runnables either to a shared cached thread pool or to a main-looper handler. The plain
 * execute runs work inline when the caller is already on the main thread and posts it otherwise,
 * so the work may or may not have run when execute returns. postDelayed, post and both removal
 * methods all act on the same main handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main thread, or on a background thread when asked. */
public class TaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        execute(runnable, false);
    }

    public static void execute(Runnable runnable, boolean background) {
        if (background) {
            BACKGROUND.execute(runnable);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    /**
     * Does the same as removeCallbacks. Only pending main-handler posts are dropped; work already
     * given to the pool is never cancelled.
     */
    public static void cancel(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
