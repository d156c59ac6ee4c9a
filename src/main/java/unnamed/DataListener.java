/*
 * Marks a listener type bound to AdContent, with no members of its own.
 */
package unnamed;

public interface DataListener extends TypeBoundMarker<AdContent> {
}
