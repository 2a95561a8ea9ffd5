/*
 * Declares storage for one Destination, which getDestination may return as null.
 */
package com.fenlerix.coyote.services.destination

interface DestinationHolder {

    fun getDestination(): Destination?

    fun clearDestination()

    fun setDestination(destination: Destination)

}
