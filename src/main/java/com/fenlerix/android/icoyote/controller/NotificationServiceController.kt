package com.fenlerix.android.icoyote.controller

/**
 * Implementations must tolerate start() being called several times.
 */
interface NotificationServiceController {

    /**
     * Creates channels...
     * Does nothing if already created or O.S < Oreo
     */
    fun start()
}
