/*
 * Links a child job to its parent job in both directions. When invoked as a callback, it notifies
 * the child and hands it the parent job rather than the cause. When the child reports a failure,
 * the cause goes to the parent, and the parent's answer is returned.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handle that ties {@link #childJob} to its parent job.
 */
public final class ChildHandleNode extends JobCancellationNode<Job2> implements ChildHandle {
    @JvmField
    @NotNull
    public final ChildJob childJob;

    public ChildHandleNode(@NotNull Job2 job, @NotNull ChildJob childJob) {
        super(job);
        this.childJob = childJob;
    }

    @Override
    public Object invoke(Object o) {
        // The callback argument is cast to Throwable and passed on, and the method then returns
        // Unit.INSTANCE.
        onChildCancelled((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "ChildHandle[" + childJob + "]";
    }

    @Override
    public void onChildCancelled(@Nullable Throwable cause) {
        childJob.childCancelled(job);
    }

    /**
     * Passes the child's failure to the parent job.
     */
    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        return job.childCancelled(cause);
    }
}
