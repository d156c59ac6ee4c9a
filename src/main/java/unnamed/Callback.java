/*
 * Generic marker interface with no methods, so T is not used here.
 */
package unnamed;

public interface Callback<T> {
}
