/*
 * A two-step contract for a reflective search: first filter classes out, then pull a typed value
 * from an object.
 */
package unnamed;

/** Tells which classes a reflective search skips, and finds the wanted value in an object of a class. */
public interface TypedReferenceMatcher<T> {

    boolean shouldSkip(Class<?> cls);

    T find(Object root, Class<?> clazz) throws Exception;
}
