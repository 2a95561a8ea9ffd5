/*
 * Wraps a source iterator and yields only the elements the criteria accepts. hasNext looks one
 * element ahead, so calling it more than once does not skip anything.
 */
package com.fenlerix.utils.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilterIterator<T> implements Iterator<T> {

    private FilterCriteria<T> filter;

    /**
     * peeked is true while p holds an accepted element that next has not yet returned.
     */
    private boolean peeked;
    private T p;

    private Iterator<T> source;

    interface FilterCriteria<T2> {
        boolean contains(T2 t);
    }

    public FilterIterator(Iterator<T> source, FilterCriteria<T> filterCriteria) {
        this.source = source;
        this.filter = filterCriteria;
    }

    @Override
    public boolean hasNext() {
        if (peeked) {
            return true;
        }
        // Each rejected element is taken from the source and dropped.
        while (source.hasNext()) {
            T tmp = source.next();
            if (filter.contains(tmp)) {
                p = tmp;
                peeked = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        peeked = false;
        return p;
    }
}
