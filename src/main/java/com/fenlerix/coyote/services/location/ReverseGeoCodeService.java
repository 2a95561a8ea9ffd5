package com.fenlerix.coyote.services.location;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;

import org.jetbrains.annotations.Nullable;

public interface ReverseGeoCodeService {

    /**
     * Works like GeoCodeReverser but has its own listener type. The address comes back through
     * this callback and is null when nothing matched.
     */
    interface ReverseGeoCodeServiceListener {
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
     * @param reverseGeoCodeServiceListener listener which will trigger when address will be found
     */
    void reverseGeoCode(Position position, ReverseGeoCodeServiceListener reverseGeoCodeServiceListener);
}
