package com.fenlerix.coyote.services.location;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;

import org.jetbrains.annotations.Nullable;

public interface GeoCodeReverser {
    /**
     * The address comes back through this listener instead of a return value. A null address means
     * nothing matched the coordinates.
     */
    interface GeoCodeReverserListener {
        /**
         * Triggered when an address has been retrieved from coordinates
         *
         * @param address Address matching the coordinates, or {@code null} if no address could be found
         */
        void onAddressFound(@Nullable Address address);
    }

    /**
     * request geocode reverse
     * @param position position to be reversed
     * @param geoCodeReverserListener listener which will trigger when address will be found
     */
    void reverseGeoCode(Position position, GeoCodeReverserListener geoCodeReverserListener);
}
