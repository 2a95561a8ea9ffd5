package com.fenlerix.utils;

/**
 * Func is a function with no arguments and a return value.
 */
public interface Func<T> {
    /**
     * The Func interface represents a function.
     * It takes no parameters and returns a value.
     *
     * @return T The object returned by the function
     */
    T execute();
}
