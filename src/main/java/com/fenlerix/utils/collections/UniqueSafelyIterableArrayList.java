package com.fenlerix.utils.collections;

/**
 * Version d'une {@link SafelyIterableArrayList} garantie de ne pas avoir de doublons
 */
public class UniqueSafelyIterableArrayList<T> extends SafelyIterableArrayList<T> {

    @Override
    public boolean add(T t) {
        // Elements for which contains is true are rejected, and add returns false without changing
        // the list.
        if (contains(t)) // O(N)
            return false;
        return super.add(t);
    }
}
