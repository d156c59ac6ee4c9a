package unnamed

import java.util.ArrayList

/**
 * @return true if [RuntimeFlags.enabled] is set and [collection] is an
 * [ArrayList] with more than two elements
 */
fun <T> shouldCopy(collection: Collection<T>): Boolean {
    return RuntimeFlags.enabled && collection.size > 2 && collection is ArrayList<*>
}

/**
 * @return this [Iterable] as a [Collection] for use with [source],
 * converted where needed
 */
fun <T> Iterable<T>.ensureCollection(source: Iterable<T>): Collection<T> {
    return when {
        this is Set<T> -> this
        this is Collection<T> -> when {
            source is Collection<*> && source.size < 2 -> this
            shouldCopy(this) -> this.toHashSet()
            else -> this
        }
        RuntimeFlags.enabled -> this.toHashSet()
        else -> this.toList()
    }
}
