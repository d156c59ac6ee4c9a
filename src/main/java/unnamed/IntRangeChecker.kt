package unnamed

object IntRangeChecker {
    fun contains(n: Int): Boolean {
        return IntRange2.of(1, 200).contains(n)
    }
}
