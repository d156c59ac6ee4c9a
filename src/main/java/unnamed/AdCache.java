/*
 * A marker interface that adds no members to AdLoaderSource2.
 */
package unnamed;

public interface AdCache extends AdLoaderSource2 {
}
