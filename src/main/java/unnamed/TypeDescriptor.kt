package unnamed

/**
 * Represents a type.
 */
interface TypeDescriptor : TypeBase {
    /** Returns this type's classifier, if any. */
    fun getClassifier(): ClassifierDescriptor?

    /** Returns the type arguments of this type. */
    fun getArguments(): List<TypeProjection>

    /** Whether this type is marked nullable. */
    fun isMarkedNullable(): Boolean

}
