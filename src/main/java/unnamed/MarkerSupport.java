/*
 * A generic callback whose only hook does nothing unless overridden.
 */
package unnamed;

/** Told when a loaded house ad's material is ready too. */
public interface MarkerSupport<T> {
    default void onCacheSuccess(T ad) {
    }
}
