/*
 * Callback for the map becoming ready or the map engine reporting an error.
 */
package com.fenlerix.coyote.maps.views.map;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

public interface MapEngineListener {
    void onMapReady();
    void onMapEngineError(MapEngineError error);
}
