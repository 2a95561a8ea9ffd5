package com.fenlerix.utils;

/**
 * VoidAction is a function with no arguments and returning void.
 */
public interface VoidAction {
    /**
     * The VoidAction interface represents a void action to be taken.
     * It takes no parameter and does not return any value.
     */
    void execute();
}
