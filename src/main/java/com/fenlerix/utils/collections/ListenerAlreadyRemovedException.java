/*
 * Unchecked exception whose message reports the listener's runtime class as already removed.
 */
package com.fenlerix.utils.collections;

public class ListenerAlreadyRemovedException extends RuntimeException {
    ListenerAlreadyRemovedException(Object listener) {
        super("Listener " + listener.getClass() + " already removed");
    }
}
