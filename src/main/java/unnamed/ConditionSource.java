/*
 * An empty class, usable only as a type or as a base class.
 */
package unnamed;

public class ConditionSource {
}
