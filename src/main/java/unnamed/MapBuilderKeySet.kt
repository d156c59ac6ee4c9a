/*
 * Presents a MapBuilder's keys as a live set: size, lookups, iteration, removal and clearing act
 * on the backing builder, so changes show in the map at once. Adding throws, since a key alone
 * carries no value. The suppression lets this file reach internal MapBuilder members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapBuilderKeySet<E>(
    private val backing: MapBuilder<E, *>
): AbstractMutableSet<E>(), MutableSet<E> {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element)
    }

    override fun clear() {
        backing.clear()
    }

    /**
     * Checks that the builder is still mutable before the inherited bulk removal starts.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
