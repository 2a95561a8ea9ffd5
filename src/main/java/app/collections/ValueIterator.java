/*
 * Yields values by stepping two slots and reading the second of each pair.
 */
package app.collections;

public final class ValueIterator<K, V> extends MapIterator<K, V, V> {
    @Override
    public final V next() {
        setIndex(getIndex() + 2);
        return (V) getKeysAndValues()[getIndex() - 1];
    }
}
