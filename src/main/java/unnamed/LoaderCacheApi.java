/*
 * Adds nothing to AdLoaderSource2; it only gives it another name.
 */
package unnamed;

public interface LoaderCacheApi extends AdLoaderSource2 {
}
