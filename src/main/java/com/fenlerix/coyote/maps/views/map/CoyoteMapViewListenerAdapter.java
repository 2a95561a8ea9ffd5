/*
 * No-op implementation of CoyoteMapViewListener, so subclasses override only the callbacks they
 * need.
 */
package com.fenlerix.coyote.maps.views.map;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

public class CoyoteMapViewListenerAdapter implements CoyoteMapViewListener {

    @Override
    public void onMapReady() {
    }

    @Override
    public void onMapError(MapEngineError mapError) {
    }
}
