/*
 * Empty final Marker2 implementation that adds no members or behavior of its own.
 */
package unnamed;

public final class PlaceholderMarker implements Marker2 {
}
