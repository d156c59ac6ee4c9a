/*
 * Single-method function from a T to an R, usable as a lambda target.
 */
package unnamed;

@FunctionalInterface
public interface Mapper<T, R> {
    R apply(T t);
}
