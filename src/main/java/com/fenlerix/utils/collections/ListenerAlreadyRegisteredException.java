/*
 * Unchecked exception whose message names the listener's runtime class; a null listener throws
 * NullPointerException instead.
 */
package com.fenlerix.utils.collections;

public class ListenerAlreadyRegisteredException extends RuntimeException {
        ListenerAlreadyRegisteredException(Object listener) {
                super("Listener " + listener.getClass() + " already registered");
        }
}
