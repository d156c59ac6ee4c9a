/*
 * Exposes the kotlinx coroutine dispatchers as JVM statics, so Java code can pick main, default or
 * IO without going through Dispatchers.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app runs its work on. */
object DispatcherProvider {

    @JvmStatic
    val main: CoroutineDispatcher get() = Dispatchers.Main

    @JvmStatic
    val default: CoroutineDispatcher get() = Dispatchers.Default

    @JvmStatic
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
