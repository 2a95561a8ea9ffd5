/*
 * Lifecycle contract for a map controller: initialize, pause, resume and destroy, plus
 * configuration updates and camera centering, which is animated by default.
 */
package com.fenlerix.coyote.maps.services.mapcontroller

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration

interface MapController {
    fun initialize()
    fun pause()
    fun resume()
    fun destroy()
    fun onConfigurationChanged(mapConfiguration: MapConfiguration)
    fun centerCamera(animate: Boolean = true)
}
