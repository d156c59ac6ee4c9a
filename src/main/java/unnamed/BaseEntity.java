/*
 * Marker interface with no members, giving entities a common type.
 */
package unnamed;

public interface BaseEntity {
}
