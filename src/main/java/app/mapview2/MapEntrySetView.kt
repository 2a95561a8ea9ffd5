/*
 * Gives a live entry-set view over a MapBuilder. Size, iteration, lookups, clearing and removals
 * all go to the backing builder, so changes made through the view or the builder show up in both.
 * Adding entries throws UnsupportedOperationException, because entries can only come from the map
 * itself.
 */
package app.mapview2

import kotlin.collections.AbstractMutableSet
import kotlin.collections.builders.MapBuilder

internal class MapEntrySetView<K, V>(private val backing: MapBuilder<K, V>) :
    AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override operator fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.entriesIterator()

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = backing.containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = backing.removeEntry(element)

    /**
     * The mutability check runs before the inherited removal loop, so the call is rejected even
     * when no entry matches.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    /**
     * Checked up front for the same reason as removeAll, since the inherited retainAll removes
     * through the iterator.
     */
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
