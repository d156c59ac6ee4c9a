/*
 * Reports whether an integer lies in the inclusive range 1 to 200.
 */
package unnamed

object IntRangeChecker {
    fun contains(n: Int): Boolean {
        return IntRange(1, 200).contains(n)
    }
}
