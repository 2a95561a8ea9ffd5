/*
 * Lets callers register and unregister a nested listener that is handed a
 * MapConfigurationService.MapType whenever the map type changes.
 */
package com.fenlerix.coyote.maps.services.maptype;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

public interface MapTypeDispatcher {

    void addListener(MapTypeListener listener);

    void removeListener(MapTypeListener listener);

    interface MapTypeListener{
        void onMapTypeChanged(MapConfigurationService.MapType mapType);
    }
}
