/*
 * Resolves a position to an address through the HERE manager's reverse geocoding. The position
 * becomes a latitude/longitude pair, and the HERE search result becomes a single-line Address for
 * the listener, or null when there is no result.
 */
package com.fenlerix.android.icoyote.services.location;

import com.fenlerix.android.jump.service.here.CoyoteHereManager;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.location.GeoCodeReverser;
import com.fenlerix.coyote.services.location.GeoCodeReverser.GeoCodeReverserListener;
import com.fenlerix.coyote.services.position.Position;
import com.here.android.mpa.search.Location;
import com.rennorex.location.LatLon;

public class HereGeoCodeReverser implements GeoCodeReverser {

    private CoyoteHereManager hereManager;

    public HereGeoCodeReverser(CoyoteHereManager hereManager) {
        this.hereManager = hereManager;
    }

    @Override
    public final void reverseGeoCode(Position position, GeoCodeReverserListener callback) {
        // The listener is called only from the manager's callback; this method itself returns
        // nothing and reports no result or error.
        hereManager.reverseGeocode(new LatLon(position.getLatitude(), position.getLongitude()), location -> notifyListener(callback, location));
    }

    // Converts the HERE result into an address, or null when nothing was found.
    private static void notifyListener(GeoCodeReverserListener listener, Location location) {
        // Only the result's full address text is kept, parsed by Address.fromSingleLine.
        listener.onAddressFound(location != null ? Address.fromSingleLine(location.getAddress().getText()) : null);
    }

}
