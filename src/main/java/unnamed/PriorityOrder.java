/*
 * Delegates to Integer.compare, so compare(1, 3) is negative and compare(3, 3) is zero.
 */
package unnamed;

/** Orders Wi-Fi list priorities: a higher priority compares greater. */
public class PriorityOrder {
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }
}
