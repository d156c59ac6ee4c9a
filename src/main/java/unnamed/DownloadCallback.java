/*
 * A generic result callback: a typed value on success, or a failure message.
 */
package unnamed;

public interface DownloadCallback<T> {
    void onSuccess(T result);

    void onFail(String errorMsg);
}
