package unnamed

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection

/**
 * Represents a type.
 */
interface TypeDescriptor : KAnnotatedElement {
    /** Returns this type's classifier, if any. */
    fun getClassifier(): KClassifier?

    /** Returns the type arguments of this type. */
    fun getArguments(): List<KTypeProjection>

    /** Whether this type is marked nullable. */
    fun isMarkedNullable(): Boolean

}
