/*
 * Generic load callback: success gets the ad, and failure gets a code and message.
 */
package unnamed;

/** Told of a house ad's load: the ad, or the failure. */
public interface BoundedMarker<T> {
    void onSuccess(T ad);

    void onFail(int code, String message);
}
