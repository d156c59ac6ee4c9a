/*
 * Forwards onSuccess through TaskExecutor.execute, so the wrapped callback runs on the executor's
 * thread, not the caller's.
 */
package unnamed;

/** Hands a callback's answer to it on the main thread. */
public class CallbackWrapper<T> implements ResultCallback<T> {
    private final ResultCallback<T> callback;

    public CallbackWrapper(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        TaskExecutor.execute(() -> callback.onSuccess(result));
    }
}
