/*
 * Starts a suspend lambda as a new coroutine by creating it without interception, wrapping it with
 * its context's interceptor, then resuming it with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * The receiver becomes `this` inside the block, and completion receives the block's result or
 * exception.
 */
@SinceKotlin("1.3")
fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>,
) =
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))

@SinceKotlin("1.3")
fun <T> (suspend () -> T).startCoroutine( completion: Continuation<T>) =
    createCoroutineUnintercepted(completion).intercepted().resumeWith(Result.success(Unit))
