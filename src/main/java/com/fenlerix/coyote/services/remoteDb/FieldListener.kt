package com.fenlerix.coyote.services.remoteDb

/**
 * Listener for field querying in database.
 */
interface FieldListener<T> {
    fun onFailure()
    /**
     * The value arrives as T; RemoteDbField listens with Any and converts.
     */
    fun onValue(value: T)
}
