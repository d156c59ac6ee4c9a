/*
 * Sends a finished Task to a listener on a given Executor, but only when the task failed.
 * Successful and canceled tasks are dropped. onComplete checks under the shared lock that a
 * listener is still set, then hands this dispatcher and the task to a DispatchRunnable on the
 * executor. The static getters expose the lock and listener to code outside the instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

//任务既未成功也未取消时，通过 Executor 分发回调
public final class CompleteDispatcher<TResult> implements OnCompleteListener2<TResult> {
    public final Executor executor;

    //事件监听器
    @GuardedBy("mLock")
    @Nullable
    public OnCompleteListener listener;
    public final Object lock = new Object();

    public CompleteDispatcher(@NonNull Executor executor, @NonNull OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull final Task<TResult> result) {
        // isSuccessful is false for a canceled Task as well, so cancellation needs its own check
        // to keep the failure-only rule.
        if (result.isSuccessful() || result.isCanceled()) {
            return;
        }

        // The lock is released before execute, so the runnable is queued without holding it.
        synchronized(this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new DispatchRunnable(this,result));
    }

    public static Object getLock(CompleteDispatcher instance){
        return instance.lock;
    }

    public static OnCompleteListener getListener(CompleteDispatcher instance){
        return instance.listener;
    }
}
