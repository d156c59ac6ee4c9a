/*
 * Holds its own cached thread pool and main-looper handler, separate from TaskExecutor's.
 * removeCallbacks here therefore drops only runnables that this object's postDelayed posted.
 * Background blocks run on pool threads, which are reused while they are idle.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Background work and main-thread posts. */
object ThreadUtils2 {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute(block)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
