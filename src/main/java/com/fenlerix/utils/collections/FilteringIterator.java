/*
 * Wraps a source iterator and yields only the elements the filter accepts, by looking one element
 * ahead. hasNext pulls from the source until a match, caches it in nextItem and sets nextReady,
 * and next returns the cached item and clears the flag.
 */
package com.fenlerix.utils.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator filtrant les éléments d'un autre Iterator
 */
public final class FilteringIterator<T> implements Iterator<T> {
    interface ElementFilter<T> {
        boolean isElementAllowed(T object);
    }

    private Iterator<T> source;
    private ElementFilter<T> filter;
    private boolean nextReady;
    private T nextItem;

    public FilteringIterator(Iterator<T> iterator, ElementFilter<T> elementFilter) {
        source = iterator;
        filter = elementFilter;
    }

    @Override
    public final boolean hasNext() {
        // Repeated hasNext calls return true without consuming more source elements.
        if (nextReady)
            return true;
        while (source.hasNext()) {
            T item = source.next();
            if (filter.isElementAllowed(item)) {
                nextItem = item;
                nextReady = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public final T next() {
        if (!hasNext())
            throw new NoSuchElementException();

        nextReady = false;
        return nextItem;
    }
}
