package unnamed

/**
 * Represents a property, a member that is declared via the 'val' or 'var' keywords.
 */
interface PropertyDescriptor<V> : VariableDescriptor<V> {
    /** Whether the property is lateinit or not. */
    fun isLateinit(): Boolean
    fun isConst(): Boolean

    interface Accessor<V> : ValueGetter<V> {
    }

}
