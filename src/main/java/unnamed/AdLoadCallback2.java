/*
 * Single-method generic callback; the caller picks T for each load.
 */
package unnamed;

/** Receives the result of an asynchronous load. */
public interface AdLoadCallback2<T> {
    void onResult(T result);
}
