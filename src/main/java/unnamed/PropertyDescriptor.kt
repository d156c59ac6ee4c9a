package unnamed

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty

/**
 * Represents a property, a member that is declared via the 'val' or 'var' keywords.
 */
interface PropertyDescriptor<V> : KCallable<V> {
    /** Whether the property is lateinit or not. */
    fun isLateinit(): Boolean
    fun isConst(): Boolean

    interface Accessor<V> : KProperty.Accessor<V> {
    }

}
