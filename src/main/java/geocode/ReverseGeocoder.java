/*
 * Turns a position update into an address by reverse geocoding with the HERE SDK, and reports the
 * result to the listener carried in the update's token. The listener receives null in three cases:
 * the map is not ready, execute returns an error, or the lookup yields no location. On success the
 * HERE address is reshaped into the app's Address type.
 */
package geocode;

import app.map.core.MapController;
import app.positioning.listener.AddressResolver;
import app.positioning.listener.PositionListener;

import app.positioning2.PositionCallbackWrapper;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ReverseGeocodeRequest;

public final class ReverseGeocoder implements PositionListener {
    private final MapController network;

    public ReverseGeocoder(MapController network) {
        this.network = network;
    }

    /**
     * Puts the house number before the street when one exists, so "12" and "Main St" give "12 Main
     * St". The town is the postal code, a comma and the country name, and the full text fills both
     * name fields. The token must be a PositionCallbackWrapper.ListenerToken or the cast throws.
     */
    private void notifyAddress(Location result, final PositionUpdateToken callback) {
        final Address address;
        if (result != null) {
            com.here.android.mpa.search.Address hereAddr = result.getAddress();
            String fullName = hereAddr.getText();
            String number = hereAddr.getHouseNumber();
            String street = hereAddr.getStreet();
            if (!number.isEmpty()) {
                street = number + " " + street;
            }
            String town = hereAddr.getPostalCode() + ", " + hereAddr.getCountryName();

            address = new Address(fullName, street, town, fullName, AddressPoiType.NONE);
        } else {
            address = null;
        }

        // Hands the resolved address (or null) to the listener held by the callback
        ((PositionCallbackWrapper.ListenerToken) callback).listener.onAddressResolved(address);
    }

    @Override
    public final void onPositionUpdate(Position position, final PositionUpdateToken callback) {
        boolean ready = network.isMapReady();
        if (!ready) {
            notifyAddress(null, callback);
            return;
        }

        GeoCoordinate coord = new GeoCoordinate(position.getLatitude(), position.getLongitude());
        ReverseGeocodeRequest request = new ReverseGeocodeRequest(coord);

        ErrorCode error = request.execute((location, errorCode) -> notifyAddress(location, callback));

        // Treats any code other than NONE from execute as failure and reports a null address
        // directly.
        if (error != ErrorCode.NONE) {
            notifyAddress(null, callback);
        }
    }
}
