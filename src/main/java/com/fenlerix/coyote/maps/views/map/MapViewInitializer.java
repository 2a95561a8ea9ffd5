/*
 * Sets up a map controller from a map configuration, with an overload taking a flag for replacing
 * the default marker.
 */
package com.fenlerix.coyote.maps.views.map;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

import map2.MapController;

public interface MapViewInitializer {

    void initialize(MapController mapController, MapConfiguration mapConfiguration);

    void initialize(MapController mapController, MapConfiguration mapConfiguration, boolean replaceDefaultMarker);

}
