/*
 * A class with no fields or methods; it carries nothing beyond its type.
 */
package unnamed;

public class SeekResult {
}
