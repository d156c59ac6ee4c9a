/*
 * Runs a continuation built from the listener against the stored result's task, then reports the
 * outcome to the listener. A thrown error is reported at once as an exception or a cancellation.
 * Otherwise the failure, success and cancellation of the returned result are forwarded on the
 * shared executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** Runs a continuation and forwards the outcome of its returned result to a listener. */
public final class ContinuationRunner implements Runnable {
  public final ResultSource listener;
  public final PendingResult continuation;

  public ContinuationRunner(ResultSource listener, PendingResult continuation) {
    this.listener = listener;
    this.continuation = continuation;
  }

  @Override
  public final void run() {
    PendingResult pendingResult;
    try {
      pendingResult = ResultSource.create(this.listener).continueWith(this.continuation.getTask());
    } catch (RuntimeExecutionException e) {
      // Unwraps the cause so the listener gets the underlying Exception; a cause that is not an
      // Exception, such as an Error, leaves the wrapper itself to be reported.
      if (e.getCause() instanceof Exception) {
        listener.setException((Exception) e.getCause());
      } else {
        listener.setException(e);
      }
      return;
    } catch (CancellationException e) {
      listener.setCanceled();
      return;
    } catch (Exception e) {
      listener.setException(e);
      return;
    }

    // A null result has nothing to attach listeners to, so it is reported as a
    // NullPointerException.
    if (pendingResult == null) {
      listener.setException(new NullPointerException("Continuation returned null"));
      return;
    }

    // Forward failure, success and cancellation of the returned result to the listener.
    Executor executor = ExecutorHolder.executor;
    pendingResult.addFailureListener(executor, listener);
    pendingResult.addSuccessListener(executor, listener);
    pendingResult.addCancelListener(executor, listener);
  }
}
