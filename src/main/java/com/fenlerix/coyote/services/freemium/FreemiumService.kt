package com.fenlerix.coyote.services.freemium

/**
 * Interface used to abstract access to Freemium mode data
 */
interface FreemiumService {
    /**
     * Retrieve current Freemium status.
     */
    fun isFreemiumEnabled(): Boolean

    /**
     * Retrieve current Freemium availability
     */
    fun isFreemiumAvailable(): Boolean

    /**
     * Change current Freemium status
     */
    fun setFreemiumEnabled(enabled: Boolean)

    /**
     * Add a new listener to this service. This listener will notified of service changes
     */
    fun addListener(freemiumListener: FreemiumListener)

    /**
     * A separate flag from isFreemiumEnabled and isFreemiumAvailable; how the three relate is left
     * to implementations.
     */
    val isFreemiumActive: Boolean

    /**
     * Listener interface to implement to be notified of freemium state changes
     */
    interface FreemiumListener {
        /**
         * Handler called when freemium service state change
         */
        fun onFreemiumChanged(freemiumEnabled: Boolean)
    }

    /**
     * Empty companion; it lets extension members be declared on FreemiumService.Companion.
     */
    companion object

    /**
     * Remove a listener from the service.
     */
    fun removeListener(freemiumListener: FreemiumListener)
}
