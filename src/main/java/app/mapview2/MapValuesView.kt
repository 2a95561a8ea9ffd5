/*
 * Gives a live values view over a MapBuilder. It is a collection rather than a set because values
 * may repeat; lookups, iteration and removal act on the builder, and adding values throws because
 * a value needs a key.
 */
package app.mapview2

import kotlin.collections.AbstractMutableCollection
import kotlin.collections.builders.MapBuilder

internal class MapValuesView<V>(private val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override operator fun iterator(): MutableIterator<V> = backing.valuesIterator()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun remove(element: V): Boolean = backing.removeValue(element)

    /**
     * The mutability check runs before the inherited removal loop, so the call is rejected even
     * when no value matches.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
