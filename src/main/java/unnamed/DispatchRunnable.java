/*
 * A Runnable that, when run, takes the dispatcher's lock, reads its current listener and passes
 * the task to it. Because the check happens inside the lock, a listener cleared before the run is
 * never called.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Hands a finished task to a dispatcher's listener, if it still has one. */
public final class DispatchRunnable implements Runnable {
    public final CompleteDispatcher owner;
    public final Task task;

    public DispatchRunnable(CompleteDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteDispatcher.getLock(owner)) {
            OnCompleteListener listener = CompleteDispatcher.getListener(owner);
            if (listener != null) {
                listener.onComplete(task);
            }
        }
    }
}
