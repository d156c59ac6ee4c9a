package unnamed

import java.lang.ref.WeakReference

/**
 * Represents a [WeakReference] to a [ClassLoader] and its identity hash.
 * A strong reference to the loader is also held and can be replaced via [setLoader].
 */
class ClassLoaderKey(classLoader: ClassLoader) {
    val classLoaderRef = WeakReference(classLoader)
    val hash = System.identityHashCode(classLoader)
    private var loader: ClassLoader?

    override fun equals(other: Any?): Boolean {
        return other is ClassLoaderKey &&
            classLoaderRef.get() === other.classLoaderRef.get()
    }

    override fun hashCode(): Int {
        return hash
    }

    override fun toString(): String {
        return classLoaderRef.get()?.toString() ?: "<null>"
    }

    fun setLoader(loader: ClassLoader?) {
        this.loader = loader
    }

    init {
        loader = classLoader
    }
}
