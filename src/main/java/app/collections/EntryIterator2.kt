/*
 * Yields map entries from a buffer that stores each key just before its value.
 */
package app.collections

class EntryIterator2<K, V>(private val parentIterator: MapEntriesIterator<K, V>) : TrieIterator<K, V, Map.Entry<K, V>>() {
    override fun next(): Map.Entry<K, V> {
        index += 2
        return MapEntry(parentIterator, buffer[index - 2], buffer[index - 1])
    }
}
