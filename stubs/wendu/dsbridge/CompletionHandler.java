/*
 * Stand-in for DSBridge's CompletionHandler (a JavaScript bridge for WebView, served by no
 * registry here): how a native method answers a page's call, with progress and a final value.
 * Not generic here, as the Kotlin bridge uses it raw; the values are the JSON strings sent.
 */
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(String retValue);

    void complete();

    void setProgressData(String value);
}
