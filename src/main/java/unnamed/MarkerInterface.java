/*
 * Declares no members of its own and only extends AdMarker2.
 */
package unnamed;

public interface MarkerInterface extends AdMarker2 {
}
