package com.fenlerix.androidCommons.tracking

/**
 * Service to upload debug data
 */
interface RemoteDebugLogger {
    /**
     * Receives the text to upload; an implementation may drop it, as the dummy one does.
     */
    fun log(value: String)
}
