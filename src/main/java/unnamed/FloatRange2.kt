package unnamed

/**
 * Represents a range of [Float] values.
 */
class FloatRange2 : ClosedFloatRange {
    override var start: Float = 0.0f
    override var endInclusive: Float = 0.0f
    /**
     * Checks this range instance equals the [other] object.
     *
     * @return `true` if the [other] object is the [FloatRange2] having the same [start] and [endInclusive] values as this object, or both instances are empty.
     */
    override operator fun equals(other: Any?): Boolean {
        if (other is FloatRange2) {
            return isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive
        }
        return false
    }

    /**
     * Returns a hash code value of this range.
     *
     * @return -1 if this range is empty, result of `31 * start.hashCode() + endInclusive.hashCode()` otherwise.
     */
    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }

    /** Whether [start] is not less than or equal to [endInclusive]. */
    fun isEmpty(): Boolean {
        return !(start <= endInclusive)
    }

}
