package com.fenlerix.utils;

/**
 *  Action takes a single argument and returns void.
 */
public interface Action<T> {
    /**
     * The Action interface represents an action to be taken.
     * It takes a single parameter and does not return any value.
     *
     * @param p1 The parameter on which to do an action
     */
    void execute(T p1);
}
