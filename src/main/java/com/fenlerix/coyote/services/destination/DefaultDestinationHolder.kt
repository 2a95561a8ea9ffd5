/*
 * Keeps at most one Destination in memory: setDestination replaces it, clearDestination drops it,
 * and getDestination returns whatever is held, or null.
 */
package com.fenlerix.coyote.services.destination

import com.fenlerix.coyote.model.recent.RecentDestinationRepository

class DefaultDestinationHolder(private val recentDestinationRepository: RecentDestinationRepository) : DestinationHolder {

    /**
     * Null until setDestination is first called, and again after clearDestination.
     */
    private var destination: Destination? = null

    override fun getDestination(): Destination? {
        destination?.apply {
            recentDestinationRepository.contains(this)
        }
        return destination
    }

    override fun clearDestination() {
        destination = null
    }

    override fun setDestination(destinationToHold: Destination) {
        destination = destinationToHold
    }
}
