/*
 * Static shortcuts onto ThreadUtils2. post is postDelayed with zero delay. runAsync wraps the
 * Runnable in a lambda that returns kotlin.Unit, so Java can hand it to the Kotlin executor.
 */
package unnamed;

/**
 * Posts work to the main thread.
 */
public class DelayedRunner {

    public static void post(Runnable runnable) {
        ThreadUtils2.postDelayed(runnable, 0L);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postDelayed(runnable, delayMillis);
    }

    /** Runs the work on a background thread. */
    public static void runAsync(Runnable runnable) {
        ThreadUtils2.execute(() -> {
            runnable.run();
            return kotlin.Unit.INSTANCE;
        });
    }
}
