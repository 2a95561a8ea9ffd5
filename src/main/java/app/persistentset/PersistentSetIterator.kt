/*
 * Walks a persistent set in insertion order. It starts at the first key and follows each element's
 * second link, stopping once it has returned as many keys as the map holds.
 */
package app.persistentset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentSetIterator<out E>(
    private var nextKey: Any?,
    private val map: Map<out E, OptionalPair>
) : Iterator<E> {
    private var index: Int = 0

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val key = nextKey
        index++
        nextKey = (map[key as E]
            ?: throw ConcurrentModificationException("Hash code of an element ($key) has changed after it was added to the persistent set."))
                .second
        return key as E
    }

    override fun hasNext(): Boolean {
        // The end is found by counting against the map size, not by checking nextKey.
        return index < map.size
    }
}
