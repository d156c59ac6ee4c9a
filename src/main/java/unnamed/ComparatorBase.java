/*
 * Orders two doubles with Double.compare, so NaN sorts above every number.
 */
package unnamed;

/** Base of the price comparators: orders two prices, lower first. */
public abstract class ComparatorBase {
    public long totalTime;

    public int compareValues(double first, double second) {
        return Double.compare(first, second);
    }
}
