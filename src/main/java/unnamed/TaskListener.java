/*
 * Callback interface for completion, cancellation, error, exception, result and typed event
 * notifications.
 */
package unnamed;

public interface TaskListener {
    void onComplete(LoaderObserver task);

    <T> void onEvent(int type, T source, AdLoadCallback2<T> callback);

    void onCancel(LoaderObserver task);

    void onError(String message);

    void onException(LoaderObserver task);

    void onResult(LoaderObserver task);
}
