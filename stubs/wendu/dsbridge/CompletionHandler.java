/*
 * Stand-in for DSBridge's CompletionHandler (a JavaScript bridge for WebView, served by no
 * registry here): how a native method answers a page's call, with progress and a final value.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
