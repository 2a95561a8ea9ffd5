package com.fenlerix.utils;

/**
 *  Action over two parameter types.
 */
public interface Action2<P1, P2> {
}
