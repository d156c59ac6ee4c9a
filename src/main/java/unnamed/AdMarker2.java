/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package unnamed;

public interface AdMarker2 {
}
