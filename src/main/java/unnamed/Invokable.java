/*
 * invoke performs the call and returns its result as a plain Object.
 */
package unnamed;

/**
 * A deferred call.
 */
public interface Invokable {
    Object invoke();
}
