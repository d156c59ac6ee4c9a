/*
 * Empty class with no fields or methods; it is only a type.
 */
package unnamed;

public class CallbackResult {
}
