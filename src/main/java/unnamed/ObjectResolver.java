/*
 * Implementations return a T reached from the start object, as the matcher directs.
 */
package unnamed;

/** Searches an object's field graph for the value a matcher wants. */
public interface ObjectResolver<T> {

    T resolve(Object start, TypedReferenceMatcher<T> matcher);
}
