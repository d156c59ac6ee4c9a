/*
 * Combines BoundedMarker and MarkerSupport for one type argument, limited to AdCoreAd subtypes,
 * adding no members.
 */
package unnamed;

public interface TypeBoundMarker<T extends AdCoreAd<?>> extends BoundedMarker<T>, MarkerSupport<T> {
}
