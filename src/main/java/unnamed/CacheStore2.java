package unnamed;

/**
 * Marker interface with no members; it is only a type.
 */
public interface CacheStore2 {
}
