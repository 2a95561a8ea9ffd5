package com.fenlerix.utils;

/**
 * Func is a function with one arguments and a return value.
 */
public interface Func1<A1, R> {
    /**
     * The Func1 interface represents a function.
     * It takes a single parameter and returns a value.
     *
     * @param a1 The parameter of the function
     * @return The object returned by the function
     */
    R execute(A1 a1);
}
