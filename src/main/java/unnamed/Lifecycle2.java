/*
 * Declares no methods; implementers only carry the type.
 */
package unnamed;

public interface Lifecycle2 {
}
