/*
 * Contract for setting up a Map from a MapConfiguration, split into initial state and display
 * options that can include incidents.
 */
package com.fenlerix.coyote.maps.views.map

import com.fenlerix.coyote.maps.services.Map
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration

interface MapConfigurator {

    fun applyInitialState(map: Map, mapConfiguration: MapConfiguration)
    fun applyDisplayOptions(map: Map, mapConfiguration: MapConfiguration, includeIncidents: Boolean)

}
