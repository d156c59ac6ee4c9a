package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread. */
public class TaskExecutor {
    public static final ExecutorService background = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }
}
