/*
 * Keeps an immutable set in insertion order by storing it as a persistent map from each element to
 * an OptionalPair. first links to the previous element and second to the next, and firstKey and
 * lastKey mark the two ends. add links the new element after lastKey, remove joins the neighbours
 * of the removed element, and iteration follows second links from firstKey. Each change returns a
 * new set built on the map returned by put or remove.
 */
package app.persistentset

import app.collections.PersistentHashMap
import app.counter.Empty
import collections.immutable.ImmutableSet

class PersistentHashSet<E>(
    private val firstKey: Any?,
    private val lastKey: Any?,
    private val map: PersistentHashMap<E, OptionalPair>
) : AbstractSet<E>(), ImmutableSet<E> {

    override val size: Int
        get() = map.size

    /**
     * Adding an element already present returns this same set.
     */
    override fun add(element: E): ImmutableSet<E> {
        if (map.containsKey(element)) return this

        // A lone element is both ends and has an empty pair.
        if (isEmpty()) {
            return PersistentHashSet(element, element, map.put(element, OptionalPair()))
        }
        val lastKey = lastKey
        // Example: for [a, b], adding c gives b second = c and c first = b, and c becomes lastKey.
        val last = map.get(lastKey as E)!!
        return PersistentHashSet(
            firstKey,
            element,
            map.put(lastKey, last.withSecond(element)).put(element, OptionalPair().withFirst(lastKey))
        )
    }

    /**
     * Example: removing b from [a, b, c] gives a second = c and c first = a, and the ends stay the
     * same. Removing a, which has no first, makes b the new firstKey.
     */
    override fun remove(element: E): ImmutableSet<E> {
        val toBeDeleted = map.get(element)
        if (toBeDeleted == null) return this

        var newMap = map.remove(element)

        if (toBeDeleted.hasFirst) {
            val first = newMap.get(toBeDeleted.first as E)
            newMap = newMap.put((toBeDeleted.first as E), first!!.withSecond(toBeDeleted.second))
        }
        if (toBeDeleted.hasSecond) {
            val second = newMap.get(toBeDeleted.second as E)
            newMap = newMap.put(toBeDeleted.second as E, second!!.withFirst(toBeDeleted.first))
        }

        return PersistentHashSet(
            if (toBeDeleted.hasFirst) firstKey else toBeDeleted.second,
            if (toBeDeleted.hasSecond) lastKey else toBeDeleted.first,
            newMap
        )
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstKey, map)
    }

    companion object {
        /**
         * The Empty sentinel ends are never looked up, because an empty set has no links to
         * follow.
         */
        private val EMPTY = PersistentHashSet<Any?>(Empty, Empty, PersistentHashMap.empty())

        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): PersistentHashSet<E> = EMPTY as PersistentHashSet<E>
    }
}
