/*
 * Keeps at most one Destination in memory. setDestination replaces it and clearDestination sets it
 * to null. getDestination returns whatever is held, or null before any set or after a clear.
 */
package app.destinationsearch

import app.destination.recent.RecentDestinationStore
import com.fenlerix.coyote.services.destination.Destination

class DestinationHolder(private val recentDestinationRepository: RecentDestinationStore) : DestinationHolder2,
        com.fenlerix.coyote.services.destination.DestinationHolder {

    private var destination: Destination? = null

    override fun getDestination(): Destination? {
        destination?.let { recentDestinationRepository.contains(it) }
        return destination
    }

    override fun setDestination(destinationToHold: Destination) {
        destination = destinationToHold
    }

    override fun clearDestination() {
        destination = null
    }
}
