/*
 * Declares no methods; it only marks implementing types.
 */
package unnamed;

public interface Item2 {
}
