/*
 * Declares no members of its own; it only gives the CacheStore2 contract a separate type name.
 */
package unnamed;

public interface AdCacheStore extends CacheStore2 {}
