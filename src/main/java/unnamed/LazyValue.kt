package unnamed

/**
 * A value that's initialized when it's first accessed, and only then
 */
internal interface LazyValue<out T> {
    /**
     * Returns `true` if the value has already been initialized, or `false`
     * otherwise.
     */
    val isInitialized: Boolean

    val value: T
}
