/*
 * Adapts a GeoCodeReverser to the ReverseGeoCodeService interface, passing each position through
 * and relaying the resolved address to the caller's listener.
 */
package com.fenlerix.android.icoyote.services.location;

import com.fenlerix.coyote.services.location.GeoCodeReverser;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService.ReverseGeoCodeServiceListener;
import com.fenlerix.coyote.services.position.Position;

public class DefaultReverseGeoCodeService implements ReverseGeoCodeService {

    private final GeoCodeReverser geoCodeReverser;

    public DefaultReverseGeoCodeService(GeoCodeReverser geoCodeReverser) {
        this.geoCodeReverser = geoCodeReverser;
    }

    @Override
    public final void reverseGeoCode(Position position, ReverseGeoCodeServiceListener listener) {
        // The method reference hands whatever address the reverser reports, null included,
        // straight to the listener's onAddressResolved.
        geoCodeReverser.reverseGeoCode(position, listener::onAddressResolved);
    }

}
