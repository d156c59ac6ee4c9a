/*
 * Marker interface with no methods; it only gives callbacks a common type.
 */
package unnamed;

public interface BaseCallback {
}
