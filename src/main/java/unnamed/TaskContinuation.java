/*
 * Links a completed task to a continuation that itself yields a PendingResult, and forwards that
 * second result into a TaskSource. onComplete hands the finished task to the executor inside a
 * ContinuationRunnable built from this object. The success, failure and cancellation callbacks
 * each settle the source through its matching try-setter.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class TaskContinuation<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, OnCompleteListener, CompletionCallback, OnCompleteListener2 {
    public final Executor executor;
    public final Continuation<TResult, PendingResult<TContinuationResult>> continuation;
    public final TaskSource<TContinuationResult> source;

    public TaskContinuation(@NonNull Executor executor, @NonNull Continuation<TResult, PendingResult<TContinuationResult>> continuation, @NonNull TaskSource<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        source = taskSource;
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        source.trySetResult(tcontinuationresult);
    }

    @Override
    public final void onCanceled() {
        source.trySetCancelled();
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        source.trySetException(e);
    }

    @Override
    public final void onComplete(@NonNull PendingResult task) {
        // The continuation work runs on the given executor, not on the thread that delivers
        // completion.
        executor.execute(new ContinuationRunnable(this, task));
    }

    /**
     * Static accessors for the continuation and the target source, for code that holds only a
     * TaskContinuation.
     */
    public static Continuation getContinuation(TaskContinuation taskContinuation) {
        return taskContinuation.continuation;
    }

    public static TaskSource getSource(TaskContinuation taskContinuation) {
        return taskContinuation.source;
    }
}
