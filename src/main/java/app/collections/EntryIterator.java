package app.collections;

public final class EntryIterator<K, V> extends MapIterator {
    @Override
    public final Object next() {
        // Keys and values are stored interleaved, so each step advances by one pair
        setIndex(getIndex() + 2);
        // After the step, index minus two is the key and minus one its value.
        return new MapEntry<>(getKeysAndValues()[getIndex() - 2], getKeysAndValues()[getIndex() - 1]);
    }
}
