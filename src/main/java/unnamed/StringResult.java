/*
 * Box specialized to String, with an empty body adding no members.
 */
package unnamed;

public class StringResult extends Box<String> {
}
