/*
 * Gives a live key-set view over a MapBuilder: lookups, iteration and removals act on the
 * builder's keys, while adding keys throws because a key needs a value.
 */
package app.mapview2

import kotlin.collections.AbstractMutableSet
import kotlin.collections.builders.MapBuilder

internal class MapKeySetView<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override operator fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    /**
     * removeKey returns an index, and a negative index means the key was absent.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    /**
     * The mutability check comes before the inherited removal loop, so it is rejected even when
     * nothing would be removed.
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
