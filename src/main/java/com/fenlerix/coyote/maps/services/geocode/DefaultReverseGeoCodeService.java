package com.fenlerix.coyote.maps.services.geocode;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.location.GeoCodeReverser;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;

/**
 * Delegates reverse geocoding to the injected GeoCodeReverser and adds no logic of its own.
 */
public class DefaultReverseGeoCodeService implements ReverseGeoCodeService {

    private final GeoCodeReverser geoCodeReverser;

    public DefaultReverseGeoCodeService(final GeoCodeReverser geoCodeReverser) {
        this.geoCodeReverser = geoCodeReverser;
    }

    /**
     * Reverse geocode the position at parameters
     * @param position the position to reverse geocode
     * @param serviceListener the listener notified with the result
     */
    @Override
    public void reverseGeoCode(final Position position, final ReverseGeoCodeService.ReverseGeoCodeServiceListener serviceListener) {
        // The method reference adapts the listener to the reverser's callback. A null
        // serviceListener throws NullPointerException here, before the reverser is called.
        geoCodeReverser.reverseGeoCode(position, serviceListener::onAddressFound);
    }
}
