/*
 * Resumes coroutine continuations either through their dispatcher or on the current thread's event
 * loop. Both methods read the thread's EventLoop from ThreadLocalHolder. When the loop reports
 * isEmpty, they store the result with resumeMode 1 and queue the continuation through
 * dispatchUnconfined. Otherwise they run it in place inside an incrementUseCount/decrementUseCount
 * pair and then drain pending unconfined events.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.ThreadContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DispatchedKt {
    @JvmField
    @NotNull
    public static final RehashMarker reusableClaimed = new RehashMarker("REUSABLE_CLAIMED");
    public static final RehashMarker undefinedMarker = new RehashMarker("UNDEFINED");

    /**
     * Queues the continuation on the thread's event loop or runs it in place.
     *
     * @return true if it was queued for unconfined dispatch
     */
    public static final boolean runUnconfinedEventLoop(@NotNull BaseContinuation<? super Unit> continuation) {
        Debug2.check();
        EventLoop eventLoop = ThreadLocalHolder.instance.getEventLoop();
        // If the unconfined loop is already active on this thread, nothing is queued or run and
        // false is returned.
        if(eventLoop.isUnconfinedLoopActive()) {
            return false;
        }
        // Queued path: Unit becomes the stored result with resumeMode 1, and the event loop runs
        // the continuation later.
        if(eventLoop.isEmpty()) {
            continuation.result = Unit.INSTANCE;
            continuation.resumeMode = 1;
            eventLoop.dispatchUnconfined(continuation);
            return true;
        }
        eventLoop.incrementUseCount(true);
        try {
            continuation.run();

            // Drains events until processUnconfinedEvent returns false, so work queued by the
            // continuation runs before this method returns.
            while(true) {
                if(!eventLoop.processUnconfinedEvent()) {
                    break;
                }
            }
        } catch(Throwable e) {
            // Failures from the run or the drain go to handleFatalException; if that throws too,
            // the use count is lowered before rethrowing so it stays paired with the increment.
            try {
                continuation.handleFatalException(e, (Throwable)null);
            } catch(Throwable fatal) {
                eventLoop.decrementUseCount(true);
                throw fatal;
            }
        }

        eventLoop.decrementUseCount(true);
        return false;
    }

    public static final RehashMarker getUndefinedMarker() {
        return undefinedMarker;

    }

    /**
     * Resumes the continuation, dispatching it if its dispatcher requires so;
     * a cancelled job resumes it with its cancellation exception instead.
     */
    @InternalCoroutinesApi
    public static final <T> void resumeCancellableWith(@NotNull Continuation<? super T> continuation, @NotNull Object result, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        // Only BaseContinuation carries the dispatcher and stored result used here; any other
        // continuation is resumed directly and onCancellation is ignored.
        if(continuation instanceof BaseContinuation) {
            BaseContinuation cont = (BaseContinuation) continuation;
            Object state = CompletionState.capture(result, onCancellation);
            // State and resumeMode are stored before dispatch so they are in place when the
            // dispatcher runs the continuation.
            if (cont.dispatcher.isDispatchNeeded(cont.getContext())) {
                cont.result = state;
                cont.resumeMode = 1;
                cont.dispatcher.dispatch(cont.getContext(), cont);
            } else {
                CoroutineContext context;
                Object oldValue;
                Debug2.check();
                EventLoop eventLoop = ThreadLocalHolder.instance.getEventLoop();
                if (eventLoop.isEmpty()) {
                    cont.result = state;
                    cont.resumeMode = 1;
                    eventLoop.dispatchUnconfined(cont);
                } else {
                    eventLoop.incrementUseCount(true);
                    try {
                        Job job = cont.getContext().get(Job.Key);
                        // An inactive Job means cancellation: resumeCancelled gets the captured
                        // state, then the continuation resumes with a failure Result holding the
                        // job's CancellationException instead of the original result.
                        if (job != null && !job.isActive()) {
                            CancellationException exception = job.getCancellationException();
                            cont.resumeCancelled(state, exception);
                            Result.Companion companion = Result.Companion;
                            cont.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
                        } else {
                            context = cont.getContext();
                            // The context's thread elements are installed around the delegate's
                            // resume of the raw result, not the captured state, and are restored
                            // in finally even if it throws.
                            oldValue = ThreadContextKt.updateThreadContext(context, cont.countOrElement);
                            try {
                                cont.delegate.resumeWith(result);
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                ThreadContextKt.restoreThreadContext(context, oldValue);
                            }
                        }

                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable e) {
                        try {
                            cont.handleFatalException(e, (Throwable) null);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount(true);
                            throw fatal;
                        }
                    }
                    eventLoop.decrementUseCount(true);

                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Bit 2 of mask drops onCancellation: mask 2 passes null, and mask 0 passes the given
     * function.
     */
    public static void resumeCancellableWith$default(Continuation continuation, Object result, Function1 onCancellation, int mask, Object handler) {
        resumeCancellableWith(continuation, result, (mask & 2) != 0 ? null : onCancellation);
    }
}
