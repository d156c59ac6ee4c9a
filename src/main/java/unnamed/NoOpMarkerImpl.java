/*
 * Implements Marker2 with an empty class body and no state.
 */
package unnamed;

public final class NoOpMarkerImpl implements Marker2 {
}
