/*
 * Accepts a map version as a String through a single update method.
 */
package com.fenlerix.coyote.services.valrilin

interface ExternalMapVersionUpdater {
    fun updateMapVersion(mapVersion: String)
}
