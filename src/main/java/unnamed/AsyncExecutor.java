/*
 * Runs Runnables on one process-wide cached thread pool, reached through a static holder class.
 * Both getInstance and executeAsync go through SingletonHolder, whose INSTANCE the JVM creates
 * once, thread-safely, when that class is first initialized.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a shared cached thread pool. */
public class AsyncExecutor {

    /**
     * A cached pool starts a new thread whenever no idle one is free, so the number of concurrent
     * tasks is not bounded here.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /** Holds the shared instance. */
    public static class SingletonHolder {
        public static final AsyncExecutor INSTANCE = new AsyncExecutor();

        public static AsyncExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            AsyncExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183960006L) {
                System.out.println(elapsed + "ms)");
            }
            return instance;
        }
    }

    public static AsyncExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        AsyncExecutor instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183960006L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }

    /**
     * Static shortcut equivalent to getInstance().execute(runnable).
     */
    public static void executeAsync(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183960006L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The runnable runs on a pool thread. An exception it throws there does not reach the caller
     * of this method.
     */
    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183960006L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
