/*
 * Yields keys by stepping two slots and reading the first of each pair.
 */
package app.collections;

public final class KeyIterator<K, V> extends MapIterator<K, V, K> {
    @Override
    public final K next() {
        setIndex(getIndex() + 2);
        return (K) getKeysAndValues()[getIndex() - 2];
    }
}
