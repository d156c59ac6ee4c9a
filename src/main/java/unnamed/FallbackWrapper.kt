package unnamed

/**
 * Fallback [WrapperBase] implementation.
 */
open class FallbackWrapper(): WrapperBase()
